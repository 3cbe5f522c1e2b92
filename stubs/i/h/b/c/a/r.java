// Stand-in for the Google Mobile Ads SDK's VideoController (shrunk name): a is its lock, b the video (none here), r.a the callbacks.
package i.h.b.c.a;

public class r {
    public final Object a = new Object();
    public Object b;

    /** setVideoLifecycleCallbacks. */
    public void a(a callbacks) {
    }

    public static abstract class a {
        /** Video ended. */
        public void a() {
        }
    }
}
