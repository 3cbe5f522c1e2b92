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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dranoVio.mBitphoto.mBitmusic.R;

import i.h.b.c.a.c;
import i.h.b.c.a.d;
import i.h.b.c.a.e;
import i.h.b.c.a.f;
import i.h.b.c.a.h_2;
import i.h.b.c.a.m_2;
import i.h.b.c.a.r;
import i.h.b.c.a.u.k_2;
import i.h.b.c.e.a.bb;
import i.h.b.c.e.a.dk2;
import i.h.b.c.e.a.e5;
import i.h.b.c.e.a.jn2;
import i.h.b.c.e.a.kn2;
import i.h.b.c.e.a.nl2;
import i.h.b.c.e.a.p5;
import i.h.b.c.e.a.pk2;
import i.h.b.c.e.a.uk2;
import i.h.b.c.e.a.wj2;
import i.h.b.c.e.a.x2;
import i.h.b.c.e.a.zk2;

/**
 * Static state shared by every activity: one banner view, at most one cached native ad, and a flag
 * that the native failure callback clears.
 */
public class NativeAdManager {

    /**
     * Only the native load failure callback sets this to false, and nothing here sets it back to
     * true.
     */
    public static boolean nativeAdEnabled = true;

    public static h_2 bannerAd;
    public static k_2 nativeAd;

    /**
     * A new banner view is created on every call. The activity layout must contain R.id.fb_banner.
     */
    public static void showBannerAd(Activity activity) {

        final LinearLayout bannerLayout = activity.findViewById(R.id.fb_banner);

        try {
            activity.getString(R.string.game_view_content_description);
        } catch (Exception exx) {
            exx.printStackTrace();
        }

        bannerAd = new h_2(activity);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // With no active network no request is made, and the container is emptied instead.
        boolean isInternetOn = activeNetwork != null && activeNetwork.isConnected();

        if (isInternetOn) {
            bannerAd.setVisibility(View.VISIBLE);

            bannerAd.setEnabled(true);
            bannerAd.setAdSize(f.f);
            bannerAd.setAdUnitId(activity.getResources().getString(R.string.ad_banner));
            bannerLayout.setVisibility(View.VISIBLE);
            bannerAd.setAdListener(new c() {
                @Override
                public void j() {
                }

                @Override
                public void r(int errorCode) {
                    // A failed banner load collapses the container, but the banner view stays
                    // attached inside it.
                    bannerLayout.setVisibility(View.GONE);
                }

                @Override
                public void y() {
                }

                @Override
                public void C() {
                }

                @Override
                public void l() {
                }

                @Override
                public void E() {
                }
            });

            e adRequest = new e(new e.a());
            bannerAd.a(adRequest);
            // Clearing the container first keeps it to a single banner when this runs again for
            // the same activity.
            bannerLayout.removeAllViews();
            bannerLayout.addView(bannerAd);
        } else {
            bannerAd.setVisibility(View.GONE);
            bannerLayout.removeAllViews();
        }
    }

