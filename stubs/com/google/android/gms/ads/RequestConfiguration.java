// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: child/under-age tags, rating, test devices.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, Object extra) {
    }
}
