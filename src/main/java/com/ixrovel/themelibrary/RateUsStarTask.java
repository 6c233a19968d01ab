/*
 * Runs on the UI thread once per timer tick and advances the shared star index. At index 0 the
 * tick only advances. At indexes 1 to 5 the matching star is greyed and faded with the shared
 * animation. From 6 onward ticks change nothing but keep incrementing the index.
 */
package com.ixrovel.themelibrary;

class RateUsStarTask implements Runnable {

  private final RateUsStarTimerTask  timerTask;

  public RateUsStarTask(RateUsStarTimerTask rateUsStarTimerTask) {
    timerTask = rateUsStarTimerTask;
  }

  @Override
  public void run() {
    if (timerTask.starIndex[0] == 0) {

    } else if (timerTask.starIndex[0] == 1) {
      timerTask.star1.setImageResource(R.drawable.star_grey);
      timerTask.star1.startAnimation(timerTask.animation);
    } else if (timerTask.starIndex[0] == 2) {
      timerTask.star2.setImageResource(R.drawable.star_grey);
      timerTask.star2.startAnimation(timerTask.animation);
    } else if (timerTask.starIndex[0] == 3) {
      timerTask.star3.setImageResource(R.drawable.star_grey);
      timerTask.star3.startAnimation(timerTask.animation);
    } else if (timerTask.starIndex[0] == 4) {
      timerTask.star4.setImageResource(R.drawable.star_grey);
      timerTask.star4.startAnimation(timerTask.animation);
    } else if (timerTask.starIndex[0] == 5) {
      timerTask.star5.setImageResource(R.drawable.star_grey);
      timerTask.star5.startAnimation(timerTask.animation);
    }
    // The increment happens on every run, so each tick consumes exactly one index value.
    timerTask.starIndex[0] = timerTask.starIndex[0] + 1;
  }
}
