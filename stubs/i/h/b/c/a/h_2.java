// Stand-in for the Google Mobile Ads SDK's AdView (shrunk name): an empty banner view whose every load ends in "no fill".
package i.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private c listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(c adListener) {
        listener = adListener;
    }

    /** Loads a banner: no ad is served, so the listener hears a failure on the main thread. */
    public void a(e request) {
        final c target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.r(3);
                target.t(new m_2(3, "No fill."));
            }
        });
    }
}
