/*
 * Each click calls onBackPressed on the VideoPreviewActivity passed to the constructor, and does
 * nothing else.
 */
package app.ui.listener;

import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;

public class VideoPreviewCloseListener implements View.OnClickListener {
    public final VideoPreviewActivity activity;

    public VideoPreviewCloseListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
