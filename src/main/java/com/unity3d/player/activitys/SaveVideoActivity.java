/*
 * Activity that shows the Unity player view full-screen in the activity_save_video layout and does
 * nothing on back presses. When SaveVideo is called with a video path, it deletes the app's
 * ".Sticker" folder, starts VideoPlayerActivity with the path under the "videoPath" extra, and
 * finishes itself.
 */
package com.unity3d.player.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.UnityPlayerActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPlayerActivity;

import app.ui.dialog.DialogUtils;

public class SaveVideoActivity extends UnityPlayerActivity {

    private FrameLayout frameLayout;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);
        activity = this;
        frameLayout = findViewById(R.id.frameLayout);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // -1 is MATCH_PARENT, so the Unity view fills the frame. Index 0 places it beneath any
        // other children the frame already holds.
        frameLayout.addView(this.mUnityPlayer.getView(), 0, new FrameLayout.LayoutParams(-1, -1));


    }

    // Back presses are ignored on this screen
    @Override
    public void onBackPressed() {
    }

    // Clears the sticker folder and opens the player for the saved video
    public void SaveVideo(String videosPath) {
        // Any failure is only printed, and this screen stays open.
        try {
            String file = DialogUtils.buildAppFolder(".Sticker");
            DialogUtils.deleteRecursively(file);
            System.gc();

            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("videoPath", videosPath);
            startActivity(intent);
            // Finishing after starting the player means that pressing back from the player does
            // not return here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
