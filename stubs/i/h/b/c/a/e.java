// Stand-in for the Google Mobile Ads SDK's AdRequest (shrunk name) and its builder e.a: a request carries nothing here.
package i.h.b.c.a;

public class e {
    public e(a builder) {
    }

    public static class a {
    }
}
