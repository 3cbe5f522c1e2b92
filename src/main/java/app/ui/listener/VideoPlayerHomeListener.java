/*
 * Clears AppController.lastSelectedPath and opens HomeActivity as the root of a new task. The
 * intent is kept in the video activity's shareIntent field.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPlayerActivity;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

public class VideoPlayerHomeListener implements View.OnClickListener {
    public final Activity activity;
    public final VideoPlayerActivity videoActivity;

    public VideoPlayerHomeListener(VideoPlayerActivity videoActivity, Activity activity) {
        this.videoActivity = videoActivity;
        this.activity = activity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        AppController.lastSelectedPath = "";
        // The intent is built with activity as its context but started from videoActivity.
        videoActivity.shareIntent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task before
        // HomeActivity starts, so back from home does not return to the player.
        videoActivity.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        videoActivity.startActivity(videoActivity.shareIntent);
    }
}
