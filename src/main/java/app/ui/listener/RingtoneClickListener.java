/*
 * As a HomeActivity.AdCallback, its onAdClosed starts RingtoneCreationActivity from the home
 * activity. When it is HomeActivity's pendingAction, it runs before the next interstitial is
 * requested.
 */
package app.ui.listener;

import android.content.Intent;

import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.RingtoneCreationActivity;

public class RingtoneClickListener implements HomeActivity.AdCallback {
    public final HomeActivity activity;

    public RingtoneClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, RingtoneCreationActivity.class));
    }
}
