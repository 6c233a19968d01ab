/*
 * Sends Firebase Analytics events. Most methods build a Bundle of string parameters and call
 * FirebaseAnalytics.logEvent inside a CoroutineThread's doInBackground; a few use the UtilsKt
 * dispatchers or log directly on the calling thread. Two static switches gate part of the API:
 * loggingDisabled stops several of the one- and two-parameter and select-item senders, and
 * screenTrackingDisabled stops screen views. Both start as true, so those calls do nothing until
 * other code clears them. ThemeUtils.isActivityRunning and ThemeUtils.isDeviceOnline decide per
 * call whether to send, and most failures inside the logging code are caught and dropped.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtils {

  public static String recentPlayedMoreClick = "NH_RECENT_PLAYED_MORE_CLICK";
  /**
   * Checked only by logScreenView. Because it starts as true, screen views are dropped until
   * something sets it to false.
   */
  public static boolean screenTrackingDisabled = true;
    /**
     * Checked before execute() by logSelectItem, logEventWithParam, logEventWithTwoParams,
     * logEventWithParamIfEnabled, logEventWithValue and logSelectItemWithValue; every other sender
     * in this class ignores it.
     */
    public static boolean loggingDisabled = true;


    /**
     * Sends firstActionClicked only while AppThemePrefrences.isFirstClick returns false, and then
     * puts first_click = TRUE in the cache. The send goes through logEventWithThreeParams, which
     * does not check loggingDisabled.
     */
    public static void logFirstActionClicked(final Activity context, final String buttonName, final Boolean adShown, final String adType) {
    try {
      if (!AppThemePrefrences.isFirstClick(context)) {
        if(ThemeUtils.isActivityRunning(context)) {
          // A null adShown makes toString() throw, and the catch swallows it, so neither the event
          // nor the first_click mark happens.
          logEventWithThreeParams(context, "firstActionClicked", "adShown", adShown.toString(), "buttonName", buttonName, "adType", adType);
        }
          // The mark is stored even when the activity wasn't running and no event was sent.
          AppThemePrefrences.getCache().put("first_click", Boolean.TRUE);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Puts the same value under both "Value" and "select_item"; for example, value "shuffle" gives
   * Value=shuffle and select_item=shuffle. Note that value comes before eventName in the
   * arguments.
   */
  public static void logSelectItem(final Context context, final String value, final String eventName) {
        CoroutineThread coroutineThread = new CoroutineThread() {
        @Override
        public void doInBackground() {

            // Any exception from getInstance, the Bundle or logEvent is swallowed here, so the
            // event is silently lost; the other senders follow the same pattern.
            try {
                if (context != null) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Value", value);
                    bundle1.putString("select_item", value);
                    firebaseAnalytics.logEvent(eventName, bundle1);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onPostExecute() {}};
    if(!loggingDisabled) coroutineThread.execute();
  }

  /**
   * Sends the caller's bundle as is, with no loggingDisabled check. The two-argument sendEvent
   * uses it with an empty Bundle.
   */
  public static void logEventWithBundle(final Context context, final String eventName,final Bundle bundle) {
    CoroutineThread coroutineThread = new CoroutineThread() {

      @Override
      public void doInBackground() {

        try {
          if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(eventName, bundle);
          }
        } catch (Exception ex) {
        }
      }

      @Override
      public void onPostExecute() {}};
    coroutineThread.execute();
  }

  /**
   * Logs a Firebase event with a single parameter.
   *
   * @param context The context in which the event is logged.
   * @param eventName The name of the event.
   * @param paramName The name of the parameter.
   * @param paramValue The value of the parameter.
   */
  public static void logEventWithParam(final Context context, final String eventName, final String paramName,final String paramValue) {
    CoroutineThread coroutineThread = new CoroutineThread() {

      @Override
      public void doInBackground() {

        try {
          if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle1 = new Bundle();
            bundle1.putString(paramName, paramValue);
            firebaseAnalytics.logEvent(eventName, bundle1);
          }
        } catch (Exception ex) {
        }
      }

      @Override
      public void onPostExecute() {}};
    if(!loggingDisabled) coroutineThread.execute();
  }

  /**
   * Logs a Firebase event with two parameters.
   *
   * @param context The context in which the event is logged.
   * @param eventName The name of the event.
   * @param paramName1 The name of the first parameter.
   * @param paramValue1 The value of the first parameter.
   * @param paramName2 The name of the second parameter.
   * @param paramValue2 The value of the second parameter.
   */
  public static void logEventWithTwoParams(final Context context, final String eventName,
                                           final String paramName1, final String paramValue1,
                                           final String paramName2, final String paramValue2) {
    CoroutineThread coroutineThread = new CoroutineThread() {

      @Override
      public void doInBackground() {

        try {
          if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(paramName1, paramValue1);
            bundle.putString(paramName2, paramValue2);
            firebaseAnalytics.logEvent(eventName, bundle);
          }
        } catch (Exception ex) {
        }
      }

      @Override
      public void onPostExecute() {}};
    if(!loggingDisabled) coroutineThread.execute();
  }

  /**
   * Logs a Firebase event with three parameters.
   *
   * @param context The context in which the event is logged.
   * @param eventName The name of the event.
   * @param paramName1 The name of the first parameter.
   * @param paramValue1 The value of the first parameter.
   * @param paramName2 The name of the second parameter.
   * @param paramValue2 The value of the second parameter.
   * @param paramName3 The name of the third parameter.
   * @param paramValue3 The value of the third parameter.
   */
  public static void logEventWithThreeParams(final Context context, final String eventName,
                                             final String paramName1, final String paramValue1,
                                             final String paramName2, final String paramValue2,
                                             final String paramName3, final String paramValue3) {
    CoroutineThread coroutineThread = new CoroutineThread() {

      @Override
      public void doInBackground() {

        try {
          if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(paramName1, paramValue1);
            bundle.putString(paramName2, paramValue2);
            bundle.putString(paramName3, paramValue3);
            firebaseAnalytics.logEvent(eventName, bundle);
          }
        } catch (Exception ex) {
        }
      }

      @Override
      public void onPostExecute() {}};
        // Unlike logEventWithTwoParams, this sender runs whatever loggingDisabled says, which is
        // how logFirstActionClicked's event still goes out.
        coroutineThread.execute();
  }

  /**
   * Builds the same bundle as logEventWithTwoParams, but calls execute() without the
   * loggingDisabled check.
   */
  public static void logEventWithTwoParamsNow(final Context context, final String eventName,
                                              final String paramName1, final String paramValue1,
                                              final String paramName2, final String paramValue2) {
    CoroutineThread coroutineThread = new CoroutineThread() {

      @Override
      public void doInBackground() {

        try {
          if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(paramName1, paramValue1);
            bundle.putString(paramName2, paramValue2);
            firebaseAnalytics.logEvent(eventName, bundle);
          }
        } catch (Exception ex) {
        }
      }

      @Override
      public void onPostExecute() {}};
    coroutineThread.execute();
  }



  /**
   * Does the same work as logEventWithParam and is gated by loggingDisabled in the same way.
   */
  public static void logEventWithParamIfEnabled(final Context context, final String eventName, final String paramName, final String paramValue) {
    CoroutineThread coroutineThread = new CoroutineThread() {

        @Override
        public void doInBackground() {

            try {
                if (context != null) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(paramName, paramValue);
                    firebaseAnalytics.logEvent(eventName, bundle1);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onPostExecute() {
        }
    };
    if(!loggingDisabled)  coroutineThread.execute();
  }

  /**
   * Moves logEventWithParams onto a dispatcher. A FragmentActivity uses the lifecycle-bound runner
   * and re-checks isActivityRunning when the task starts, so an activity that closed in the
   * meantime logs nothing. Any other Context goes to the plain IO dispatcher with no such check.
   */
  public static void logEventWithParamArrays(Context context, String eventName, String[] paramNames, String[] paramValues) {
    if (context instanceof FragmentActivity) {
      UtilsKt.runOnLifecycleIODispatcher((FragmentActivity) context, () -> {
        if (!ThemeUtils.isActivityRunning((FragmentActivity) context)) {
          // The lambda's type requires a return value, so null is returned on every path.
          return null;
        }
        logEventWithParams(context, eventName, paramNames, paramValues);
        return null;
      });
    } else {
      UtilsKt.runOnIODispatcher(() -> {
          logEventWithParams(context, eventName, paramNames, paramValues);
          return null;
      });
    }
  }

  /**
   * Logs a Firebase event with a single parameter.
   *
   * @param context The context in which the event is logged.
   * @param valueToLog The value of the parameter.
   * @param param The name of the parameter.
   * @param eventName The name of the event.
   */
  public static void logEventWithValue(final Context context,final String valueToLog,final String param,final String eventName) {
    CoroutineThread coroutineThread = new CoroutineThread() {

      @Override
      public void doInBackground() {

        try {
          if (context != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle1 = new Bundle();
            // The argument order here is value, then parameter name, then event name, the reverse
            // of logEventWithParam.
            bundle1.putString(param, valueToLog);
            firebaseAnalytics.logEvent(eventName, bundle1);
          }
        } catch (Exception ex) {
        }
      }

      @Override
      public void onPostExecute() {}};
    if(!loggingDisabled) coroutineThread.execute();
  }

  /**
   * Logs a Firebase event with the value stored both as "select_item" and under a given parameter name.
   *
   * @param context The context in which the event is logged.
   * @param eventName The name of the event.
   * @param param1Value The name of the second parameter.
   * @param param2Value The value stored under both parameters.
   */
  public static void logSelectItemWithValue(Context context, String eventName, String param1Value, String param2Value) {
    CoroutineThread coroutineThread = new CoroutineThread() {

        @Override
        public void doInBackground() {

            try {
                if (context != null) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("select_item", param2Value);

                    // If param1Value is "select_item", this writes the same key again and the
                    // event carries a single parameter.
                    bundle.putString(param1Value, param2Value);
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onPostExecute() {
        }
    };
    if(!loggingDisabled) coroutineThread.execute();
  }

  /**
   * Sends a parameterless event (null bundle) on the IO dispatcher, only if the context is
   * non-null and the device is online when the task runs. Nothing inside is caught, and
   * loggingDisabled is not checked.
   */
  public static void logEventIfOnline(Context context, String eventName) {
    UtilsKt.runOnIODispatcher(() -> {
      if(context != null && ThemeUtils.isDeviceOnline()) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, null);
      }
      return null;
    });
  }

  /**
   * Works like logEventIfOnline, but also requires a running activity and catches failures.
   */
  public static void logEventForActivity(FragmentActivity activity, String eventName) {
    UtilsKt.runOnIODispatcher(() -> {
      try {
        if (ThemeUtils.isActivityRunning(activity) && ThemeUtils.isDeviceOnline()) {
          FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
          firebaseAnalytics.logEvent(eventName, null);
        }
      } catch (Exception ex) {}
      return null;
    });
  }

  /**
   * Runs on the caller's thread. SCREEN_CLASS comes from getLocalClassName, the activity's class
   * name relative to the app package.
   */
  public static void logScreenView(Activity activity, String screenName) {
    if (screenTrackingDisabled) return;
    try {
      if (ThemeUtils.isActivityRunning(activity)) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle1 = new Bundle();
        bundle1.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle1.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getLocalClassName());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle1);
      }
    } catch (Exception ex) {
    }
  }


  /**
   * Set by the first logBannerEvent call and reset nowhere in this class, so banner_event is
   * reported at most once while the class stays loaded.
   */
  public static boolean adLatencyLogged;

  public static void logBannerEvent(FragmentActivity activity,final long latency,final boolean isLoaded) {
    if(adLatencyLogged) return;
    // Set before the null check, so a call with a null activity still uses up the single report.
    adLatencyLogged = true;
    if (activity != null ) {
      try {
          // Started through executeForActivityLifeCycle(activity) rather than execute();
          // isActivityRunning is checked again when doInBackground runs.
          new CoroutineThread() {
            @Override
            public void doInBackground() {
              try {
                if (ThemeUtils.isActivityRunning(activity)) {
                  FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                  Bundle bundle1 = new Bundle();
                  // The mode is read when the task runs, not when the method was called.
                  bundle1.putString("mode", (ThemeUtils.isDeviceOnline() ? "online" : "offline"));
                  // Divides latency by 1000f, so 2500 becomes 2.5; a failed load sends -1 instead.
                  if (isLoaded) bundle1.putFloat("ad_load_latency", latency / 1000f);
                  else bundle1.putFloat("ad_load_latency", -1f);
                  bundle1.putBoolean("is_loaded", isLoaded);

                  firebaseAnalytics.logEvent("banner_event", bundle1);
                }
              } catch (Throwable ignored) {
              }
            }

            @Override
            public void onPostExecute() {
            }
          }.executeForActivityLifeCycle(activity);
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Runs on the caller's thread. Returns without sending if either array is null or their lengths
   * differ. Names and values pair by index, so {"a","b"} with {"x","y"} gives a=x and b=y. Empty
   * arrays send the event with no parameters. A non-null context and a network connection are also
   * required.
   */
  public static void logEventWithParams(Context context, String eventName, String[] paramNames, String[] paramValues) {
    try {
      if (paramValues == null || paramNames == null || paramValues.length != paramNames.length) {
        return;
      }
      if (context != null && ThemeUtils.isDeviceOnline()) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        for (int i = 0; i < paramNames.length; i++) {
          bundle.putString(paramNames[i], paramValues[i]);
        }
        firebaseAnalytics.logEvent(eventName, bundle);
      }
    }catch (Throwable ignored){}

  }

  /**
   * Sends hp_event with the action and the current online/offline mode, on the same
   * lifecycle-bound path as logBannerEvent but without a once-only flag.
   */
  public static void logHomePageEvent(FragmentActivity activity,final String act) {
    if (activity != null ) {
      try {
          new CoroutineThread() {
            @Override
            public void doInBackground() {
              try {
                if (ThemeUtils.isActivityRunning(activity)) {
                  FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                  Bundle bundle1 = new Bundle();
                  bundle1.putString("action", act);

                  bundle1.putString("mode", (ThemeUtils.isDeviceOnline() ? "online" : "offline"));

                  firebaseAnalytics.logEvent("hp_event", bundle1);
                }
              } catch (Throwable ignored) {
              }
            }

            @Override
            public void onPostExecute() {
            }
          }.executeForActivityLifeCycle(activity);
      } catch (Throwable ignored) {
      }
    }
  }


  // The names that screens of the app use for the same three kinds of event: a bare event, an
  // event with a value (like logSelectItem) and an event with one named parameter.
  public static void sendEvent(Context context, String eventName) { logEventWithBundle(context, eventName, new Bundle()); }
  /**
   * The three-argument value forms reorder the arguments for logSelectItem (value, then event
   * name) and are gated by loggingDisabled; the two-argument sendEvent is not gated.
   */
  public static void sendEvent(Context context, String eventName, String value) { logSelectItem(context, value, eventName); }
  public static void sendEvent(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void sendEventWithParam(Context context, String eventName, String value) { logSelectItem(context, value, eventName); }
  public static void sendEventWithParam(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void sendEventWithValue(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void sendEventWithSource(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void sendClickEvent(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void sendErrorEvent(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void logKeyValueEvent(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void logUniqueEvent(Context context, String eventName, String paramName, String paramValue) { logEventWithParam(context, eventName, paramName, paramValue); }
  public static void logClickEvent(Context context, String eventName, String value) { logSelectItem(context, value, eventName); }
  public static void logFeature(Context context, String eventName, String value) { logSelectItem(context, value, eventName); }
  /**
   * Both go through the two-argument sendEvent, so they send even while loggingDisabled is true.
   */
  public static void logBottomTab(Context context, String tabEvent) { sendEvent(context, tabEvent); }
  public static void logPremiumEvent(Context context, String sourceEvent) { sendEvent(context, sourceEvent); }
  /**
   * Both depend on screenTrackingDisabled through logScreenView.
   */
  public static void sendScreen(Activity activity, String screenName) { logScreenView(activity, screenName); }
  public static void logScreen(Activity activity, String screenName) { logScreenView(activity, screenName); }
}
