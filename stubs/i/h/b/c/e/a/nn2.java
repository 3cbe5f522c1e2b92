// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager (shrunk name): start-up, request configuration, rewarded ads.
package i.h.b.c.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.h.b.c.a.p;
import i.h.b.c.a.x.b;
import i.h.b.c.a.x.c;

public class nn2 {
    private static final nn2 instance = new nn2();

    private String appId;
    private p configuration;

    public static nn2 g() {
        return instance;
    }

    /** initialize(context, appId, listener): nothing to start; the listener hears completion on the main thread. */
    public void a(Context context, String appId, c listener) {
        if (appId != null) {
            this.appId = appId;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b()));
        }
    }

    /** setRequestConfiguration. */
    public void c(p requestConfiguration) {
        configuration = requestConfiguration;
    }

    /** getRewardedVideoAdInstance. */
    public lh b(Context context) {
        return new lh(context);
    }
}
