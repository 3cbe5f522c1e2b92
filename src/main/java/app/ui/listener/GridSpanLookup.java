/*
 * Span size lookup for a GridLayoutManager used by VideoWithCategryActivity. Every case returns 6,
 * so each position takes a span of 6 whatever its remainder modulo 5.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoWithCategryActivity;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public GridSpanLookup(VideoWithCategryActivity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        switch (position % 5) {
            case 0:
            case 1:
                return 6;
            case 2:
            case 3:
                return 6;
            case 4:
                return 6;
        }
        return 6;
    }
}
