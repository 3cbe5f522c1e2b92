/*
 * Shows a feedback screen with a toolbar, ads and one button that opens an email chooser. onCreate
 * shows the shared interstitial from AdHelper when one is loaded, otherwise asks AdHelper to load
 * one, and then fills the native ad container. The button calls sendEmail, which builds the send
 * intent.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.AdHelper;
import app.ui.dialog.DialogUtils;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Builds an ACTION_SEND intent addressed to the strEmail string resource, with subject
     * Feedback and an empty body. The message/rfc822 type limits the chooser to apps that accept
     * that email MIME type.
     */
    void sendEmail()
    {
        Intent mEmailIntent = new Intent(Intent.ACTION_SEND);
        mEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.strEmail)});
        mEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        mEmailIntent.putExtra(Intent.EXTRA_TEXT, "");
        mEmailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(mEmailIntent, "Select Email Sending App :"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        DialogUtils.setupToolbar(this, "Feedback");

        InterstitialAd  interstitialAd = AdHelper.interstitialAd;
        // A loaded shared interstitial gets a listener whose only action is to load the next ad
        // through AdHelper after a dismissal, and then it is shown. Otherwise a load is requested
        // and nothing is shown here.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    AdHelper.loadInterstitialAd(FeedbackActivity.this);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
            interstitialAd.show();
        }else {
            AdHelper.loadInterstitialAd( this);
        }

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);

        // Loads a native ad into the layout's ad container.
        AdHelper.loadNativeAd(this, nativeAdLayout );

        Button btnFeedback = findViewById(R.id.btnFeedback);
        btnFeedback.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
    }
}
