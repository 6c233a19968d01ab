package com.ixrovel.themelibrary.listener;

/** Receives the decoder picked in DialogUtils.showDecoderDialog. */
public interface DecoderSelectionListener {
    void onDecoderSelected(int position);
}
