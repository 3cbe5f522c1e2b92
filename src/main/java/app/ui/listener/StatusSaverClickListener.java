/*
 * As a HomeActivity.AdCallback, its onAdClosed starts StatusSaverActivity from the home activity.
 * When it is HomeActivity's pendingAction, it runs before the next interstitial is requested.
 */
package app.ui.listener;

import android.content.Intent;

import com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity.StatusSaverActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;

public class StatusSaverClickListener implements HomeActivity.AdCallback {
    public final HomeActivity activity;

    public StatusSaverClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, StatusSaverActivity.class));
    }
}
