// Stand-in for the Google Mobile Ads SDK's ad-loader-builder call: create(...) makes the builder for one ad unit.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderCall {
    private final String adUnitId;

    public AdLoaderBuilderCall(ClientFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Creates the ad loader builder. */
    public AdLoaderBuilderImpl create(Context context, boolean remote) {
        return new AdLoaderBuilderImpl(adUnitId);
    }
}
