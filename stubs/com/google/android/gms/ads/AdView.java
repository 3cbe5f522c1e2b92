// Stand-in for the Google Mobile Ads SDK's AdView: an empty banner view whose every load ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, so loadAd goes ahead without a size or unit id, where the SDK's AdView throws
     * IllegalStateException.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads a banner: no ad is served, so the listener hears a failure on the main thread. */
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAdFailedToLoad(3);
                target.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
