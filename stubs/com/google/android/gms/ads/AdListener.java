// Stand-in for the Google Mobile Ads SDK's AdListener: every callback is empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Ad clicked. */
    public void onAdClicked() {
    }

    /** Ad closed. */
    public void onAdClosed() {
    }

    /** Load failed, with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Load failed, with the error. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Ad impression. */
    public void onAdImpression() {
    }

    /** Ad left the application. */
    public void onAdLeftApplication() {
    }

    /** Ad loaded. */
    public void onAdLoaded() {
    }

    /** Ad opened. */
    public void onAdOpened() {
    }
}
