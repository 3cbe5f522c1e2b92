/*
 * Builds a two-column grid of stickers from the "Sticker" array under "ParticleNew" in the stored
 * JSON text from AppPreferences.getJsonData. onCreate does all of the work in order: toolbar and
 * view lookup, ad setup, the progress dialog, parsing into the shared static
 * AppController.mediaItems list, and binding that list to a StickerAdapter. Each entry becomes a
 * NameHolder built from its "name" and "thumbUrl" strings.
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
import app.model.NameHolder;
import app.ui.adapter.StickerAdapter;
import app.ui.dialog.DialogUtils;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddStickerActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and passed to StickerAdapter.
     */
    public Activity activity;
    public GridLayoutManager layoutManager;
    public StickerAdapter stickerAdapter;
    public RecyclerView stickerRecycler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_sticker);
        this.activity = this;
        DialogUtils.setupToolbar(this, "Add Sticker");
        this.stickerRecycler = findViewById(R.id.rvSticker);

        // Starts the Google Mobile Ads SDK; its completion is ignored, so the sticker loading
        // below does not wait for it.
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

        if ((interstitialAd == null || !interstitialAd.isAdLoaded())) {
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
                    AdHelper.loadInterstitialAd(AddStickerActivity.this);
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

        // Paired with the dismiss calls below: the dialog closes before the loop when parsing
        // succeeds, or in the catch when parsing fails earlier.
        DialogUtils.showProgress(this);
        try {
            // Text that is not a JSON object, or a missing "ParticleNew" or "Sticker" key, throws
            // here and ends in the catch with no adapter on the grid.
            JSONArray stickers = new JSONObject(AppPreferences.getJsonData()).getJSONObject("ParticleNew").getJSONArray("Sticker");
            // mediaItems is static and outlives this screen, so it is cleared to stop a repeat
            // visit from doubling the stickers.
            if (!AppController.mediaItems.isEmpty()) {
                AppController.mediaItems.clear();
            }
            DialogUtils.progressDialog.dismiss();
            // A missing key in any entry throws JSONException, which the catch below logs, so
            // no adapter is set.
            for (int i = 0; i < stickers.length(); i++) {
                AppController.mediaItems.add(new NameHolder(stickers.getJSONObject(i).getString("name"), stickers.getJSONObject(i).getString("thumbUrl")));
            }
            // An empty "Sticker" array leads here: a toast is shown, and the method returns before
            // any adapter or layout manager is set.
            if (AppController.mediaItems.isEmpty() || AppController.mediaItems.size() == 0) {
                Toast.makeText(this, "Sticker data not found!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Two spans make two columns; for example, three stickers sit in rows of 2 and 1.
            this.layoutManager = new GridLayoutManager(this, 2);
            // The adapter takes the shared AppController.mediaItems list directly rather than a
            // local list.
            StickerAdapter stickerAdapter2 = new StickerAdapter(this.activity, AppController.mediaItems);
            this.stickerAdapter = stickerAdapter2;
            this.stickerRecycler.setAdapter(stickerAdapter2);
            this.stickerRecycler.setLayoutManager(this.layoutManager);
        } catch (Exception e) {
            // Failures are only logged, and the activity stays open showing no stickers.
            e.printStackTrace();
            DialogUtils.progressDialog.dismiss();
        }
    }
}
