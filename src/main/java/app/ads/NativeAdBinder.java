package app.ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener for a Facebook native ad. It hides the layout when loading fails, and it only renders
 * an ad that is the one currently held in AdHelper.nativeAd.
 */
public final class NativeAdBinder implements NativeAdListener {

    public final NativeAdLayout layout;
    public final Activity activity;

    public NativeAdBinder(NativeAdLayout nativeAdLayout, Activity activity) {
        layout = nativeAdLayout;
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE collapses the layout, so a failed ad leaves no empty space.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = AdHelper.nativeAd;
        // Callbacks for any other ad instance are ignored, so a stale load cannot fill the layout.
        if (nativeAd != null && nativeAd == ad) {
            AdHelper.inflateNativeAd(activity, nativeAd, layout);
        }
    }
}
