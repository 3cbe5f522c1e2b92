// Stand-in for Google Play services' Preconditions, as the ads code calls it.
package com.google.android.gms.common.internal;

public class Preconditions {

    /**
     * Void here; Play services' checkNotNull returns the checked object.
     */
    public static void checkNotNull(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
    }
}
