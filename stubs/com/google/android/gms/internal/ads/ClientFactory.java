// Stand-in for the Google Mobile Ads SDK's client factory: there is no remote ad service behind it.
package com.google.android.gms.internal.ads;

public class ClientFactory {
}
