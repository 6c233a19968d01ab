// Stand-in for Google User Messaging Platform (UMP consent, not served here): consent is not
// required, so requests are allowed and no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
