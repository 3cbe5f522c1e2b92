/*
 * Listens to the splash interstitial. When the ad closes, the splash moves on to the home screen
 * and the interstitial is requested again. The other callbacks change nothing.
 */
package app.ui.listener;

import com.dranoVio.mBitphoto.mBitmusic.activity.SplashActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class SplashAdListener extends AdListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorcode) {
        String message = "--==" + errorcode;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * nextStep.openHome runs first, so the splash moves on before interstitialAd.loadAd is called.
     */
    @Override
    public void onAdClosed() {
        activity.nextStep.openHome();
        // The same interstitialAd object is loaded again, with a newly built request, after each
        // close.
        activity.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
