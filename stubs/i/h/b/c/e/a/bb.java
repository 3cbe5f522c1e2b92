// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (shrunk name): there are no adapters.
package i.h.b.c.e.a;

public class bb {
}
