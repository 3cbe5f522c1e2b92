// Stand-in for the Google Mobile Ads SDK's AdSize (shrunk name): f.f is the smart banner size.
package i.h.b.c.a;

public class f {
    public static final f f = new f(-1, -2);

    private final int width;
    private final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
