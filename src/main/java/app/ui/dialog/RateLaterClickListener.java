/*
 * Rate-later button handler: dismisses the dialog, advances the stored rateCount, and finishes the
 * activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

public final class RateLaterClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Activity activity;

    public RateLaterClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Increments rateCount but wraps 3 back to 1: 1 becomes 2, 2 becomes 3, 3 becomes 1.
        AppPreferences.putInt("rateCount", AppPreferences.getRateCount() != 3 ? AppPreferences.getRateCount() + 1 : 1);
        activity.finish();
    }
}
