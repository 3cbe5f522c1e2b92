/*
 * Shows a banner ad, then shows a loaded interstitial or requests a new one. It then reads the
 * "category" extra and fills a six-column grid from the stored JSON through loadItems, which the
 * refresh button calls again. Before it builds the songs, loadItems also rewrites the shared
 * AppController.selectedPaths list with every "thumbUrl" under "ParticleNew"/"Image".
 * onActivityResult chains two steps: the result for request 27 opens the cropper, and the
 * cropper's result starts VideoPreviewActivity. The songs list belongs to this activity and goes
 * to a new Mp3Adapter on each load that finds items.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.model.ExtendedInfo;
import app.ui.adapter.Mp3Adapter;
import app.ui.dialog.DialogUtils;
import app.ui.listener.VideoGridSpanLookup;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the songs of one category, read from the JSON returned by AppPreferences.getJsonData(). A picked and cropped
 * image then opens VideoPreviewActivity with the song, a random effect and fixed temp files.
 */
public class VideoListActivity extends Activity {
    /**
     * Set to this instance in onCreate. It serves as the context for the toolbar setup and for
     * starting VideoPreviewActivity.
     */
    public Activity activity;
    /**
     * Key looked up inside the "Ringtone" JSON object. It is read once from the starting intent,
     * so every refresh reloads the same category.
     */
    public String category;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public Mp3Adapter adapter;
    /**
     * Kept across loadItems calls. It is cleared before refilling, so a refresh replaces the
     * entries rather than appending to them.
     */
    public ArrayList<ExtendedInfo> songs = new ArrayList<>();
    public LinearLayout noDataLayout;
    public Button refreshButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // The completion callback is empty, so nothing here waits for the ads SDK to finish
        // initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });

