// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (shrunk name): child/under-age tags, rating, test devices.
package i.h.b.c.a;

import java.util.List;

public class p {
    private final int childDirected;
    private final int underAge;
    private final String maxRating;
    private final List<String> testDeviceIds;
    private final Object extra;

    public p(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object extra) {
        this.childDirected = childDirected;
        this.underAge = underAge;
        this.maxRating = maxRating;
        this.testDeviceIds = testDeviceIds;
        this.extra = extra;
    }
}
