package com.ixrovel.themelibrary.listener;

/** Told when the user goes on to send feedback from DialogUtils.showFeedbackDialog. */
public interface FeedbackDialogListener {
    void onFeedbackSelected();
}
