/*
 * Builds a two-column grid of frames from the stored JSON text returned by
 * AppPreferences.getJsonData, reading the "Frame" array under "ParticleNew". All the work happens
 * in onCreate, in this order: ad setup, the progress dialog, parsing into the shared static
 * AppController.albums list, and handing that list to a FrameAdapter on the rvFrame view. Each
 * entry becomes a Details built from its "name", "thumbUrl" and "imageUrl" strings.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.model.Details;
import app.ui.adapter.FrameAdapter;
import app.ui.dialog.DialogUtils;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddFrameActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate.
     */
    public Activity activity;
    public FrameAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_frame);
        this.activity = this;
        DialogUtils.setupToolbar(this, "Add Frame");

        // Starts the Google Mobile Ads SDK with an empty completion callback, so nothing below
        // waits for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        NativeAdManager.showBannerAd(this);

        // If the shared interstitial is null or not loaded, AdHelper.loadInterstitialAd is called at
        // once. Otherwise a listener that calls it only after dismissal is attached, and the ad is
        // shown.
        InterstitialAd interstitialAd = AdHelper.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            AdHelper.loadInterstitialAd(this);
        } else {
            InterstitialAd interstitialAd2 = AdHelper.interstitialAd;
            interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    AdHelper.loadInterstitialAd(AddFrameActivity.this);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());

            AdHelper.interstitialAd.show();
        }

        this.recyclerView = findViewById(R.id.rvFrame);
        // Every path through the try below dismisses this dialog: before the loop once parsing
        // succeeds, or in the catch if parsing fails earlier.
        DialogUtils.showProgress(this);
        try {
            // Text that is not a JSON object, or a missing "ParticleNew" or "Frame" key, throws
            // here and ends in the catch, leaving the grid without an adapter.
            JSONArray frames = new JSONObject(AppPreferences.getJsonData()).getJSONObject("ParticleNew").getJSONArray("Frame");
            // AppController.albums is static and outlives this screen, so it is emptied first;
            // otherwise reopening the screen would append a second copy of every frame.
            if (!AppController.albums.isEmpty()) {
                AppController.albums.clear();
            }
            DialogUtils.progressDialog.dismiss();
            // A missing key in any entry throws JSONException, which the catch below logs, so
            // no adapter is set.
            for (int i = 0; i < frames.length(); i++) {
                AppController.albums.add(new Details(frames.getJSONObject(i).getString("name"), frames.getJSONObject(i).getString("thumbUrl"), frames.getJSONObject(i).getString("imageUrl")));
            }
            // A "Frame" array with zero entries leaves the list empty, so a toast is shown and the
            // method returns before any adapter or layout manager is set.
            if (AppController.albums.isEmpty() || AppController.albums.size() == 0) {
                Toast.makeText(this, "Frame data not found!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Two spans give two columns; for example, five frames fill rows of 2, 2 and 1.
            this.layoutManager = new GridLayoutManager(this, 2);
            // The adapter receives the shared static AppController.albums list itself rather than
            // a local list.
            FrameAdapter frameAdapter = new FrameAdapter(this, AppController.albums);
            this.adapter = frameAdapter;
            this.recyclerView.setAdapter(frameAdapter);
            this.recyclerView.setLayoutManager(this.layoutManager);
        } catch (Exception e) {
            // Errors are only logged, and the screen stays open with an empty grid.
            e.printStackTrace();
            DialogUtils.progressDialog.dismiss();
        }
    }
}
