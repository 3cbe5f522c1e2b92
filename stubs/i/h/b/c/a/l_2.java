// Stand-in for the Google Mobile Ads SDK's InterstitialAd (shrunk name): never loaded, every load ends in "no fill".
package i.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l_2 {
    private c listener;

    public l_2(Context context) {
    }

    /** isLoaded(): no ad is ever loaded. */
    public boolean a() {
        return false;
    }

    /** loadAd(request): no ad is served, so the listener hears a failure on the main thread. */
    public void b(e request) {
        final c target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.r(3);
                target.t(new m_2(3, "No fill."));
            }
        });
    }

    /** setAdListener. */
    public void c(c adListener) {
        listener = adListener;
    }

    /** setAdUnitId. */
    public void d(String id) {
    }

    /** show(): there is never an ad to show. */
    public void f() {
    }
}
