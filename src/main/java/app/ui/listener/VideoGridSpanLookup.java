/*
 * Gives every grid position a span size of 6, whatever the position.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoListActivity;

public class VideoGridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public VideoGridSpanLookup(VideoListActivity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        int remainder = position % 5;
        // With a grid span count of 6, each item fills a whole row.
        return 6;
    }
}
