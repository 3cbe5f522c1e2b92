/*
 * Lets the user pick a ringtone category from a horizontal row and shows that category's tracks in
 * a vertical list, both read from the stored JSON text returned by AppPreferences.getJsonData.
 * onCreate fills the shared static SplashActivity.splashItems from the "Category" array, then
 * setupCategories binds it and calls selectCategory(0). selectCategory, reached again from a
 * category tap or the refresh button, clears musicList and calls loadRingtones, which looks up the
 * category's array in the "Ringtone" object and rebuilds the track adapter. The views must be
 * found in onCreate before this chain runs, since loadRingtones toggles noDataView and
 * musicRecycler.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.model.ExtendedInfo;
import app.model.KeyValue;
import app.CategoryIcons;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.MusicAdapter;
import app.ui.dialog.DialogUtils;
import app.ui.listener.ItemClickListener;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddMusicActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and passed to the toolbar setup and to CategoryAdapter.
     */
    public Activity activity;

    public CategoryAdapter categoryAdapter;

    public RecyclerView categoryRecycler;

    public LinearLayoutManager layoutManager;

    public MusicAdapter musicAdapter;

    public RecyclerView musicRecycler;

    public LinearLayout noDataView;

    public Button refreshButton;
    /**
     * Backing list for every MusicAdapter created here; selectCategory clears it, so it holds one
     * category's tracks at a time.
     */
    public ArrayList<ExtendedInfo> musicList = new ArrayList<>();
    /**
     * Five drawables; each loaded track is given one of them at random as its icon.
     */
    public int[] ringtoneIcons = {R.drawable.ic_music_1, R.drawable.ic_music_2, R.drawable.ic_music_3, R.drawable.ic_music_4, R.drawable.ic_music_5};

    /**
     * Returns 0 to 4 for the five icons, using a new Random on each call.
     */
    public int randomIconIndex() {
        return new Random().nextInt(this.ringtoneIcons.length);
    }

    @SuppressLint("WrongConstant")
    public void setupCategories() {
        // Categories scroll sideways.
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.categoryRecycler.setLayoutManager(this.layoutManager);
        // The click listener passes the tapped position straight to selectCategory, so positions
        // must match indexes in SplashActivity.splashItems.
        CategoryAdapter categoryAdapter2 = new CategoryAdapter(this.activity, SplashActivity.splashItems, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                AddMusicActivity.this.selectCategory(i);
            }
        });
        this.categoryAdapter = categoryAdapter2;
        this.categoryRecycler.setAdapter(categoryAdapter2);
        // Loads the first category at once; if splashItems is empty, get(0) throws, and when
        // called from onCreate that exception lands in its catch.
        selectCategory(0);
    }

    public void selectCategory(int i) {
        this.musicList.clear();
        // The stored value is the category "name", and "%20" is turned into spaces before the
        // lookup; for example, "Hip%20Hop" becomes "Hip Hop".
        loadRingtones(SplashActivity.splashItems.get(i).value.replaceAll("%20", " "));
    }

    /**
     * Appends to musicList rather than replacing it, so callers empty the list first, as
     * selectCategory does.
     */
    public final void loadRingtones(String category) {
        JSONArray ringtoneArray;
        try {
            JSONObject ringtones = new JSONObject(AppPreferences.getJsonData()).getJSONObject("Ringtone");
            // Closes the progress dialog from onCreate once the JSON parses; later calls made from
            // category taps repeat the dismiss.
            DialogUtils.progressDialog.dismiss();
            if (ringtones.has(category)) {
                ringtoneArray = ringtones.getJSONArray(category);
            } else if (this.musicList.size() != 0) {
                ringtoneArray = null;
            } else {
                // A category with no key in "Ringtone" shows the empty-state view and hides the
                // list, leaving the previous adapter in place but out of sight.
                this.noDataView.setVisibility(View.VISIBLE);
                this.musicRecycler.setVisibility(View.GONE);
                return;
            }
            // A missing "name" or "mp3Url" throws JSONException, so the catch skips the adapter
            // setup below, and the entries added so far stay in musicList.
            for (int i = 0; i < ringtoneArray.length(); i++) {
                // "thumbUrl" and "type" are optional and default to "" when absent; the four
                // branches cover thumbUrl only, neither key, type only, and both keys.
                if (!ringtoneArray.getJSONObject(i).has("thumbUrl") || !ringtoneArray.getJSONObject(i).has("type")) {
                    if (ringtoneArray.getJSONObject(i).has("thumbUrl")) {
                        this.musicList.add(new ExtendedInfo(ringtoneArray.getJSONObject(i).getString("name"), ringtoneArray.getJSONObject(i).getString("mp3Url"), ringtoneArray.getJSONObject(i).getString("thumbUrl"), "", this.ringtoneIcons[randomIconIndex()]));
                    } else if (!ringtoneArray.getJSONObject(i).has("type")) {
                        this.musicList.add(new ExtendedInfo(ringtoneArray.getJSONObject(i).getString("name"), ringtoneArray.getJSONObject(i).getString("mp3Url"), "", "", this.ringtoneIcons[randomIconIndex()]));
                    } else {
                        this.musicList.add(new ExtendedInfo(ringtoneArray.getJSONObject(i).getString("name"), ringtoneArray.getJSONObject(i).getString("mp3Url"), "", ringtoneArray.getJSONObject(i).getString("type"), this.ringtoneIcons[randomIconIndex()]));
                    }
                } else {
                    this.musicList.add(new ExtendedInfo(ringtoneArray.getJSONObject(i).getString("name"), ringtoneArray.getJSONObject(i).getString("mp3Url"), ringtoneArray.getJSONObject(i).getString("thumbUrl"), ringtoneArray.getJSONObject(i).getString("type"), this.ringtoneIcons[randomIconIndex()]));
                }
            }
            // Reached only after the whole loop completes, so a successful load undoes the
            // empty-state view left by an earlier category.
            this.noDataView.setVisibility(View.GONE);
            this.musicRecycler.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every load rather than updating the
            // old adapter.
            this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            MusicAdapter musicAdapter2 = new MusicAdapter(this, this.musicList);
            this.musicAdapter = musicAdapter2;
            this.musicRecycler.setAdapter(musicAdapter2);
            this.musicRecycler.setLayoutManager(this.layoutManager);
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_music);
        this.activity = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        NativeAdManager.showBannerAd(this);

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
                    AdHelper.loadInterstitialAd(AddMusicActivity.this);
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

        DialogUtils.setupToolbar(this.activity, "Select Music");
        this.categoryRecycler = findViewById(R.id.rvCategory);
        this.musicRecycler = findViewById(R.id.rvMp3);
        this.noDataView = findViewById(R.id.llNoData);
        this.refreshButton = findViewById(R.id.btnRefresh);
        DialogUtils.showProgress(this);
        try {
            // Throws if the stored text has no "Category" array; the catch then leaves both lists
            // without adapters and dismisses the dialog.
            JSONArray categoryArray = new JSONObject(AppPreferences.getJsonData()).getJSONArray("Category");
            // SplashActivity.splashItems is static, so it is emptied before being refilled;
            // otherwise a second visit would duplicate every category.
            if (!SplashActivity.splashItems.isEmpty()) {
                SplashActivity.splashItems.clear();
            }
            for (int i = 0; i < categoryArray.length(); i++) {
                // The key is CategoryIcons.server, then CategoryIcons.folder, then the entry's "icon",
                // joined in that order. The value is "name", which selectCategory later uses as
                // the "Ringtone" key.
                SplashActivity.splashItems.add(new KeyValue(CategoryIcons.server + CategoryIcons.folder + categoryArray.getJSONObject(i).getString("icon"), categoryArray.getJSONObject(i).getString("name")));
            }
            setupCategories();
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.progressDialog.dismiss();
        }
        // Set outside the try so the listener is attached even if category parsing failed; it
        // reloads the first category rather than the one last tapped.
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMusicActivity.this.selectCategory(0);
            }
        });
    }
}
