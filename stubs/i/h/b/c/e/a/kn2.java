// Stand-in for the Google Mobile Ads SDK's ad request internals (shrunk name), built from a jn2.
package i.h.b.c.e.a;

public class kn2 {
    public kn2(jn2 builder) {
    }
}
