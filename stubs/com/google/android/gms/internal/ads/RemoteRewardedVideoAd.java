// Stand-in for the Google Mobile Ads SDK's remote rewarded video ad: there is no remote ad service here.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteRewardedVideoAd {
    boolean isLoaded() throws RemoteException;

    void show() throws RemoteException;

    /** Sets the listener wrapper. */
    void setListener(RewardedVideoListenerWrapper listener) throws RemoteException;
}
