// Stand-in for the Google Mobile Ads SDK's AdListener wrapper (shrunk name).
package i.h.b.c.e.a;

import i.h.b.c.a.c;

public class wj2 {
    final c a;

    public wj2(c listener) {
        a = listener;
    }
}
