/*
 * Decides when to ask the user for a rating and then either starts the Play in-app review flow or
 * shows a custom two-screen rating dialog. showRatingIfNeeded reads remote config and preferences
 * on a background thread. On the UI thread it compares a per-call counter against a list of
 * trigger counts. showRatingDialog builds the dialog, starts a star fade-out intro run by
 * RateUsStarTimerTask and a Lottie swap, and then routes the positive button either to the store
 * page or to NewFeedbackActivity, depending on the star rating. State that persists across calls
 * lives in AppThemePrefrences keys: "RATE_US_CALL_COUNT", "toBeShownServer", "toBeShownupdated",
 * "isLater" and "layerCount".
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;

import java.util.Arrays;
import java.util.Date;
import java.util.Timer;

public class RateUs {

    /**
     * Activity used as the preferences and analytics context; the cancel listener and setLater
     * write through it.
     */
    public final Activity context;
    /**
     * Stays 0 until a star is tapped; each star listener sets it to 1 through 5. The positive
     * button does nothing while it is 0.
     */
    public int rating = 0;
    /**
     * When true, the dialog opens directly on the star screen instead of the first question
     * screen.
     */
    public boolean skipFirstScreen = false;
    /**
     * Static switch read by showRatingIfNeeded. While it is false and the count is below the
     * threshold, the check stops early without saving the incremented count.
     */
    public static boolean skipCallCount;
    /** Session state that screens record for the prompt (player errors, queue and list loads). */
    public static boolean canAskForRate = true;
    public static boolean canShowRateUs = true;
    public static boolean hasSongsInQueue;
    public static boolean songsLoaded;
    /**
     * May be null; it is notified only when the dialog is cancelled, not when a button dismisses
     * it.
     */
    public final RateusListener listener;

    public RateUs(Activity context, RateusListener l) {
        this.context = context;
        this.listener = l;
    }

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public RateUs(Activity context, RateusListener l, Boolean skiprateUsFirtstPage) {
        this.context = context;
        this.listener = l;
        this.skipFirstScreen = skiprateUsFirtstPage;
    }

    /**
     * Asks the Play in-app review API for a ReviewInfo and launches the flow only if that request
     * succeeds. A failed request is dropped silently, and the outcome of the launched flow is not
     * observed.
     */
    public static void requestReview(Activity activity) {
        com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(activity);
        com.google.android.gms.tasks.Task<com.google.android.play.core.review.ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                com.google.android.play.core.review.ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(activity, reviewInfo);
            }
        });
    }

    /** The rate-us prompt as the hub shows it on returning from a folder: the same gated check. */
    public static boolean showRateUs(FragmentActivity activity, RateusListener listener) {
        return showRatingIfNeeded(activity, listener);
    }

    /**
     * Returns false on every path; any prompt appears later, from onPostExecute, after the
     * background reads finish.
     */
    public static boolean showRatingIfNeeded(final FragmentActivity activity, final RateusListener listener) {

        // When ThemeUtils.G0() returns false, nothing is read or shown.
        if (!ThemeUtils.G0()) {
            return false;
        }

        // Preference and remote-config reads run in doInBackground, and all view work runs in
        // onPostExecute. The task is bound to the activity's lifecycle.
        new CoroutineThread() {

            Integer[] ratingIndexes;
            boolean toBeShownServer;
            boolean toBeShownUpdated;
            int callCount = 0;
            boolean inAppReviewEnabled;

            @Override
            public void doInBackground() {
                ratingIndexes = RemotConfigUtils.getRatingIndexes(activity);
                toBeShownServer = AppThemePrefrences.getBooleanPrefOrDefault(activity, "toBeShownServer", true);
                toBeShownUpdated = AppThemePrefrences.getBooleanPrefOrDefault(activity, "toBeShownupdated", true);
                // callCount becomes the stored count plus one, which is this call's number; it is
                // saved only on the skipCallCount branch below.
                callCount = AppThemePrefrences.getIntPref(activity, "RATE_US_CALL_COUNT");
                callCount = callCount + 1;
                inAppReviewEnabled = RemotConfigUtils.isInAppReviewEnabled(activity);
            }

            @Override
            public void onPostExecute() {

                // The activity may have died during the background reads, so nothing is built for
                // a dead activity.
                if (ThemeUtils.isActivityAlive(activity)) {
                    RateUs rateus = new RateUs(activity, listener);
                    try {
                        // An empty or missing remote list falls back to Constants.basicLevels.
                        if (ratingIndexes == null || ratingIndexes.length == 0) {
                            ratingIndexes = Constants.basicLevels;
                        }

                        // Both flags default to true. Choosing 5 stars writes "toBeShownupdated"
                        // false, which stops all later prompts through this path.
                        if (toBeShownServer && toBeShownUpdated) {
                            // The threshold is the last trigger count plus 5. For example, with
                            // indexes {3, 7} the threshold is 12: a callCount of 4 is below it, so
                            // with skipCallCount false the method logs USER_NOT_HAPPY and returns.
                            if (ratingIndexes != null && ratingIndexes.length != 0 && (ratingIndexes[ratingIndexes.length - 1] + 5) > callCount) {
                                if (!skipCallCount) {
                                    if (ThemeUtils.isActivityAlive(activity)) {
                                        FirebaseAnalyticsUtils.logSelectItem(activity.getApplicationContext(), "USER_NOT_HAPPY " + callCount, "RATE_USER_NOT_HAPPY");
                                    }
                                    return;
                                } else {
                                    // The count is saved only here, so later calls continue from
                                    // this value.
                                    AppThemePrefrences.putInt(activity, "RATE_US_CALL_COUNT", callCount);
                                }
                            }
                            // Arrays.binarySearch requires the indexes to be sorted ascending. The
                            // prompt fires only when callCount equals an entry exactly; with {3,
                            // 7}, a count of 3 or 7 triggers it and a count of 4 does not.
                            if (ratingIndexes != null && Arrays.binarySearch(ratingIndexes, callCount) >= 0) {
                                // A remote flag picks the Play review flow over the custom dialog.
                                if (inAppReviewEnabled) {
                                    requestReview(activity);

                                } else {
                                    // positionBasedSkip is true when callCount is at or below the
                                    // first trigger, for example 3 <= 3. In that case the really
                                    // button only closes the dialog and does not open feedback.
                                    rateus.showRatingDialog(activity, callCount <= ratingIndexes[0]);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExtensionKt.logException(new Throwable("RATING LOGIC get Exception"));
                    }
                }
            }
        }.executeForActivityLifeCycle(activity);


        return false;
    }

    /**
     * Read-modify-write of the "layerCount" preference; it runs once per showRatingDialog call,
     * even when the dialog is not shown.
     */
    public final void incrementLayerCount() {
        AppThemePrefrences.putInt(this.context, "layerCount", AppThemePrefrences.getIntPref(this.context, "layerCount") + 1);
    }

    /**
     * The cancel listener fires on back press, not on dismiss(), so the button paths that dismiss
     * the dialog never reach the listener or the "isLater" write.
     */
    public final void setDismissListener(Dialog dialog) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                setLater(true);
                if (listener != null) {
                    listener.onRatingDismissed();
                }
                FirebaseAnalyticsUtils.logSelectItem(RateUs.this.context, "SET_LATER_DISMISS", "RATEUS_DISMISS");
            }
        });
    }

    /**
     * Only writes the "isLater" flag; nothing here reads it.
     */
    public void setLater(boolean set) {
        AppThemePrefrences.putBoolean(this.context, "isLater", set);
    }

    /**
     * Writing false makes showRatingIfNeeded skip every later prompt, because it checks this key.
     */
    public void setToBeShownUpdated(boolean option) {
        AppThemePrefrences.putBoolean(this.context, "toBeShownupdated", option);
    }

    /**
     * Builds the rating dialog and wires the first screen (good and really buttons), the star
     * screen, the intro animations and the positive button. positionBasedSkip only controls
     * whether the really button opens feedback.
     */
    public void showRatingDialog(Activity activity, final boolean positionBasedSkip) {
        LayoutInflater li = LayoutInflater.from(activity);
        final View qquickSettingLayout = li.inflate(R.layout.rating_screen_new, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(qquickSettingLayout);
        AlertDialog dialog = alertDialogBuilder.create();
        // Replaces the window's default background with a transparent color resource.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(qquickSettingLayout);
        // The dialog is shown before the lookups below, because an AppCompat AlertDialog installs
        // its content view when it is first shown.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);


        LinearLayout ratingLayout = dialog.findViewById(R.id.ratingLayout);
        LinearLayout firstLayout = dialog.findViewById(R.id.firstLayout);
        TextView goodBtn= dialog.findViewById(R.id.goodBtn);
        TextView reallyBtn= dialog.findViewById(R.id.reallyBtn);

        // Picks the starting screen. If either layout is missing, both are left as the layout
        // defines them.
        if (skipFirstScreen) {
            if (firstLayout != null && ratingLayout != null) {
                ratingLayout.setVisibility(View.VISIBLE);
                firstLayout.setVisibility(View.GONE);
            }
        } else {
            if (firstLayout != null && ratingLayout != null) {
                ratingLayout.setVisibility(View.GONE);
                firstLayout.setVisibility(View.VISIBLE);
            }
        }


        // The good button switches from the question screen to the star screen.
        if (goodBtn != null && firstLayout != null && ratingLayout != null) {
            goodBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    firstLayout.setVisibility(View.GONE);
                }
            });
        }



        if(reallyBtn!=null)
        {
            reallyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Errors from dismissing the dialog or starting the activity are swallowed, so
                    // a failed tap simply does nothing.
                    try
                    {
                        if (ThemeUtils.isActivityAlive(activity)) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Log.d("ratingbug", "onClick:1 " + positionBasedSkip);
                            // Feedback opens only when positionBasedSkip is false; otherwise the
                            // tap just closes the dialog.
                            if (!positionBasedSkip) {
                                Intent i = new Intent(activity, NewFeedbackActivity.class);
                                dialog.dismiss();
                                // The result of the feedback activity returns to the host
                                // activity's onActivityResult with request code 5454.
                                activity.startActivityForResult(i, 5454);
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            });
        }

        // This lookup and the ones from star_1 onward are used without null checks, so
        // rating_screen_new must define all of these ids.
        final ImageView cancelLayerButton = dialog.findViewById(R.id.cancelLayerButton);
        cancelLayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        // A remote flag is read off the main thread. When it is on, the back key can no longer
        // cancel the dialog and the close button is shown instead.
        new CoroutineThread() {
            boolean backOnRateUsEnabled;

            @Override
            public void doInBackground() {
                backOnRateUsEnabled = RemotConfigUtils.isBackOnRateUsEnabled(activity);
            }

            @Override
            public void onPostExecute() {
                // execute() is not bound to the lifecycle, so the alive check guards the view
                // changes.
                if (ThemeUtils.isActivityAlive(activity)) {
                    if (backOnRateUsEnabled) {
                        dialog.setCancelable(false);
                        cancelLayerButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.execute();

        final ImageView smile = dialog.findViewById(R.id.smile);
        final TextView txtHeading = dialog.findViewById(R.id.txtHeading);
        final TextView txtHeading2 = dialog.findViewById(R.id.txtHeading2);
        final ImageView star1 = dialog.findViewById(R.id.star_1);
        final ImageView star2 = dialog.findViewById(R.id.star_2);
        final ImageView star3 = dialog.findViewById(R.id.star_3);
        final ImageView star4 = dialog.findViewById(R.id.star_4);
        final ImageView star5 = dialog.findViewById(R.id.star_5);
        final LottieAnimationView smileLottie = dialog.findViewById(R.id.smileLottie);
        final LinearLayout star5Layout = dialog.findViewById(R.id.star_5_l);
        final LottieAnimationView lotteAnimation = dialog.findViewById(R.id.lotte_animation);

        // The heading stays hidden until a star is tapped, and each star listener makes it
        // visible.
        txtHeading.setVisibility(View.GONE);

        // A one-element array, so the timer task can advance an index shared with this method.
        final int starIndex[] = {0};
        final AlphaAnimation animation = new AlphaAnimation(1, 0.5f);
        animation.setDuration(400);

        RateUsStarTimerTask tt = new RateUsStarTimerTask(this, activity, starIndex, star1, animation, star2, star3, star4, star5);
        Timer timer = new Timer();
        // Ticks start now and repeat every 300 ms. The first tick does nothing, then stars 1 to 5
        // grey out at 300, 600, 900, 1200 and 1500 ms.
        timer.schedule(tt, new Date(), 300);
        // At 1800 ms the fifth star row is swapped for the ratings Lottie animation. The nested
        // delay restores the row 1000 ms later, at 2800 ms, fading it from 0.5 back to 1.
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                try {
                    lotteAnimation.setVisibility(View.VISIBLE);
                    star5Layout.setVisibility(View.GONE);
                    lotteAnimation.setAnimation(R.raw.ratings);
                    lotteAnimation.playAnimation();

                } catch (Exception e) {
                }
                new DelayUtils() {
                    @Override
                    public void onDelayElapsed() {
                        try {
                            Animation animation = new AlphaAnimation(0.5f, 1);
                            animation.setDuration(400);
                            star5Layout.setVisibility(View.VISIBLE);
                            star5Layout.startAnimation(animation);
                            lotteAnimation.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                }
                        .runAfterDelay(1000);
            }
        }.runAfterDelay(1800);


        final Button positiveButton = dialog.findViewById(R.id.rating_positive_button);

        // rating is 0 on a fresh instance, so the button starts with a disabled look; the first
        // star tap gives it the enabled look.
        if (rating == 0) {
            positiveButton.setBackgroundResource(R.drawable.rateus_button_disable);
            positiveButton.setTextColor(activity.getResources().getColor(R.color.grey500));
        }

        // Each of the star 1 to star 4 listeners fills the stars up to the tapped one and greys
        // the rest. Each also sets the rating, a heading, a face image and the feedback label on
        // the enabled button.
        star1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                smile.setVisibility(View.VISIBLE);
                smileLottie.setVisibility(View.GONE);
                rating = 1;
                star1.setImageResource(R.drawable.star_yellow1);
                star2.setImageResource(R.drawable.star_grey);
                star3.setImageResource(R.drawable.star_grey);
                star4.setImageResource(R.drawable.star_grey);
                star5.setImageResource(R.drawable.star_grey);
                txtHeading.setText(activity.getResources().getString(R.string.Hated_it));
                txtHeading.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));

                smile.setImageResource(R.drawable.feedback_img_11);
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                txtHeading2.setText(R.string.text_let_us_know);

            }


        });

        star2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                smile.setVisibility(View.VISIBLE);
                smileLottie.setVisibility(View.GONE);
                rating = 2;
                star1.setImageResource(R.drawable.star_yellow1);
                star2.setImageResource(R.drawable.star_yellow1);
                star3.setImageResource(R.drawable.star_grey);
                star4.setImageResource(R.drawable.star_grey);
                star5.setImageResource(R.drawable.star_grey);
                txtHeading.setText(activity.getResources().getString(R.string.Disliked_it));
                txtHeading.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));
                smile.setImageResource(R.drawable.feedback_img_22);
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                txtHeading2.setText(R.string.text_let_us_know);

            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                smile.setVisibility(View.VISIBLE);
                smileLottie.setVisibility(View.GONE);
                star1.setImageResource(R.drawable.star_yellow1);
                star2.setImageResource(R.drawable.star_yellow1);
                star3.setImageResource(R.drawable.star_yellow1);
                star4.setImageResource(R.drawable.star_grey);
                star5.setImageResource(R.drawable.star_grey);
                rating = 3;
                txtHeading.setText(activity.getResources().getString(R.string.average));
                txtHeading.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));
                smile.setImageResource(R.drawable.feedback_img_33);
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                txtHeading2.setText(R.string.text_let_us_know);

            }
        });

        star4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                smile.setVisibility(View.VISIBLE);
                smileLottie.setVisibility(View.GONE);
                star1.setImageResource(R.drawable.star_yellow1);
                star2.setImageResource(R.drawable.star_yellow1);
                star3.setImageResource(R.drawable.star_yellow1);
                star4.setImageResource(R.drawable.star_yellow1);
                star5.setImageResource(R.drawable.star_grey);
                rating = 4;
                smile.setImageResource(R.drawable.feedback_img_44);
                txtHeading.setText(activity.getResources().getString(R.string.Liked_it));
                txtHeading.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.feedback));
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                // Only four stars use the second-heading text from text_how_can_we_acheive; stars
                // 1 to 3 use text_let_us_know.
                txtHeading2.setText(R.string.text_how_can_we_acheive);
            }
        });

        // Five stars switch the button to the rate-us label. A non-empty remote-config text
        // overrides it, and the firstlayer view is made visible.
        star5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                smile.setVisibility(View.VISIBLE);
                smileLottie.setVisibility(View.GONE);
                star1.setImageResource(R.drawable.star_yellow1);
                star2.setImageResource(R.drawable.star_yellow1);
                star3.setImageResource(R.drawable.star_yellow1);
                star4.setImageResource(R.drawable.star_yellow1);
                star5.setImageResource(R.drawable.star_yellow1);

                rating = 5;

                smile.setImageResource(R.drawable.feedback_img_55);
                qquickSettingLayout.findViewById(R.id.firstlayer).setVisibility(View.VISIBLE);
                txtHeading.setText(activity.getResources().getString(R.string.Loved_it));
                txtHeading.setVisibility(View.VISIBLE);
                positiveButton.setText(activity.getResources().getString(R.string.rate_us));
                String btnText = RemotConfigUtils.getRateUsButtonText(activity);
                if (!TextUtils.isEmpty(btnText)) {
                    positiveButton.setText(btnText);
                }
                positiveButton.setBackgroundResource(R.drawable.rateus_button);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.white));
                txtHeading2.setText(R.string.text_thankyou);

            }
        });

        // Five stars open the Play Store page and disable future prompts. One to four stars open
        // NewFeedbackActivity instead.
        positiveButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                try {
                    if (rating == 0) {

                    } else {
                        if (rating >= 5) {
                            dialog.dismiss();
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            setToBeShownUpdated(false);
                            FirebaseAnalyticsUtils.logSelectItem(activity, "POSITIVE", "RATEUS_POSITIVE");
                        } else {
                            Intent i = new Intent(activity, NewFeedbackActivity.class);
                            dialog.dismiss();
                            activity.startActivityForResult(i, 5454);
                            if (ThemeUtils.isActivityAlive(activity)) {
                                FirebaseAnalyticsUtils.logSelectItem(activity.getApplicationContext(), "RATE_BELOW_4", "RATE_BELLOW_4");
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        // If either path throws, the store page is opened and prompts are
                        // disabled, whatever the rating.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        setToBeShownUpdated(false);
                    } catch (Exception ex) {
                    }
                }
            }
        });


        // The SHOW event is logged only for a live activity. The layer count and the cancel
        // listener below are applied in either case.
        if (!(activity == null || activity.isFinishing())) {
            dialog.show();
            FirebaseAnalyticsUtils.logSelectItem(activity, "SHOW", "RATEUS_SHOW");
        }
        incrementLayerCount();
        setDismissListener(dialog);


    }


}
