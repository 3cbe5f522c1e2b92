/*
 * Builds a category grid from the backend JSON kept in AppPreferences. onCreate reads the
 * "Category" array, turns each entry into a KeyValue of icon address and name, and hands that list
 * to a CategoryAdapter on a six-span grid. The click listener reads the tapped entry back out of
 * the same categories list, so the list and the adapter's positions must stay in step. An
 * interstitial ad is requested at start, with an AdListenerAdapter bound to this activity as its
 * listener.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.NativeAdManager;
import app.model.KeyValue;
import app.CategoryIcons;
import app.ui.adapter.CategoryAdapter;
import app.ui.dialog.DialogUtils;
import app.ui.listener.AdListenerAdapter;
import app.ui.listener.GridSpanLookup;
import app.ui.listener.ItemClickListener;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the "Category" entries of the stored content; a tap opens VideoListActivity for that
 * category.
 */
public class VideoWithCategryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public CategoryAdapter adapter;
    /**
     * Filled once in onCreate; a row's position in this list is the position the click listener
     * receives.
     */
    public ArrayList<KeyValue> categories = new ArrayList<>();
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_with_categry);
        DialogUtils.setupToolbar(this, "Select Category");
        NativeAdManager.showBannerAd(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        interstitialAd.setAdListener(new AdListenerAdapter(this));
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));

        recyclerView = findViewById(R.id.rvCategory);
        try {
            // getJsonData returns "" before the first backend answer; new JSONObject("") then
            // throws, the catch below swallows it, and the grid shows no categories. A JSON object
            // without a "Category" key ends the same way.
            JSONArray categoryArray = new JSONObject(AppPreferences.getJsonData()).getJSONArray("Category");
            for (int i = 0; i < categoryArray.length(); i++) {
                // Key and value are built as in AddMusicActivity: the icon address and the name.
                categories.add(new KeyValue(CategoryIcons.server + CategoryIcons.folder + categoryArray.getJSONObject(i).getString("icon"), categoryArray.getJSONObject(i).getString("name")));
            }
        } catch (Exception ex) {
            // An entry missing "icon" or "name" also lands here, after the earlier entries were
            // already added, so the grid shows only the entries read before it.
            ex.printStackTrace();
        }
        // Six spans, sized per item by GridSpanLookup.
        layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
        adapter = new CategoryAdapter(this, categories, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The name, with "%20" as spaces, is the key VideoListActivity looks up in
                // "Ringtone".
                Intent intent = new Intent(VideoWithCategryActivity.this, VideoListActivity.class);
                intent.putExtra("category", categories.get(position).value.replaceAll("%20", " "));
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
