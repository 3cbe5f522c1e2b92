// Stand-in for the Google Mobile Ads SDK's client registry (shrunk name): zk2.j.b is the one client factory.
package i.h.b.c.e.a;

public class zk2 {
    public static final zk2 j = new zk2();

    public final pk2 b = new pk2();
}
