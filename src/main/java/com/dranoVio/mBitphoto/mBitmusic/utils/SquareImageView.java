/*
 * Image view that measures normally and then sets its height equal to its measured width, so it is
 * always square and sized by its width.
 */
package com.dranoVio.mBitphoto.mBitmusic.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context c, AttributeSet set) {
        super(c, set);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        setMeasuredDimension(widthSize, widthSize);
    }
}
