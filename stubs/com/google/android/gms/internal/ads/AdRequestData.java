// Stand-in for the Google Mobile Ads SDK's ad request internals, built from an AdRequestDataBuilder.
package com.google.android.gms.internal.ads;

public class AdRequestData {
    public AdRequestData(AdRequestDataBuilder builder) {
    }
}
