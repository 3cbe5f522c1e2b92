// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (shrunk name) and its builder d.a: no options are kept here.
package i.h.b.c.a.u;

public class d {
    public static class a {
        /** build(). */
        public d a() {
            return new d();
        }
    }
}