    /**
     * The ad view's layout must hold every asset id below with matching view types (TextView,
     * Button, ImageView, RatingBar); otherwise the casts throw. Asset views are registered before
     * setNativeAd.
     */
    public static void populateNativeAdView(k_2 nativeAd, UnifiedNativeAdView adView) {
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
        e5 headlineSource = (e5) nativeAd;
        String headline;
        try {
            // A RemoteException leaves the headline empty instead of stopping the binding.
            headline = headlineSource.a.a();
        } catch (RemoteException ex) {
            i.h.b.c.b.k_2.f2("", ex);
            headline = null;
        }
        headlineView.setText(headline);

        // Hide the optional assets that the ad does not provide.
        if (nativeAd.b() == null) {
            // INVISIBLE keeps the slot's space so the card does not shift. The icon below uses
            // GONE instead.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        e5 iconSource = (e5) nativeAd;
        if (iconSource.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(iconSource.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }

        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This is called only after every asset view above has been registered and filled.
        adView.setNativeAd(nativeAd);

        r vc = nativeAd.g();
        boolean hasVideo = false;
        // The controller's state is read under its own lock. Only the presence of b is checked.
        synchronized (vc.a) {
            if (vc.b != null) {
                hasVideo = true;
            }
        }

        // Attach an empty callback when the controller holds a video.
        if (hasVideo) {
            // The callback does nothing. It is attached only when the controller holds a video.
            vc.a(new r.a() {
                @Override
                public void a() {

                }
            });
        }
    }

    /**
     * With no cached ad, this starts a request and fills adLayout later, when the ad arrives. With
     * a cached ad, it binds that ad at once. It returns is_other_screen if an exception escapes.
     */
    public static boolean loadNativeAd(final Activity activity, final LinearLayout adLayout, final boolean is_other_screen) {
        try {

            // A null adLayout forces a fresh request even when an ad is already cached.
            if (nativeAd == null || adLayout == null) {
                String adUnitId = activity.getResources().getString(R.string.ad_Native);
                i.h.b.a.p0.e.k(activity, "context cannot be null");
                pk2 clientFactory = zk2.j.b;
                bb adapterCreator = new bb();
                nl2 loaderBuilder = (nl2) new uk2(clientFactory, activity, adUnitId, adapterCreator).b(activity, false);
                // Caches the ad in nativeAd, so later calls reuse it without a request. Other
                // screens get the 300 layout and everything else gets the default one.
                k_2.a loadedListener = new k_2.a() {
                    @Override
                    public void e(k_2 unifiedNativeAd) {
                        nativeAd = unifiedNativeAd;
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

                };
                try {
                    // Each registration failure is only logged, and the builder continues with the
                    // remaining steps.
                    loaderBuilder.T4(new p5(loadedListener));
                } catch (RemoteException ex) {
                    i.h.b.c.b.k_2.l2("Failed to add google native ad listener", ex);
                }
                c adListener = new c() {
                    @Override
                    public void t(m_2 errorCode) {

                        // After any failure, every later call returns false. A request is still
                        // made whenever no ad is cached.
                        nativeAdEnabled = false;
                        try {
                            // R.id.google_native_lv must exist in the activity. If it is missing,
                            // the exception is caught before adLayout is hidden.
                            activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
                            adLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String errorText = "" + errorCode;

                        }
                    }

                    @Override
                    public void y() {
                    }

                    @Override
                    public void j() {
                    }

                    @Override
                    public void C() {
                    }

                    @Override
                    public void E() {
                    }

                    @Override
                    public void l() {
                    }

                    @Override
                    public void w() {
                    }
                };
                try {
                    loaderBuilder.B0(new wj2(adListener));
                } catch (RemoteException ex) {
                    i.h.b.c.b.k_2.l2("Failed to set AdListener.", ex);
                }
                i.h.b.c.a.u.d adOptions = new i.h.b.c.a.u.d.a().a();
                try {
                    loaderBuilder.p3(new x2(adOptions));
                } catch (RemoteException ex) {
                    i.h.b.c.b.k_2.l2("Failed to specify native ad options", ex);
                }
                // If building fails, adLoader stays null. The load call below then ends in the
                // outer catch, which returns is_other_screen.
                d adLoader = null;
                try {
                    adLoader = new d(activity, loaderBuilder.U3());
                } catch (RemoteException ex) {
                    i.h.b.c.b.k_2.f2("Failed to build AdLoader.", ex);
                }
                jn2 requestBuilder = new jn2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                kn2 adRequest = new kn2(requestBuilder);
                try {
                    adLoader.b.Z0(dk2.a(adLoader.a, adRequest));
                } catch (RemoteException ex) {
                    i.h.b.c.b.k_2.f2("Failed to load ad.", ex);
                }

            } else {

                // A cached ad is bound synchronously into the layout without a new request.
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
            ex.printStackTrace();
            // On an unexpected exception the screen flag is returned, not nativeAdEnabled.
            return is_other_screen;

        }
        // This reflects only failures already reported. A request started in this call has not
        // finished yet.
        return nativeAdEnabled;
    }

}
