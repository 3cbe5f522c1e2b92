/*
 * On a click, closes the activity's watermark dialog and then saves the video.
 */
package app.ui.listener;

import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.middleavtivity;

public class AdLoadClickListener implements View.OnClickListener {
    public final middleavtivity middleActivity;

    public AdLoadClickListener(middleavtivity middleActivity) {
        this.middleActivity = middleActivity;
    }

    @Override
    public void onClick(View v) {
        middleActivity.watermarkDialog.dismiss();
        // rewardEnabled is read when the click happens, not when the listener was built.
        middleActivity.saveVideo(middleActivity.rewardEnabled);
    }
}
