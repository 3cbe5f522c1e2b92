// Stand-in for the Google Mobile Ads SDK's ad request builder internals (shrunk name): d holds the test device ids.
package i.h.b.c.e.a;

import java.util.HashSet;
import java.util.Set;

public class jn2 {
    public final Set<String> d = new HashSet<>();
}
