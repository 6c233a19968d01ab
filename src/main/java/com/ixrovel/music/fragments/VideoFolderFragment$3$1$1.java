/*
 * Forwards paid-ad events to revenue logging. It follows the callback and parent chain to reach
 * the activity and ad unit id, and reads the fragment's current native ad for its response info at
 * payment time.
 */
package com.ixrovel.music.fragments;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.ixrovel.themelibrary.ThemeUtils;

class VideoFolderFragment$3$1$1 implements NativeAdEventCallback {
    @Override
    public void onAdPaid(AdValue p0) {
        NativeAdEventCallback.super.onAdPaid(p0);
        ThemeUtils.logAdRevenue(callback.parent.fragment.getActivity(), p0, callback.parent.adUnitId, VideoFolderFragment.getNativeAd(callback.parent.fragment).getResponseInfo(), "NativeAd");
    }

    public final VideoFolderFragment$3$1 callback;

    public VideoFolderFragment$3$1$1(VideoFolderFragment$3$1 argc) {
        this.callback = argc;
    }

}
