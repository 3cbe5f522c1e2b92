package app.ui.listener;

import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only onAdClosed does any work; every other callback is empty.
 */
public class HomeAdListener extends AdListener {
    public final HomeActivity activity;

    public HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorcode) {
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

    @Override
    public void onAdClosed() {
        // The pending action runs first, and interstitialAd.loadAd is called after it returns.
        activity.pendingAction.onAdClosed();
        activity.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
