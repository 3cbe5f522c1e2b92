// Stand-in for the Google Mobile Ads SDK's InitializationStatus (shrunk name): there are no mediation adapters to report.
package i.h.b.c.a.x;

public class b {
}
