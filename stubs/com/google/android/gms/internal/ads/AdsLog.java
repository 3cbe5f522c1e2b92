// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void remoteCallFailed(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
