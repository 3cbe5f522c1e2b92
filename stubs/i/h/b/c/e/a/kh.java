// Stand-in for the Google Mobile Ads SDK's rewarded-video listener wrapper (shrunk name): b is the app's listener.
package i.h.b.c.e.a;

public class kh {
    public i.h.b.c.a.c0.b b;
}
