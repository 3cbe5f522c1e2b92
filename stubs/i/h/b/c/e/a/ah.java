// Stand-in for the Google Mobile Ads SDK's remote rewarded video ad (shrunk name): there is no remote ad service here.
package i.h.b.c.e.a;

public interface ah {
    boolean isLoaded();

    void show();

    /** Sets the listener wrapper. */
    void v0(kh listener);
}
