// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager: the rewarded video ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MobileAdsSettingsManager {
    private static final MobileAdsSettingsManager instance = new MobileAdsSettingsManager();

    public static MobileAdsSettingsManager getInstance() {
        return instance;
    }

    public RewardedVideoAdImpl getRewardedVideoAdInstance(Context context) {
        // Each call makes a new instance, whereas the Mobile Ads SDK's rewarded video ad is a
        // singleton.
        return new RewardedVideoAdImpl(context);
    }
}
