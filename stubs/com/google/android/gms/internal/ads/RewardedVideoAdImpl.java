// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd: no remote ad (remoteAd stays null), loads end in "no fill".
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoAdImpl {
    public final Object lock = new Object();
    public final RewardedVideoListenerWrapper listenerWrapper = new RewardedVideoListenerWrapper();
    public RemoteRewardedVideoAd remoteAd;

    public RewardedVideoAdImpl(Context context) {
    }

    /** Loads a rewarded video: no ad is served, so the listener hears a failure on the main thread. */
    public void loadAd(String adUnitId, AdRequest request) {
        // The adUnitId and request arguments are ignored. The SDK would send an ad request and
        // could call onRewardedVideoAdLoaded instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedVideoAdListener listener;
            synchronized (lock) {
                listener = listenerWrapper.listener;
            }
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(3);
            }
        });
    }
}
