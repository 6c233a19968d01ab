package com.ixrovel.themelibrary.listener;

/** Receives the minimum file size (bytes) picked in ThemeUtils.showFileSizeSelectorDialog. */
public interface FileSizeSelectorListener {
    void onSizeSelected(long size);
}
