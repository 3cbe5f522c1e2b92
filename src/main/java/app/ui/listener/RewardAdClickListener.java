package app.ui.listener;

import android.os.RemoteException;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.middleavtivity;

import app.ui.dialog.DialogUtils;

import i.h.b.c.e.a.ah;
import i.h.b.c.e.a.hh;
import i.h.b.c.e.a.kh;
import i.h.b.c.e.a.lh;
import i.h.b.c.e.a.nn2;

/**
 * Creates a rewarded ad, attaches its callbacks, then starts loading it while a progress dialog
 * shows.
 */
public class RewardAdClickListener implements View.OnClickListener {
        public final middleavtivity activity;

        public RewardAdClickListener(middleavtivity middleActivity) {
            this.activity = middleActivity;
        }

        @Override
        public void onClick(View v) {
            // This dialog is dismissed only from n0 when the ad is loaded, or from a0.
            DialogUtils.showProgress(activity);
            try {
                activity.rewardedAd = nn2.g().b(activity);
                lh rewardedAd = activity.rewardedAd;

                i.h.b.c.a.c0.b listener = new i.h.b.c.a.c0.b() {
                    @Override
                    public void h0() {

                    }

                    @Override
                    public void i0() {
                    }

                    @Override
                    public void n0() {
                        // Load state is read under the ad's lock. With no remote ad, loaded stays
                        // false and both dialogs stay open.
                        lh ad = activity.rewardedAd;
                        boolean loaded;
                        synchronized (ad.c) {
                            ah remoteAd = ad.a;
                            loaded = false;
                            if (remoteAd != null) {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    loaded = remoteAd.isLoaded();
                                } catch (RemoteException e) {
                                    i.h.b.c.b.k_2.s2("#007 Could not call remote method.", e);
                                }
                            }
                        }
                        if (loaded) {
                            DialogUtils.progressDialog.dismiss();
                            activity.watermarkDialog.dismiss();
                            lh shownAd = activity.rewardedAd;
                            synchronized (shownAd.c) {
                                ah remoteAd = shownAd.a;
                                if (remoteAd != null) {
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        remoteAd.show();
                                    } catch (RemoteException e) {
                                        i.h.b.c.b.k_2.s2("#007 Could not call remote method.", e);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void E() {
                    }

                    @Override
                    public void a0(int i) {
                        // On a0 the video is still saved, with whatever rewardEnabled holds at
                        // that moment.
                        DialogUtils.progressDialog.dismiss();
                        activity.saveVideo(activity.rewardEnabled);
                        activity.watermarkDialog.dismiss();
                    }

                    @Override
                    public void o0(hh rewarditem) {
                        // Once this clears the flag, any later saveVideo call from g0 or a0 passes
                        // false.
                        activity.rewardEnabled = false;
                    }

                    @Override
                    public void g0() {
                        activity.saveVideo(activity.rewardEnabled);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                    }
                };
                // Attach the listener to the rewarded ad under its lock
                synchronized (rewardedAd.c) {
                    // The listener goes into the wrapper even when no remote ad exists; v0 is
                    // called only when one does.
                    kh listenerWrapper = rewardedAd.d;
                    listenerWrapper.b = listener;
                    ah remoteAd = rewardedAd.a;
                    if (remoteAd != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            remoteAd.v0(listenerWrapper);
                        } catch (RemoteException e) {
                            i.h.b.c.b.k_2.s2("#007 Could not call remote method.", e);
                        }
                    }
                }
                // Loading starts after the listener is attached, so callbacks raised by the load
                // find it in place.
                activity.loadRewardAd();
            } catch (Exception e) {
                // Any exception is only logged, and the progress dialog shown above stays open.
                e.printStackTrace();
            }
        }
}
