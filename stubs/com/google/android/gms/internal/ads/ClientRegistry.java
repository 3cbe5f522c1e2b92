// Stand-in for the Google Mobile Ads SDK's client registry: ClientRegistry.instance.clientFactory is the one client factory.
package com.google.android.gms.internal.ads;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
}
