// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (shrunk name).
package i.h.b.c.a.x;

public interface c {
    void a(b status);
}
