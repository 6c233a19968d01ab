package com.ixrovel.themelibrary.palette;

import android.widget.ImageView;

/** Receives the colours extracted from an artwork bitmap. */
public interface OnExtractColorFromBitmap {
    void onReadyColors(int titleColor, int subtitleColor, ImageView imageView);
}
