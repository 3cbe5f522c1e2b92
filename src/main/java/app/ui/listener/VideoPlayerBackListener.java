/*
 * Clears AppController.lastSelectedPath to an empty string, then calls onBackPressed on the
 * activity given as the second constructor argument.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPlayerActivity;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

public class VideoPlayerBackListener implements View.OnClickListener {
    public final Activity activity;

    public VideoPlayerBackListener(VideoPlayerActivity videoPlayerActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The shared path is cleared before leaving, not after.
        AppController.lastSelectedPath = "";
        activity.onBackPressed();
    }
}
