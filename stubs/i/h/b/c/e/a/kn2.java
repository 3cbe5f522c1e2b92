// Stand-in for the Google Mobile Ads SDK's ad request internals (shrunk name), built from a jn2.
package i.h.b.c.e.a;

import java.util.Set;

public class kn2 {
    private final Set<String> d;

    public kn2(jn2 builder) {
        d = builder.d;
    }
}
