/*
 * Handles the dialog's cancel button: if the dialog exists, it hides the error view and then
 * cancels the dialog.
 */
package com.ixrovel.music.fragments;

import android.view.View;

class VideoFolderFragment$20 implements android.view.View.OnClickListener {
    public VideoFolderFragment fragment;

    @Override
    public void onClick(View view) {
        if(fragment.urlDialog!=null) {
            VideoFolderFragment.getUrlErrorView(fragment).setVisibility(View.GONE);
            fragment.urlDialog.cancel();
        }
    }

}
