// Stand-in for the Google Mobile Ads SDK's unified-native-ad listener wrapper (shrunk name).
package i.h.b.c.e.a;

import i.h.b.c.a.u.k_2;

public class p5 {
    public p5(k_2.a listener) {
    }
}
