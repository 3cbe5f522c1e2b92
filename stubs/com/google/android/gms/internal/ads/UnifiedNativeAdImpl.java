// Stand-in for the Google Mobile Ads SDK's unified native ad implementation: assets holds the remote assets, icon the icon.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public Assets assets;
    public Icon icon;

    public interface Assets {
        String getHeadline() throws RemoteException;
    }

    public static class Icon {
        public Drawable drawable;
    }
}
