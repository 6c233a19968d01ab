/*
 * Two argument-free callbacks: one reports a finished load, the other a failed load.
 */
package com.ixrovel.themelibrary.adsutils;

public interface BackFillInterstitialLoadListerner {

    void onLoadSuccess();
    void onLoadFailure();

}
