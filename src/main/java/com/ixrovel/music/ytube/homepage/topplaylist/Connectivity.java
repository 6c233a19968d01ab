/*
 * Reads the active network from ConnectivityManager to report whether the device is connected and
 * whether that link counts as fast. A null context, a missing service or no active network all
 * count as not connected.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state checks for the online screens.
 */
public class Connectivity {
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is reported as no network instead of throwing.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = context == null ? null : getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** Connected over Wi-Fi/Ethernet, or over a mobile network of 3G speed or better. */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = context == null ? null : getNetworkInfo(context);
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    public static boolean isConnectionFast(int type, int subType) {
        // Any type other than mobile, such as Wi-Fi, Ethernet or Bluetooth, counts as fast without
        // checking the subtype.
        if (type != ConnectivityManager.TYPE_MOBILE) return true;
        switch (subType) {
            // These older mobile subtypes and the unknown subtype count as slow. For example,
            // TYPE_MOBILE with NETWORK_TYPE_EDGE returns false.
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            // Every other mobile subtype, including LTE and any value not listed here, counts as
            // fast.
            default:
                return true;
        }
    }
}
