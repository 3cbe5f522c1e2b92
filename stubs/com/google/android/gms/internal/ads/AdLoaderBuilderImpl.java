// Stand-in for the Google Mobile Ads SDK's ad loader builder and ad loader: every load ends in "no fill".
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoaderBuilderImpl {
    private AdListenerWrapper adListener;

    public AdLoaderBuilderImpl(String adUnitId) {
    }

    /** Sets the unified native ad listener. */
    public void setUnifiedNativeAdListener(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    /** Sets the native ad options. */
    public void setNativeAdOptions(NativeAdOptionsParcel nativeOptions) throws RemoteException {
    }

    /** Builds the ad loader: this object loads too. */
    public AdLoaderBuilderImpl build() throws RemoteException {
        return this;
    }

    /** Loads an ad: no ad is served, so the ad listener hears a failure on the main thread. */
    public void loadAd(AdRequestData request) throws RemoteException {
        // The listener given to setUnifiedNativeAdListener is dropped, so no native ad ever
        // reaches the app. The SDK hands each loaded ad to that listener.
        final AdListener target = adListener == null ? null : adListener.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAdFailedToLoad(3);
                target.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
