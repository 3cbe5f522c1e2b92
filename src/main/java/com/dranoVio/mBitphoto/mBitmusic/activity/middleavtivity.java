/*
 * Holds the save step for a finished video. onCreate initialises the mobile ads SDK, shows a
 * banner and opens a title-less dialog whose two buttons hand control to RewardAdClickListener and
 * AdLoadClickListener, both given this activity. The public rewardEnabled flag and rewardedAd
 * field are the state those listeners can reach. loadRewardAd needs rewardedAd, which this class
 * never assigns itself, so it may run only after the reward listener has created it.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.activitys.SaveVideoActivity;

import app.ads.NativeAdManager;
import app.ui.dialog.DialogUtils;
import app.ui.listener.AdLoadClickListener;
import app.ui.listener.DismissOnCancelListener;
import app.ui.listener.RewardAdClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.RewardedVideoAdImpl;

/**
 * Asks whether to save with the watermark or to watch a rewarded ad to save without it, then has
 * Unity save the video and opens SaveVideoActivity.
 */
public class middleavtivity extends AppCompatActivity {

    public Dialog watermarkDialog;
    // The watermark stays on until a rewarded ad grants its reward.
    public boolean rewardEnabled = true;
    // Created by RewardAdClickListener when the reward button is tapped.
    public RewardedVideoAdImpl rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle);
        DialogUtils.setupToolbar(this, "Save Video");

        // The completion callback is empty, so nothing waits for initialisation; the banner and
        // the dialog are set up straight after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        NativeAdManager.showBannerAd(this);

        watermarkDialog = new Dialog(this);
        watermarkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        watermarkDialog.setContentView(R.layout.dialog_watermark);
        watermarkDialog.findViewById(R.id.btnRemoveWatermark).setOnClickListener(new RewardAdClickListener(this));
        watermarkDialog.findViewById(R.id.btnSaveVideo).setOnClickListener(new AdLoadClickListener(this));
        // Back or a tap outside the dialog cancels it, and what follows is left to
        // DismissOnCancelListener.
        watermarkDialog.setOnCancelListener(new DismissOnCancelListener(this));
        watermarkDialog.show();
    }

    public void loadRewardAd() {
        // Precondition: rewardedAd must already be set, as this class leaves it null.
        rewardedAd.loadAd(getResources().getString(R.string.ad_reward), new AdRequest(new AdRequest.Builder()));
    }

    // Unity saves the video, with the watermark when watermark is true, and reports the saved file
    // to SaveVideoActivity.SaveVideo.
    public void saveVideo(boolean watermark) {
        // The flag travels as the text "true" or "false", because UnitySendMessage carries a
        // single string argument.
        UnityPlayer.UnitySendMessage("TalkToUnity", "SaveVideo", String.valueOf(watermark));
        startActivity(new Intent(this, SaveVideoActivity.class));
        // finish removes this screen from the back stack, so pressing back in SaveVideoActivity
        // does not return to the watermark dialog.
        finish();
    }
}
