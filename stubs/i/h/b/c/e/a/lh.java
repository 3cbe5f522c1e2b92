// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd (shrunk name): no remote ad (a stays null), loads end in "no fill".
package i.h.b.c.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.h.b.c.a.c0.b;
import i.h.b.c.a.e;

public class lh {
    public final Object c = new Object();
    public final kh d = new kh();
    public ah a;

    public lh(Context context) {
    }

    /** Loads a rewarded video: no ad is served, so the listener hears a failure on the main thread. */
    public void loadAd(String adUnitId, e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b listener;
            synchronized (c) {
                listener = d.b;
            }
            if (listener != null) {
                listener.a0(3);
            }
        });
    }
}
