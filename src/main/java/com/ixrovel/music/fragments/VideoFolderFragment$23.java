/*
 * Watches the URL input and hides the error view at each of the three text-change callbacks. As a
 * result, any edit, including a deletion, clears a stale validation error before, during and after
 * the text changes.
 */
package com.ixrovel.music.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VideoFolderFragment$23 implements TextWatcher {
    public VideoFolderFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        VideoFolderFragment.getUrlErrorView(fragment).setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        VideoFolderFragment.getUrlErrorView(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        VideoFolderFragment.getUrlErrorView(fragment).setVisibility(View.GONE);
    }

}
