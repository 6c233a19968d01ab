package com.ixrovel.themelibrary.listener;

/** Receives the repeat mode picked in DialogUtils.showRepeatModeDialog. */
public interface RepeatModeSelectionListener {
    void onRepeatModeChanged(int repeatMode);
}
