/*
 * Stand-in for the ads SDK's logger (outside code): hands on to android.util.Log.
 */
package adslog;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
