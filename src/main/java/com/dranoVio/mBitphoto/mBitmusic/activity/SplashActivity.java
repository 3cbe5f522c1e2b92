/*
 * Launcher screen. onCreate starts an interstitial load, writes the temporary images, and posts a
 * 2-second check that either shows the ad or opens the home screen. The static fields hold values
 * that other screens read after the splash has finished: the category list, the last picked song
 * and the watermark file path. NextStep is the one place that opens HomeActivity and finishes the
 * splash.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.model.KeyValue;
import app.ui.dialog.DialogUtils;
import app.ui.listener.FrameSaveTarget;
import app.ui.listener.OverlaySaveTarget;
import app.ui.listener.SplashAdListener;
import app.ui.listener.StickerSaveTarget;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import org.json.JSONObject;

/**
 * Launcher screen. It writes the watermark and the default frame, sticker and overlay into the
 * ".Temp" folder, then moves on to HomeActivity after a short delay, through the interstitial when
 * one is loaded. The config download itself is started by AppController.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Categories shown by CategoryAdapter: key is the icon address, value the category name.
     */
    public static ArrayList<KeyValue> splashItems = new ArrayList<>();
    /**
     * Path of the song picked last in Mp3Adapter.
     */
    public static String pendingText;
    /**
     * Static so it outlives this activity; null until saveWatermark runs in onCreate.
     */
    public static String watermarkPath;

    public InterstitialAd interstitialAd;
    /**
     * Final and created with the activity, so the delayed Runnable can use it whenever it fires.
     */
    public final NextStep nextStep = new NextStep();

    /**
     * Opens HomeActivity and closes the splash.
     */
    public class NextStep {
        public void openHome() {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            // finish() removes the splash, so pressing back on the home screen does not return to
            // it.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Loading starts at once, giving the ad up to the 2-second delay below to load before
        // isLoaded() is checked.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));

        // Both run on the main thread before the delay is posted; saveTempImages only starts Glide
        // loads, which complete later.
        saveWatermark();
        saveTempImages();

        // 2000 ms, counted from here, after the watermark file has been written.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A loaded interstitial is shown and SplashAdListener moves on when it closes;
                // otherwise the splash moves on at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    nextStep.openHome();
                }
            }
        }, 2000);
    }

    /**
     * Draws R.drawable.watermark into ".Temp/Watermark.png" and keeps its path in watermarkPath.
     */
    public void saveWatermark() {
        // The folder path is joined directly with the file name, so buildAppFolder's result must
        // end with a path separator.
        watermarkPath = DialogUtils.buildAppFolder(".Temp") + "Watermark.png";
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.watermark);
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below 1;
        // Math.max turns -1 into 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        try {
            FileOutputStream out = new FileOutputStream(watermarkPath);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the first frame, sticker and overlay of the stored content into Frame.png, Sticker.png
     * and Overlay.png. Without stored content (first start) nothing is written.
     */
    public void saveTempImages() {
        try {
            // All three loads share one try block, so one failure, such as an empty Frame array,
            // also stops the loads after it.
            JSONObject particles = new JSONObject(AppPreferences.getJsonData()).getJSONObject("ParticleNew");
            // Frame uses the full imageUrl while sticker and overlay use thumbUrl; each target
            // gets its bitmap when Glide delivers it.
            Glide.with(this).asBitmap().load(particles.getJSONArray("Frame").getJSONObject(0).getString("imageUrl")).into(new FrameSaveTarget(this));
            Glide.with(this).asBitmap().load(particles.getJSONArray("Sticker").getJSONObject(0).getString("thumbUrl")).into(new StickerSaveTarget(this));
            Glide.with(this).asBitmap().load(particles.getJSONArray("Image").getJSONObject(0).getString("thumbUrl")).into(new OverlaySaveTarget(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
