/*
 * Builds the ringtone list from the stored JSON content. For each key of the "Ringtone" object it
 * reads the array of entries, turns each entry into an ItemRecord with a random icon, and then
 * hands the whole list to RingtoneAdapter in a vertical RecyclerView. Parsing runs once in
 * onCreate; a JSON error stops parsing but keeps the rows added so far, and the list is shown
 * either way, possibly empty.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.NativeAdManager;
import app.model.ItemRecord;
import app.ui.adapter.RingtoneAdapter;
import app.ui.dialog.DialogUtils;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the ringtones of every category in the stored "Ringtone" object.
 */
public class RingtoneCreationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RingtoneAdapter adapter;
    public ArrayList<ItemRecord> ringtones = new ArrayList<>();
    /**
     * Five drawables; each row gets one at random, so the icons differ each time the screen opens.
     */
    public int[] ringtoneIcons = {R.drawable.ic_music_1, R.drawable.ic_music_2, R.drawable.ic_music_3, R.drawable.ic_music_4, R.drawable.ic_music_5};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_creation);
        DialogUtils.setupToolbar(this, "Ringtone");
        NativeAdManager.showBannerAd(this);

        recyclerView = findViewById(R.id.rvRingtone);
        try {
            JSONObject jsonObjectRingtone = new JSONObject(AppPreferences.getJsonData()).getJSONObject("Ringtone");
            // Rows are grouped by category, in the order the keys are iterated.
            Iterator<String> categories = jsonObjectRingtone.keys();
            while (categories.hasNext()) {
                JSONArray jsonArray = jsonObjectRingtone.getJSONArray(categories.next());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // RingtoneAdapter downloads mp3Url, titles the row and file with name,
                    // and shows icon as the drawable id of the row icon.
                    ItemRecord item = new ItemRecord();
                    item.mp3Url = jsonArray.getJSONObject(i).getString("mp3Url");
                    item.name = jsonArray.getJSONObject(i).getString("name");
                    // nextInt(5) returns 0 to 4, always a valid index into the five icons.
                    item.icon = ringtoneIcons[new Random().nextInt(ringtoneIcons.length)];
                    ringtones.add(item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        adapter = new RingtoneAdapter(this, ringtones);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
