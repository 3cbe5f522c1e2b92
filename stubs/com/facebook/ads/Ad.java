// Stand-in for the Facebook Audience Network's Ad: what every ad is.
package com.facebook.ads;

public interface Ad {
}
