// Stand-in for the Facebook Audience Network's AdError: NO_FILL is the answer to every load.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
