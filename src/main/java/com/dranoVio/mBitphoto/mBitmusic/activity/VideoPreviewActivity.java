/*
 * Editing screen built around the inherited Unity player. onCreate swaps in its own layout, moves
 * the player view into flMain, then sends the starting image, music, effect, frame, sticker,
 * overlay and watermark to the Unity object "TalkToUnity" as messages. The bottom buttons either
 * switch the visible list through showPanel or open a picker screen with a request code, and
 * onActivityResult turns each code into the matching Unity message carrying the returned path.
 * Back leaves the effect row first, and only then the screen.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.unity3d.player.UnityPlayer;

import app.ads.NativeAdManager;
import app.model.CodeMessage;
import app.model.IdLabel;
import app.model.IndexedLabel;
import app.model.PositionedCount;
import app.ui.adapter.EffectCategoryAdapter;
import app.ui.adapter.OverlayAdapter;
import app.ui.adapter.ThemeAdapter;
import app.ui.listener.CategoryClickListener;
import app.ui.listener.ListHeightRunnable;
import app.ui.listener.ThemeClickListener;
import app.ui.listener.VideoPreviewBackListener;
import app.ui.listener.VideoPreviewCloseListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Shows the Unity player with the picked image, song and effect sent by VideoListActivity, and
 * lets the user change effect, theme, overlay, frame, sticker, text and music. Done opens
 * middleavtivity to save.
 */
public class VideoPreviewActivity extends UnityPlayerActivity {
    /**
     * Request codes for the picker screens; onActivityResult tells the results apart by them, so
     * they must stay distinct.
     */
    public static final int REQUEST_FRAME = 1;
    public static final int REQUEST_STICKER = 2;
    public static final int REQUEST_TEXT = 3;
    public static final int REQUEST_MUSIC = 4;

    /**
     * Set to this so the anonymous click listeners can pass it as the Intent context.
     */
    public Activity activity;
    public FrameLayout mainLayout;
    public RecyclerView effectCategoryRecycler;
    /**
     * Container of the effect row; onBackPressed checks its visibility to decide where back goes.
     */
    public LinearLayout effectLayout;
    // Holds the effects of the tapped category; CategoryClickListener sets its adapter.
    public RecyclerView categoryRecycler;
    public RecyclerView themeRecycler;
    public RecyclerView overlayRecycler;
    /**
     * Icon and label for each category, in display order.
     */
    public ArrayList<IdLabel> effectCategories = new ArrayList<>();
    public ArrayList<CodeMessage> effectItems = new ArrayList<>();
    /**
     * Source lists for the theme and overlay adapters, filled once in onCreate.
     */
    public ArrayList<IndexedLabel> themeItems = new ArrayList<>();
    public ArrayList<PositionedCount> overlayItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the full-screen Unity view set by super.onCreate; the player view is added back
        // into flMain below.
        setContentView(R.layout.activity_video_preview);
        activity = this;

