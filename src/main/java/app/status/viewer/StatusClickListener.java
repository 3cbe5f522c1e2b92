/*
 * Handles a tap on one page of the status viewer: for a video page it records that page's path and
 * opens VideoPlayerActivity.
 */
package app.status.viewer;

import android.content.Intent;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity.StatusViewrActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPlayerActivity;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

public class StatusClickListener implements View.OnClickListener {

    public final StatusViewrActivity.MediaPagerAdapter adapter;
    public final int position;

    public StatusClickListener(StatusViewrActivity.MediaPagerAdapter mediaPagerAdapter, int pos) {
        adapter = mediaPagerAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while the activity is showing images.
        if (((StatusViewrActivity) adapter.activity).isImage) {
            return;
        }
        String item = adapter.paths.get(position);
        // The player intent carries no extras, so the path reaches the player through the static
        // AppController.lastSelectedPath.
        AppController.lastSelectedPath = adapter.paths.get(position);
        adapter.activity.startActivity(new Intent(adapter.activity, VideoPlayerActivity.class));
    }
}
