package com.ixrovel.themelibrary;

/** Lets the pages of the private folder tell their host about selection and hide/unhide. */
public interface HiderPagerListener {
    void onActionModeStarted();

    void onActionModeFinished();

    void onHidden();

    void onShown();
}
