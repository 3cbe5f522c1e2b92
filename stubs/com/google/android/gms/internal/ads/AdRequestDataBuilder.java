// Stand-in for the Google Mobile Ads SDK's ad request builder internals: testDevices holds the test device ids.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequestDataBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
