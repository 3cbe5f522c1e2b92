// Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener.
package com.google.android.gms.ads.reward;


public interface RewardedVideoAdListener {
    /** Ad left the application. */
    void onRewardedVideoAdLeftApplication();

    /** Load failed, with the error code. */
    void onRewardedVideoAdFailedToLoad(int errorCode);

    /** Ad closed. */
    void onRewardedVideoAdClosed();

    /** Ad opened. */
    void onRewardedVideoAdOpened();

    /** Video started. */
    void onRewardedVideoStarted();

    /** Ad loaded. */
    void onRewardedVideoAdLoaded();

    /** The user earned the reward. */
    void onRewarded(RewardItem reward);

    void onRewardedVideoCompleted();
}
