// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager (shrunk name): the rewarded video ad.
package i.h.b.c.e.a;

import android.content.Context;

public class nn2 {
    private static final nn2 instance = new nn2();

    public static nn2 g() {
        return instance;
    }

    /** getRewardedVideoAdInstance. */
    public lh b(Context context) {
        return new lh(context);
    }
}
