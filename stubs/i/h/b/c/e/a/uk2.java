// Stand-in for the Google Mobile Ads SDK's ad-loader-builder call (shrunk name): b(...) makes the builder for one ad unit.
package i.h.b.c.e.a;

import android.content.Context;

public class uk2 {
    private final String adUnitId;

    public uk2(pk2 factory, Context context, String adUnitId, bb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Creates the ad loader builder. */
    public nl2 b(Context context, boolean remote) {
        return new nl2(adUnitId);
    }
}
