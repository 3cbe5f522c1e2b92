// Stand-in for the Google Mobile Ads SDK's AdSize (shrunk name): f.f is the smart banner size.
package i.h.b.c.a;

public class f {
    public static final f f = new f();
}
