package com.ixrovel.music;

/**
 * Host of the video home lists: opens the "Me" (profile) tab and the toolbar style choice.
 */
public interface OnMyActivityFragmentInteractionListener {
    void openProfile();

    default void onChangeToolbar() {
    }
}