        // Starts ad SDK initialization; the callback is empty, so nothing here waits for it to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        NativeAdManager.showBannerAd(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText("Edit Video");
        toolbar.findViewById(R.id.tvBack).setOnClickListener(new VideoPreviewBackListener(this));
        toolbar.findViewById(R.id.tvDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the save screen on top; this screen is not finished and stays in the back
                // stack.
                startActivity(new Intent(activity, middleavtivity.class));
            }
        });

        // -1, -1 are MATCH_PARENT; index 0 puts the Unity view beneath any other children.
        mainLayout = findViewById(R.id.flMain);
        mainLayout.addView(mUnityPlayer.getView(), 0, new FrameLayout.LayoutParams(-1, -1));
        // Posted so ListHeightRunnable runs on the UI thread after the current pass, once the
        // views have been measured.
        mainLayout.post(new ListHeightRunnable(this));

        // Every extra is a string; VideoListActivity sends them all.
        Bundle extras = getIntent().getExtras();
        // Each message names a method on the Unity object "TalkToUnity" and passes one string;
        // onActivityResult later reuses the ShowFrame, AddSticker and SetMusic names for new
        // picks.
        UnityPlayer.UnitySendMessage("TalkToUnity", "SetImage", extras.getString("image"));
        UnityPlayer.UnitySendMessage("TalkToUnity", "SetMusic", extras.getString("song"));
        UnityPlayer.UnitySendMessage("TalkToUnity", "SetEffect", extras.getString("effect"));
        UnityPlayer.UnitySendMessage("TalkToUnity", "ShowFrame", extras.getString("frame"));
        UnityPlayer.UnitySendMessage("TalkToUnity", "AddSticker", extras.getString("sticker"));
        UnityPlayer.UnitySendMessage("TalkToUnity", "ShowOverlay", extras.getString("overlay"));
        UnityPlayer.UnitySendMessage("TalkToUnity", "SetWatermark", extras.getString("watermarkPath"));

        effectCategoryRecycler = findViewById(R.id.rvEffectCategory);
        effectLayout = findViewById(R.id.llEffect);
        categoryRecycler = findViewById(R.id.rvEffect);
        themeRecycler = findViewById(R.id.rvTheme);
        overlayRecycler = findViewById(R.id.rvOverlay);
        findViewById(R.id.imgCloseEffect).setOnClickListener(new VideoPreviewCloseListener(this));

        // The labels must match the branches of CategoryClickListener; each shows its first effect's icon.
        effectCategories.add(new IdLabel(R.drawable.ic_general_disc_rock, "General"));
        effectCategories.add(new IdLabel(R.drawable.ic_love_love_is_in_air, "Love"));
        effectCategories.add(new IdLabel(R.drawable.ic_birthday_lucky_birthday, "Birthday"));
        effectCategories.add(new IdLabel(R.drawable.ic_festival_fireworks, "Festival"));
        effectCategories.add(new IdLabel(R.drawable.ic_neon_neon_glow, "Neon"));
        effectCategories.add(new IdLabel(R.drawable.ic_smoke_smoke, "Smoke"));
        // Each list is a horizontal row that is not reversed.
        effectCategoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectCategoryRecycler.setAdapter(new EffectCategoryAdapter(this, effectCategories, new CategoryClickListener(this)));

        // The label is what ThemeClickListener sends to Unity.
        themeItems.add(new IndexedLabel(R.drawable.ic_default_icon, "Theme 1"));
        themeItems.add(new IndexedLabel(R.drawable.ic_default_icon, "Theme 2"));
        themeItems.add(new IndexedLabel(R.drawable.ic_default_icon, "Theme 3"));
        themeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeRecycler.setAdapter(new ThemeAdapter(this, themeItems, new ThemeClickListener(this)));

        // Row 0 is the no-overlay entry; the others give the icon and then the image written for Unity.
        overlayItems.add(new PositionedCount("None", R.drawable.ic_default_icon, 0));
        overlayItems.add(new PositionedCount("Overlay 1", R.drawable.overlay_1, R.drawable.overlay_1));
        overlayItems.add(new PositionedCount("Overlay 2", R.drawable.overlay_2, R.drawable.overlay_2));
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlayRecycler.setAdapter(new OverlayAdapter(this, overlayItems));

        // Each of the three tabs shows its own list and hides the others through showPanel.
        findViewById(R.id.tvEffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(effectCategoryRecycler);
            }
        });
        findViewById(R.id.tvTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(themeRecycler);
            }
        });
        findViewById(R.id.tvOverlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(overlayRecycler);
            }
        });
        findViewById(R.id.tvFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Frame, sticker, text and music are picked on separate screens, whose results
                // come back through onActivityResult.
                startActivityForResult(new Intent(activity, AddFrameActivity.class), REQUEST_FRAME);
            }
        });
        findViewById(R.id.tvSticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, AddStickerActivity.class), REQUEST_STICKER);
            }
        });
        findViewById(R.id.tvText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, AddTextActivity.class), REQUEST_TEXT);
            }
        });
        findViewById(R.id.tvMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, AddMusicActivity.class), REQUEST_MUSIC);
            }
        });
    }

    // Shows one of the four lists under the player and hides the others.
    public void showPanel(View panel) {
        // Everything is hidden first, so exactly one list is visible afterwards, including when
        // panel is one of these four.
        effectCategoryRecycler.setVisibility(View.GONE);
        effectLayout.setVisibility(View.GONE);
        themeRecycler.setVisibility(View.GONE);
        overlayRecycler.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Intent, leaves Unity unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // AddTextActivity returns its rendered text as a sticker image, under "stickerPath".
        if (requestCode == REQUEST_FRAME) {
            // getStringExtra returns null when the extra is missing, so null is then passed as the
            // message argument.
            UnityPlayer.UnitySendMessage("TalkToUnity", "ShowFrame", data.getStringExtra("framePath"));
        } else if (requestCode == REQUEST_STICKER || requestCode == REQUEST_TEXT) {
            UnityPlayer.UnitySendMessage("TalkToUnity", "AddSticker", data.getStringExtra("stickerPath"));
        } else if (requestCode == REQUEST_MUSIC) {
            UnityPlayer.UnitySendMessage("TalkToUnity", "SetMusic", data.getStringExtra("musicPath"));
        }
    }

    // From the effect row, back returns to the category row first.
    @Override
    public void onBackPressed() {
        // A second back press finds effectLayout hidden by showPanel, so it falls through to super
        // and leaves the screen.
        if (effectLayout.getVisibility() == View.VISIBLE) {
            showPanel(effectCategoryRecycler);
        } else {
            super.onBackPressed();
        }
    }
}
