// Stand-in for the Google Mobile Ads SDK's client factory (shrunk name): there is no remote ad service behind it.
package i.h.b.c.e.a;

public class pk2 {
}
