// Stand-in for the Google Mobile Ads SDK's InterstitialAd: never loaded, every load ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** isLoaded(): no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** loadAd(request): no ad is served, so the listener hears a failure on the main thread. */
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAdFailedToLoad(3);
                target.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** setAdListener. */
    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** setAdUnitId. */
    public void setAdUnitId(String id) {
    }

    /** show(): there is never an ad to show. */
    public void show() {
    }
}
