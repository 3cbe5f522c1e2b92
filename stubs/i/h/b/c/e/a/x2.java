// Stand-in for the Google Mobile Ads SDK's native-ad-options parcel (shrunk name).
package i.h.b.c.e.a;

import i.h.b.c.a.u.d;

public class x2 {
    public x2(d options) {
    }
}
