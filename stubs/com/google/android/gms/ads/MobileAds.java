// Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad service to start here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    // The ads stand-in has nothing to start, so initialization completes at once.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    // Nothing to start in the ads stand-in for this app id.
    public static void initialize(Context context, String appId) {
    }

    // The ads stand-in serves no ads, so the request configuration changes nothing.
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
