/*
 * Loads and shows a rewarded video on a click, then saves the video using the activity's
 * rewardEnabled flag. onClick shows a progress dialog, stores a new rewarded ad in
 * activity.rewardedAd, puts a listener into that ad's wrapper under the ad's lock, and then calls
 * loadRewardAd. The callbacks read activity.rewardedAd and activity.rewardEnabled at the moment
 * they fire, not when the listener was built. Every remote call runs under the ad's lock, and a
 * RemoteException is only logged.
 */
package app.ui.listener;

import android.os.RemoteException;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.middleavtivity;

import app.ui.dialog.DialogUtils;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.MobileAdsSettingsManager;
import com.google.android.gms.internal.ads.RemoteRewardedVideoAd;
import com.google.android.gms.internal.ads.RewardedVideoAdImpl;
import com.google.android.gms.internal.ads.RewardedVideoListenerWrapper;

public class RewardAdClickListener implements View.OnClickListener {
        /**
         * The callbacks act on this activity's dialogs, its rewardedAd and its rewardEnabled flag.
         */
        public final middleavtivity activity;

        public RewardAdClickListener(middleavtivity middleActivity) {
            this.activity = middleActivity;
        }

        @Override
        public void onClick(View v) {
            // This dialog is dismissed only from onRewardedVideoAdLoaded when the ad is loaded, or from onRewardedVideoAdFailedToLoad.
            DialogUtils.showProgress(activity);
            try {
                // Each click replaces activity.rewardedAd, so a listener from an earlier click
                // also reads the newest ad.
                activity.rewardedAd = MobileAdsSettingsManager.getInstance().getRewardedVideoAdInstance(activity);
                RewardedVideoAdImpl rewardedAd = activity.rewardedAd;

                RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoStarted() {
                    }

                    @Override
                    public void onRewardedVideoAdLoaded() {
                        // Readiness is asked of the remote ad while holding the same lock that
                        // setListener and show use.
                        RewardedVideoAdImpl ad = activity.rewardedAd;
                        boolean loaded;
                        synchronized (ad.lock) {
                            RemoteRewardedVideoAd remoteAd = ad.remoteAd;
                            loaded = false;
                            if (remoteAd != null) {
                                try {
                                    // With no remote ad, or when the call throws, loaded stays
                                    // false and the ad is not shown.
                                    loaded = remoteAd.isLoaded();
                                } catch (RemoteException e) {
                                    AdsLog.remoteCallFailed("#007 Could not call remote method.", e);
                                }
                            }
                        }
                        if (loaded) {
                            // Both dialogs are closed before show is called.
                            DialogUtils.progressDialog.dismiss();
                            activity.watermarkDialog.dismiss();
                            RewardedVideoAdImpl shownAd = activity.rewardedAd;
                            synchronized (shownAd.lock) {
                                RemoteRewardedVideoAd remoteAd = shownAd.remoteAd;
                                if (remoteAd != null) {
                                    try {
                                        remoteAd.show();
                                    } catch (RemoteException e) {
                                        AdsLog.remoteCallFailed("#007 Could not call remote method.", e);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {
                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {
                        // On a load failure the video is still saved, with whatever rewardEnabled holds at
                        // that moment.
                        DialogUtils.progressDialog.dismiss();
                        // Unlike AdLoadClickListener, this path starts saving before the watermark
                        // dialog is dismissed.
                        activity.saveVideo(activity.rewardEnabled);
                        activity.watermarkDialog.dismiss();
                    }

                    @Override
                    public void onRewarded(RewardItem rewarditem) {
                        // Once this clears the flag, any later saveVideo call from onRewardedVideoAdClosed or onRewardedVideoAdFailedToLoad passes
                        // false.
                        activity.rewardEnabled = false;
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        // Example: if rewardEnabled starts true and onRewarded ran before this
                        // close, the save gets false. If the ad is closed before any reward, the
                        // save gets true.
                        activity.saveVideo(activity.rewardEnabled);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                    }
                };
                // Attach the listener to the rewarded ad under its lock
                synchronized (rewardedAd.lock) {
                    // The listener goes into the wrapper even when no remote ad exists; setListener is
                    // called only when one does.
                    RewardedVideoListenerWrapper listenerWrapper = rewardedAd.listenerWrapper;
                    // The listener is stored before any load starts, so callbacks from the coming
                    // load reach it.
                    listenerWrapper.listener = listener;
                    RemoteRewardedVideoAd remoteAd = rewardedAd.remoteAd;
                    if (remoteAd != null) {
                        try {
                            // The remote ad is given the wrapper, which holds the listener, rather
                            // than the listener itself.
                            remoteAd.setListener(listenerWrapper);
                        } catch (RemoteException e) {
                            AdsLog.remoteCallFailed("#007 Could not call remote method.", e);
                        }
                    }
                }
                // The load starts only once the listener is attached.
                activity.loadRewardAd();
            } catch (Exception e) {
                // Any exception during setup or the load call is only printed.
                e.printStackTrace();
            }
        }
}
