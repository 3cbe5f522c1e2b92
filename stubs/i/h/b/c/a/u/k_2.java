// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (shrunk name) and its loaded-listener k_2.a; no native ad is ever made.
package i.h.b.c.a.u;

import i.h.b.c.a.r;

public abstract class k_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Price. */
    public abstract String d();

    /** Star rating. */
    public abstract Double e();

    /** Store. */
    public abstract String f();

    /** Video controller. */
    public abstract r g();

    public interface a {
        /** A native ad has loaded. */
        void e(k_2 ad);
    }
}
