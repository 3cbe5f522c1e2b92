/*
 * Static holders for one interstitial, one native ad and one MediaPlayer that any screen can
 * reach. Each load call replaces the previous ad object and starts an asynchronous load; the
 * native ad's listener later fills or hides its layout, with inflateNativeAd doing the filling.
 * stopPlayer frees the shared player and clears the field, so the next user of it must create a
 * new one.
 */
package app.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Shared Facebook ads (one interstitial, one native ad) and the one MediaPlayer used for previews.
 */
public class AdHelper {

    /**
     * Replaced on every loadInterstitialAd call, so callers should read the field after the latest
     * load rather than keep an old reference.
     */
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;
    /**
     * Static, so the same player is reachable from any screen until stopPlayer clears it.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Requests a new shared interstitial; screens show it once isAdLoaded() is true.
     */
    public static void loadInterstitialAd(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstitial));
        // loadAd returns at once; the ad finishes loading later, after this method has returned.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Requests a native ad; NativeAdBinder fills the layout when it loads, or hides it on error.
     */
    public static void loadNativeAd(Activity activity, NativeAdLayout layout) {
        nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_native));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdBinder(layout, activity)).build());
    }

    /**
     * Puts the native_ad layout into the NativeAdLayout and fills it with the ad's texts.
     */
    public static void inflateNativeAd(Activity activity, NativeAd ad, NativeAdLayout layout) {
        // Passing the parent with attachToRoot false gives the view layout params for the
        // NativeAdLayout without adding it yet; it is added explicitly below.
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad, layout, false);
        // Clearing first keeps a single ad view when the method runs again for a new ad.
        layout.removeAllViews();
        layout.addView(adView);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getAdHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getAdBodyText());
        ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(ad.getAdvertiserName());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getAdCallToAction());
    }

    /**
     * Stops and releases the shared player; mediaPlayer is null afterwards.
     */
    public static void stopPlayer() {
        if (mediaPlayer != null) {
            // stop comes before release; a released player cannot be used again, hence the field
            // is set to null.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
