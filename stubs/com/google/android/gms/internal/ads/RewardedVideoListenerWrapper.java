// Stand-in for the Google Mobile Ads SDK's rewarded-video listener wrapper: listener is the app's listener.
package com.google.android.gms.internal.ads;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoListenerWrapper {
    public RewardedVideoAdListener listener;
}
