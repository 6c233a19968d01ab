// Stand-in for Google User Messaging Platform (UMP consent, not served here): consent is not
// required, so requests are allowed and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Consent is never required: the update succeeds with status NOT_REQUIRED and no form is shown. */
public final class UserMessagingPlatform {
    private static ConsentInformation info;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) {
            info = new ConsentInformation() {
                private int status = CONSENT_STATUS_UNKNOWN;

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                     OnConsentInfoUpdateSuccessListener onSuccess,
                                                     OnConsentInfoUpdateFailureListener onFailure) {
                    status = CONSENT_STATUS_NOT_REQUIRED;
                    if (onSuccess != null) new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
                }

                @Override
                public boolean canRequestAds() {
                    return status == CONSENT_STATUS_NOT_REQUIRED || status == CONSENT_STATUS_OBTAINED;
                }

                @Override
                public int getConsentStatus() {
                    return status;
                }

                @Override
                public boolean isConsentFormAvailable() {
                    return false;
                }
            };
        }
        return info;
    }

    /** No form is required, so the listener hears at once (null error: nothing went wrong). */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
