/*
 * Logs a one-parameter event once. When AppThemePrefrences.isFirstShown returns false, it sends
 * eventName with paramName=paramValue and then stores first_shown = TRUE in the cache.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class FirstShownAnalyticsTask extends CoroutineThread {
  /**
   * All four fields must be set before execute(). A null context makes doInBackground do nothing.
   */
  public Context context;
  public String paramName;
  public String paramValue;
  public String eventName;

  @Override
  public void doInBackground() {

    try {
      if (context != null && !AppThemePrefrences.isFirstShown(context)) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle1 = new Bundle();
        bundle1.putString(paramName, paramValue);
        firebaseAnalytics.logEvent(eventName, bundle1);
        // Stored only after logEvent returns, so a failure leaves the mark unset for a later
        // attempt.
        AppThemePrefrences.getCache().put("first_shown", Boolean.TRUE);
      }
    } catch (Exception ex) {

    }
  }

  @Override
  public void onPostExecute() {

  }
}
