// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.app.Activity;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdStandIn;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

/** Never created by the stand-in: banner loads always fail. */
public abstract class BannerAd {
    private BannerAdEventCallback adEventCallback;
    private BannerAdRefreshCallback refreshCallback;

    public static void load(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        AdStandIn.failLoad(request.getAdUnitId(), callback);
    }

    public abstract View getView(Activity activity);

    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();

    public BannerAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(BannerAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    public BannerAdRefreshCallback getBannerAdRefreshCallback() {
        return refreshCallback;
    }

    public void setBannerAdRefreshCallback(BannerAdRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }
}
