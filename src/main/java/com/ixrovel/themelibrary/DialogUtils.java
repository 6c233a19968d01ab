/*
 * Static helpers that build and show the library's dialogs and help navigation for a caller's
 * Activity. Most methods first check ThemeUtils.isActivityAlive, then inflate a layout or build a
 * MaterialDialog list, show it and restyle its window background. Button handlers dismiss the
 * dialog, log an analytics event, and then open another screen, finish the Activity or pass a
 * choice back through a listener interface. The network-stream dialog can open showFeedbackDialog,
 * and showHelpDialog calls openHelpScreen. No state is kept between calls; each dialog lives only
 * in the closures of its own listeners.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrovel.themelibrary.databinding.HelpFeedbackDialogBinding;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;
import com.ixrovel.themelibrary.listener.DecoderSelectionListener;
import com.ixrovel.themelibrary.listener.FeedbackDialogListener;
import com.ixrovel.themelibrary.listener.RepeatModeSelectionListener;

import es.dmoral.toasty.Toasty;

public class DialogUtils {

    /**
     * Opens help either as a web page or as the built-in HelpScreen. The web route is taken only
     * when ThemeUtils.shouldShowWebHelp() is true and the remote-config help URL is non-empty.
     * Every other case, including a failed class lookup, ends in HelpScreen.
     */
    public static void openHelpScreen(Activity activity)
    {
        String privacyPolicy=RemotConfigUtils.getHelpPageUrl(activity);
        if(ThemeUtils.shouldShowWebHelp() && !(TextUtils.isEmpty(privacyPolicy)))
        {
            try {
                    // The web-help screen is looked up by name at run time, so this library builds
                    // without it. When the hosting app lacks that class, ClassNotFoundException
                    // sends control to the HelpScreen branch.
                    Class<?> myObjectHourly = Class.forName("com.ixrovel.music.faq.PrivacyPolicy");
                    Intent faqIntent = new Intent(activity, myObjectHourly);
                    faqIntent.putExtra("toolbar", "Help");
                    faqIntent.putExtra("url", privacyPolicy);
                    // Web help starts without a result request or custom transition, unlike the
                    // HelpScreen paths; the return skips the fallback at the end.
                    activity.startActivity(faqIntent);
                    return;
                }
                catch (ClassNotFoundException e) {
                    Intent intent = new Intent(activity, HelpScreen.class);
                    // Request code -238 + 477 evaluates to 239, the same value used at the end of
                    // the method, so the caller's onActivityResult sees one code for HelpScreen
                    // whichever branch started it.
                    activity.startActivityForResult(intent, -238 + 477);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                }

        }

        Intent intent = new Intent(activity, HelpScreen.class);
        activity.startActivityForResult(intent, -238 + 477);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    /**
     * Shows a dialog with feedback, cancel and search buttons; when isAlertDialogCustom is true
     * the search button is hidden. Cancel and search both finish the caller Activity, while
     * feedback opens the feedback dialog on top and leaves this one showing.
     */
    public static void showNetworkStreamDialog(Activity activity,boolean isAlertDialogCustom) {
        // The ContextThemeWrapper makes the builder take its styling from AlertDialogCustom1.
        AlertDialog.Builder alertDialog=  new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom1));

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.network_stream_feedback, null);

        alertDialog.setView(dialogView);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final AlertDialog networkDialog = alertDialog.create();
        networkDialog.show();
        // Outside touches no longer close it, so it closes only through its buttons or a cancel
        // such as the back key.
        networkDialog.setCanceledOnTouchOutside(false);
        final Button feedbackButton = dialogView.findViewById(R.id.feedbackButton);
        final Button cancel = dialogView.findViewById(R.id.cancel);
        final Button buttonSearch = dialogView.findViewById(R.id.searchButton);


        lp.copyFrom(networkDialog.getWindow().getAttributes());

        networkDialog.getWindow().setAttributes(lp);
        networkDialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_border);

        if(isAlertDialogCustom)
        {
            buttonSearch.setVisibility(View.GONE);
        }
        else {
            buttonSearch.setVisibility(View.VISIBLE);
        }

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (networkDialog != null) {
                    try {
                       // The listener passed is null, so closing the feedback dialog reports
                       // nothing back. Any exception from opening it or logging is swallowed, so
                       // the tap cannot crash the Activity.
                       DialogUtils.showFeedbackDialog(activity, ThemeUtils.APP_NAME,null);
                        FirebaseAnalyticsUtils.logSelectItem(activity.getApplicationContext(), "FEEDBACK", "EXO_NETWORK_MODE_FEEDBACK");
                    } catch (Exception e) {
                    }

                }
            }
        });

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (networkDialog != null) {
                    FirebaseAnalyticsUtils.logSelectItem(activity.getApplicationContext(),"NETWORK_STREAM_SEARCH","TAP_NETWORK_STREAM_SEARCH");
                    // The address is a string saved under the key "url" through ThemeUtils. When
                    // it is empty no browser is launched, but the dialog is still dismissed and
                    // the Activity finished below.
                    String url=ThemeUtils.getSavedString(activity.getApplicationContext(),"url");
                    if (!TextUtils.isEmpty(url)) {

                        Intent startMain = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));

                        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The first attempt is pinned to one browser package. The catch clears the
                        // package so any app that handles ACTION_VIEW for the URL can open it, and
                        // a second failure is ignored.
                        startMain.setPackage("com.android.chrome");

                        try {
                            activity.startActivity(startMain);

                        } catch (ActivityNotFoundException ex) {
                            // Chrome browser presumably not installed so allow user to choose instead
                            startMain.setPackage(null);

                            try {
                                activity.startActivity(startMain);
                            }
                            catch (ActivityNotFoundException ignored)
                            {

                            }


                        }
                    }

                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }

                    activity.finish();


                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (networkDialog != null && networkDialog.isShowing()) {
                    networkDialog.dismiss();
                    activity.finish();
                    FirebaseAnalyticsUtils.logSelectItem(activity.getApplicationContext(), "FEEDBACK", "EXO_NETWORK_MODE_FEEDBACK_CANCEL");

                }
            }
        });

    }

    /**
     * "Help and feedback" from the Me tab: help opens the help page, feedback the feedback form.
     */
    public static void showHelpDialog(Activity activity) {
        // Returns before inflating when the Activity is not alive, so no dialog is attached to a
        // finishing window.
        if (!ThemeUtils.isActivityAlive(activity)) return;
        HelpFeedbackDialogBinding binding = HelpFeedbackDialogBinding.inflate(LayoutInflater.from(activity));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.help.setOnClickListener(v -> {
            dialog.dismiss();
            openHelpScreen(activity);
        });
        binding.feedbackButton.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, NewFeedbackActivity.class));
        });
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows a free-text feedback form. Send appends app and device details and hands the message
     * to ThemeUtils.sendFeedback. The optional listener hears only when the user backs out,
     * through the not-now button or a cancel such as the back key, and never after a send.
     */
    public static void showFeedbackDialog(Activity activity, String appName, final FeedbackDialogListener listener)
    {

        if(ThemeUtils.isActivityAlive(activity)) {


            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            final View dialogView = inflater.inflate(R.layout.feedback_dialog_screen, null);

            dialogBuilder.setView(dialogView);

            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            final AlertDialog feedbackDialog = dialogBuilder.create();
            // The background is set before show(), so the dialog first appears with the
            // semi-transparent rounded drawable.
            feedbackDialog.getWindow().setBackgroundDrawableResource(R.drawable.rectangle_border_semitranparent_bg_corner);
            feedbackDialog.show();

            final EditText feedbackText = dialogView.findViewById(R.id.feedbacktext);
            final Button cancel = dialogView.findViewById(R.id.notnow);
            final Button feedbackButton = dialogView.findViewById(R.id.feedback_btn);

            // Send starts disabled. The watcher below enables it, in green, once the field holds
            // at least one character, and disables it again, in grey, when the field is emptied.
            feedbackButton.setEnabled(false);
            feedbackText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null && s.length() > 0) {
                        feedbackButton.setEnabled(true);
                        feedbackButton.setTextColor(activity.getResources().getColor(R.color.green_v1));
                    } else {
                        feedbackButton.setEnabled(false);
                        feedbackButton.setTextColor(activity.getResources().getColor(R.color.grey700));

                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (feedbackDialog != null) {
                        // dismiss() does not fire the OnCancelListener set below, so the listener
                        // runs once here and not twice.
                        feedbackDialog.dismiss();
                        if(null!=listener)
                        {
                            listener.onFeedbackSelected();
                        }
                    }
                }
            });

            feedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String feedbackTxt = feedbackText.getText().toString();
                    if (!(TextUtils.isEmpty(feedbackTxt))) {
                        // For input "crashes on start" the body becomes a newline, that text, a
                        // blank line, " App version " plus the version name, a newline and the
                        // device info string. Whitespace-only input passes the isEmpty check.
                        feedbackTxt = "\n" + feedbackTxt + "\n\n App version " + AppThemePrefrences.getVersionName(activity.getApplicationContext()) + "\n" + ThemeUtils.getDeviceInfo();
                        // Subject and recipient are ThemeUtils constants. The dialog closes only
                        // after the send call returns, and the listener is not called.
                        ThemeUtils.sendFeedback(activity, ThemeUtils.FEEDBACK_SUBJECT, ThemeUtils.FEEDBACK_EMAIL, feedbackTxt);
                        feedbackDialog.dismiss();
                    } else {

                        Toasty.warning(activity.getApplicationContext(), "Feedback is blank.").show();
                    }
                }
            });

            // Catches cancels that bypass the not-now button; both paths call the same listener
            // method.
            feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(null!=listener)
                    {
                        listener.onFeedbackSelected();
                    }
                }
            });
        }

    }

    /**
     * Lists decoders from R.array.decoder, preselecting row 0 when selectFirst is true and row 1
     * otherwise. The listener must be non-null, since every tap calls it with the row index;
     * tapping the second row reports 1.
     */
    public static void showDecoderDialog(Activity activity, DecoderSelectionListener listener, boolean selectFirst) {

        if(ThemeUtils.isActivityAlive(activity)) {

            MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                    .title("Decoder")
                    .items(R.array.decoder)
                    .itemsCallbackSingleChoice((selectFirst) ? 0 : 1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.setSelectedIndex(position);
                            listener.onDecoderSelected(position);
                            return true;
                        }
                    }).show();


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(materialDialog.getWindow().getAttributes());

            materialDialog.getWindow().setAttributes(lp);


            materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_border);

        }
    }


    /**
     * Lists repeat modes from R.array.repeatMode with row preference preselected, logs one
     * analytics event for each tap, and passes the raw index to listener.
     */
    public static void showRepeatModeDialog(final Activity activity, final RepeatModeSelectionListener listener,  int preference) {

        if(ThemeUtils.isActivityAlive(activity)) {

            MaterialDialog repeatDialog = new MaterialDialog.Builder(activity).title(activity.getResources().getString(R.string.repeat_title)).items(R.array.repeatMode).itemsCallbackSingleChoice(preference, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                    materialDialog.setSelectedIndex(i);
                    // Rows 0 to 2 log Order, Shuffle_All and Repeat_One; any other index, such as
                    // 3, is logged as Repeat_All.
                    if(i==0)
                    {
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "AllVideo_Repeat_mode", "Order", "Order");
                    }
                    else if(i==1)
                    {
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "AllVideo_Repeat_mode", "Shuffle_All", "Shuffle_All");
                    }
                    else if(i==2)
                    {
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "AllVideo_Repeat_mode", "Repeat_One", "Repeat_One");
                    }
                    else
                    {
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "AllVideo_Repeat_mode", "Repeat_All", "Repeat_All");
                    }
                   // The listener gets the index, not the logged label, so its mapping must follow
                   // the order of R.array.repeatMode.
                   listener.onRepeatModeChanged(i);
                    return true;
                }
            }).show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(repeatDialog.getWindow().getAttributes());
            repeatDialog.getWindow().setAttributes(layoutParams);
            repeatDialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_border);
        }
    }
}
