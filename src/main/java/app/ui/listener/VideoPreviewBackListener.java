/*
 * Each click calls onBackPressed on the VideoPreviewActivity passed to the constructor, and does
 * nothing else.
 */
package app.ui.listener;

import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;

public class VideoPreviewBackListener implements View.OnClickListener {
    public final VideoPreviewActivity activity;

    public VideoPreviewBackListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
