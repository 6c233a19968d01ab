/*
 * A TimerTask holding the star views, the fade animation and the one-element index array that
 * showRatingDialog creates. Each run posts a RateUsStarTask to the UI thread, and only while the
 * activity is alive.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.util.TimerTask;

// On each tick, greys out and fades the next star on the UI thread.
class RateUsStarTimerTask extends TimerTask {

  /**
   * Shared by reference with showRatingDialog's local array; RateUsStarTask reads it and
   * increments it.
   */
  public final int[] starIndex;
  public final AlphaAnimation animation;
  public final RateUs rateUs;
  public final Activity activity;
  public final ImageView star1;
  public final ImageView star2;
  public final ImageView star3;
  public final ImageView star4;
  public final ImageView star5;

  public RateUsStarTimerTask( RateUs rateUs, Activity activity, int[] starIndex, ImageView star1, AlphaAnimation animation, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
    this.rateUs = rateUs;
    this.activity = activity;
    this.starIndex = starIndex;
    this.star1 = star1;
    this.animation = animation;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  /**
   * Runs on the Timer's background thread, so all view changes go through runOnUiThread.
   */
  public void run() {
    if (ThemeUtils.isActivityAlive(activity)) {
      activity.runOnUiThread(new RateUsStarTask(this));
    }
  }
}
