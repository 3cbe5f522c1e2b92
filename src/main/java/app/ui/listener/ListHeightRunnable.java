/*
 * Copies mainLayout's current laid-out height into its layout params as a fixed pixel value. It
 * must run after layout, because getHeight() returns 0 before then.
 */
package app.ui.listener;

import android.view.ViewGroup;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;

public class ListHeightRunnable implements Runnable {

    public final VideoPreviewActivity activity;

    public ListHeightRunnable(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = activity.mainLayout.getLayoutParams();
        int height = activity.mainLayout.getHeight();
        params.height = height;
    }
}
