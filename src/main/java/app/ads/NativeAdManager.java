/*
 * Shows Google banner and native ads inside layouts the caller supplies. showBannerAd builds a new
 * banner on every call and only requests an ad when a network is connected. loadNativeAd requests
 * a unified native ad once, caches it in the static nativeAd field, and on later calls renders the
 * cached ad again. Either path uses populateNativeAdView to copy the ad's assets into an inflated
 * layout. The shared nativeAdEnabled flag is cleared when a native load fails and is returned to
 * callers.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderCall;
import com.google.android.gms.internal.ads.AdLoaderBuilderImpl;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelMaker;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;

public class NativeAdManager {

    /**
     * Shared flag returned by loadNativeAd; it starts true and the native load failure callback
     * sets it to false.
     */
    public static boolean nativeAdEnabled = true;

    /**
     * Replaced with a new AdView on every showBannerAd call, whether or not the device is online.
     */
    public static AdView bannerAd;
    /**
     * Ad from the first successful native load; while it is non-null, loadNativeAd renders it
     * again instead of requesting a new one.
     */
    public static UnifiedNativeAd nativeAd;

    public static void showBannerAd(Activity activity) {

        // The activity's layout must contain fb_banner; if it does not, the later visibility and
        // child calls on this container throw.
        final LinearLayout bannerLayout = activity.findViewById(R.id.fb_banner);

        try {
            activity.getString(R.string.game_view_content_description);
        } catch (Exception exx) {
            exx.printStackTrace();
        }

        bannerAd = new AdView(activity);
        // Connectivity is checked once, up front: with no active network, or one that is not
        // connected, no request is made at all.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        boolean isInternetOn = activeNetwork != null && activeNetwork.isConnected();

        if (isInternetOn) {
            bannerAd.setVisibility(View.VISIBLE);

            bannerAd.setEnabled(true);
            // Size and unit id are set before loadAd is called; the unit id comes from the
            // ad_banner string resource.
            bannerAd.setAdSize(AdSize.SMART_BANNER);
            bannerAd.setAdUnitId(activity.getResources().getString(R.string.ad_banner));
            bannerLayout.setVisibility(View.VISIBLE);
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                // A failed load hides the whole container, not only the banner, so no empty strip
                // is left on screen.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    bannerLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                }
            });

            // The request is built from an empty builder, so it carries no targeting or extra
            // settings.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            bannerAd.loadAd(adRequest);
            // The container is cleared before the new banner is added, so repeated calls swap
            // banners instead of stacking them.
            bannerLayout.removeAllViews();
            bannerLayout.addView(bannerAd);
        } else {
            // Offline, the fresh banner is hidden and never attached; the container is emptied,
            // but its own visibility is left as it was.
            bannerAd.setVisibility(View.GONE);
            bannerLayout.removeAllViews();
        }
    }

    /**
     * Expects adView to be inflated from a layout that holds every ad_* id used below. Each asset
     * view is registered on the ad view first, then filled or hidden depending on whether the ad
     * supplies that asset.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        // The headline and the icon are read through UnifiedNativeAdImpl, so an ad of any other
        // class fails here with a ClassCastException.
        UnifiedNativeAdImpl headlineSource = (UnifiedNativeAdImpl) nativeAd;
        String headline;
        try {
            headline = headlineSource.assets.getHeadline();
        } catch (RemoteException ex) {
            // A remote failure is logged and the headline becomes null, which TextView shows as
            // empty text.
            AdsLog.error("", ex);
            headline = null;
        }
        headlineView.setText(headline);

        // Hide the optional assets that the ad does not provide.
        if (nativeAd.getBody() == null) {
            // Missing optional text assets use INVISIBLE, which keeps their space so the layout
            // does not shift; the icon below uses GONE instead.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        UnifiedNativeAdImpl iconSource = (UnifiedNativeAdImpl) nativeAd;
        if (iconSource.icon == null) {
            // With no icon the view is GONE and takes no space; otherwise its drawable is shown.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(iconSource.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            // getStarRating returns a Double; a rating of 4.5 reaches the RatingBar as 4.5f.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();
        boolean hasVideo = false;
        // The controller's state is read under its own lock. Only the presence of its video is checked.
        synchronized (vc.lock) {
            if (vc.video != null) {
                hasVideo = true;
            }
        }

        // Attach an empty callback when the controller holds a video.
        if (hasVideo) {
            // The callback overrides only onVideoEnd and does nothing there.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                }
            });
        }
    }

    /**
     * Returns nativeAdEnabled after starting a load or reusing the cached ad. Loading runs
     * asynchronously, so a failure of the request started here only shows in the value returned by
     * later calls. is_other_screen picks the native_ad_300 layout over native_ad.
     */
    public static boolean loadNativeAd(final Activity activity, final LinearLayout adLayout, final boolean is_other_screen) {
        try {

            // A request is made when nothing is cached or when no layout is given; otherwise the
            // cached ad is rendered straight into adLayout.
            if (nativeAd == null || adLayout == null) {
                // The native unit id comes from the ad_Native string resource.
                String adUnitId = activity.getResources().getString(R.string.ad_Native);
                Preconditions.checkNotNull(activity, "context cannot be null");
                // The loader builder is assembled from the registry's shared client factory and a
                // new adapter creator, for this activity and unit id.
                ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilderImpl loaderBuilder = new AdLoaderBuilderCall(clientFactory, activity, adUnitId, adapterCreator).create(activity, false);
                // On success the ad is cached in nativeAd first, so later calls reuse it; then a
                // layout chosen by is_other_screen is inflated, filled and swapped into adLayout.
                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAd = unifiedNativeAd;
                        if (is_other_screen) {
                            try {
                                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                                        .inflate(R.layout.native_ad_300, null);
                                adView.isHardwareAccelerated();
                                populateNativeAdView(nativeAd, adView);
                                // Clearing adLayout before adding keeps exactly one ad view inside
                                // it.
                                adLayout.removeAllViews();
                                adLayout.addView(adView);
                            } catch (Exception exx) {
                                exx.printStackTrace();
                            }
                        } else {
                            try {
                                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                                        .inflate(R.layout.native_ad, null);
                                adView.isHardwareAccelerated();
                                populateNativeAdView(nativeAd, adView);
                                adLayout.removeAllViews();
                                adLayout.addView(adView);
                            } catch (Exception exx) {
                                exx.printStackTrace();
                            }
                        }
                    }

                };
                try {
                    // Each builder setter can throw RemoteException; each is caught and logged on
                    // its own, so one failure does not stop the remaining setup.
                    loaderBuilder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(loadedListener));
                } catch (RemoteException ex) {
                    AdsLog.warning("Failed to add google native ad listener", ex);
                }
                // A load failure clears nativeAdEnabled and hides both the activity's
                // google_native_lv view and adLayout. If that view is absent, the exception is
                // caught before adLayout is hidden.
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {

                        nativeAdEnabled = false;
                        try {
                            activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
                            adLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdImpression() {
                    }
                };
                try {
                    loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException ex) {
                    AdsLog.warning("Failed to set AdListener.", ex);
                }
                // Default native options, wrapped in a parcel for the builder.
                NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
                try {
                    loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
                } catch (RemoteException ex) {
                    AdsLog.warning("Failed to specify native ad options", ex);
                }
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(activity, loaderBuilder.build());
                } catch (RemoteException ex) {
                    AdsLog.error("Failed to build AdLoader.", ex);
                }
                // The request data carries one fixed entry in its test device list.
                AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData adRequest = new AdRequestData(requestBuilder);
                try {
                    // The request is made into a parcel with the loader's context and sent to the
                    // remote loader.
                    adLoader.loader.loadAd(AdRequestParcelMaker.make(adLoader.context, adRequest));
                } catch (RemoteException ex) {
                    AdsLog.error("Failed to load ad.", ex);
                }

            } else {

                // Cached path: the same layout choice and rendering as in the success callback,
                // run at once with the stored ad.
                if (is_other_screen) {
                    try {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.native_ad_300, null);
                        adView.isHardwareAccelerated();
                        populateNativeAdView(nativeAd, adView);
                        adLayout.removeAllViews();
                        adLayout.addView(adView);
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                } else {
                    try {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.native_ad, null);
                        adView.isHardwareAccelerated();
                        populateNativeAdView(nativeAd, adView);
                        adLayout.removeAllViews();
                        adLayout.addView(adView);
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception escaping the steps above is printed, and the method then returns
            // is_other_screen instead of nativeAdEnabled.
            ex.printStackTrace();
            return is_other_screen;

        }
        return nativeAdEnabled;
    }

}
