// Stand-in for the Google Mobile Ads SDK's ad request parcel maker: the request goes to the loader as it is.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcelMaker {
    public static AdRequestData make(Context context, AdRequestData request) {
        return request;
    }
}