        NativeAdManager.showBannerAd(VideoListActivity.this);
        // A loaded interstitial is shown, and AdHelper.loadInterstitialAd runs once it is
        // dismissed. With none loaded, it runs at once. On an ad error it is not called.
        InterstitialAd interstitialAd = AdHelper.interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    AdHelper.loadInterstitialAd(VideoListActivity.this);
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
        } else {
            AdHelper.loadInterstitialAd(VideoListActivity.this);
        }
        activity = VideoListActivity.this;
        // The starting intent must carry extras, or getExtras() returns null and this line throws
        // before any view is set up.
        category = getIntent().getExtras().getString("category");
        DialogUtils.setupToolbar(activity, category);
        recyclerView = findViewById(R.id.rvMp3);
        noDataLayout = findViewById(R.id.llNoData);
        refreshButton = findViewById(R.id.btnRefresh);
        // Runs only after the three views are found, because loadItems switches noDataLayout and
        // recyclerView between visible and gone.
        loadItems();
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadItems();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri sourceuri;
        Uri resultUri;
        // picked image: open the cropper with a 9:16 aspect ratio
        if (requestCode == 27 && resultCode == Activity.RESULT_OK && data != null) {
            // The source Uri comes from the returned intent's data and is cropped before anything
            // else uses it.
            sourceuri = data.getData();
            CropImage.ActivityBuilder cropBuilder = CropImage.activity(sourceuri);
            cropBuilder.setAspectRatio(9, 16);
            cropBuilder.start(VideoListActivity.this);
        }
        // result of the cropper
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read for any result code of the crop request, so both the success branch and the
            // error branch can use it.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                resultUri = result.uri;
                Intent intentVideoPreview = new Intent(activity, VideoPreviewActivity.class);
                // Only the file path of the cropped image's Uri is passed on, not the Uri itself.
                intentVideoPreview.putExtra("image", resultUri.getPath());
                // A static field read when the crop finishes, so the song is whatever
                // SplashActivity.pendingText holds at that moment.
                intentVideoPreview.putExtra("song", SplashActivity.pendingText);
                // nextInt(45) gives 0 to 44 inclusive; a draw of 17, for example, is sent as the
                // string "17".
                intentVideoPreview.putExtra("effect", String.valueOf(new Random().nextInt(45 - 0)));
                intentVideoPreview.putExtra("frame", "None");
                // The sticker and overlay paths are fixed file names appended directly to the
                // string from buildAppFolder(".Temp").
                intentVideoPreview.putExtra("sticker", DialogUtils.buildAppFolder(".Temp") + "Sticker.png");
                intentVideoPreview.putExtra("overlay", DialogUtils.buildAppFolder(".Temp") + "Overlay.png");
                intentVideoPreview.putExtra("watermarkPath", SplashActivity.watermarkPath);
                activity.startActivity(intentVideoPreview);

                resultUri.getPath();
                String song = SplashActivity.pendingText;
                String.valueOf(new Random().nextInt(45 - 0));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.error;
            }
        }
    }

    /**
     * The JSON is parsed again on each call. Any JSONException, including one from an entry
     * without "name" or "mp3Url", lands in the catch. The loop then stops, the progress dialog
     * closes and the views are left as they were.
     */
    public void loadItems() {
        String category = VideoListActivity.this.category;
        // Every exit below dismisses DialogUtils.progressDialog: the no-category return, the step
        // before the song loop, and the catch.
        DialogUtils.showProgress(this);
        try {
            // Both "Ringtone" and "ParticleNew" must be present, or getJSONObject throws, the
            // catch runs, and selectedPaths and songs stay unchanged.
            JSONObject jsonObject = new JSONObject(AppPreferences.getJsonData());
            JSONObject jsonObjectRingtone = jsonObject.getJSONObject("Ringtone");
            JSONObject jsonObjectParticles = jsonObject.getJSONObject("ParticleNew");
            JSONArray particles = jsonObjectParticles.getJSONArray("Image");

            // The shared list is emptied and then refilled in array order. An entry without
            // "thumbUrl" throws partway through, which leaves only the earlier URLs in the list.
            if (!AppController.selectedPaths.isEmpty())
                AppController.selectedPaths.clear();
            for (int i = 0; i < particles.length(); i++) {
                JSONObject objectParticle = particles.getJSONObject(i);
                AppController.selectedPaths.add(objectParticle.getString("thumbUrl"));
            }
            JSONArray jsonArray = null;

            // With the category present, its array is used even when it is empty. That case then
            // reaches the no-data branch at the end.
            if (jsonObjectRingtone.has(category))
                jsonArray = jsonObjectRingtone.getJSONArray(category);
            else {
                // The no-data layout is shown here only when songs is empty, that is, when no
                // earlier load filled it.
                if (songs.size() == 0) {
                    DialogUtils.progressDialog.dismiss();
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
            }
            // Clears the list right before the rebuild, so a failed lookup earlier in this call
            // leaves the previous songs in place.
            if (!songs.isEmpty())
                songs.clear();
            DialogUtils.progressDialog.dismiss();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Missing optional keys become empty strings. For example,
                // {"name":"a","mp3Url":"b","type":"t"} takes the third branch and gives
                // ExtendedInfo("a","b","","t").
                if (jsonArray.getJSONObject(i).has("thumbUrl") && jsonArray.getJSONObject(i).has("type")) {
                    songs.add(new ExtendedInfo(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("mp3Url"), jsonArray.getJSONObject(i).getString("thumbUrl"), jsonArray.getJSONObject(i).getString("type")));
                } else if (jsonArray.getJSONObject(i).has("thumbUrl")) {
                    songs.add(new ExtendedInfo(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("mp3Url"), jsonArray.getJSONObject(i).getString("thumbUrl"), ""));
                } else if (jsonArray.getJSONObject(i).has("type")) {
                    songs.add(new ExtendedInfo(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("mp3Url"), "", jsonArray.getJSONObject(i).getString("type")));
                } else {
                    songs.add(new ExtendedInfo(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("mp3Url"), "", ""));
                }
            }
            // Both views are toggled in each branch, so a refresh can move from no-data to a grid
            // or back again.
            if (songs.size() != 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Each successful load builds a new layout manager and adapter over the same songs
                // list, replacing the ones set by an earlier load.
                layoutManager = new GridLayoutManager(getApplicationContext(), 6);
                // span size lookup of the grid
                layoutManager.setSpanSizeLookup(new VideoGridSpanLookup(this));
                adapter = new Mp3Adapter(VideoListActivity.this, songs);

                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogUtils.progressDialog.dismiss();
        }
    }
}
