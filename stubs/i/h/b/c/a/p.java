// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (shrunk name): child/under-age tags, rating, test devices.
package i.h.b.c.a;

import java.util.List;

public class p {
    public p(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object extra) {
    }
}
