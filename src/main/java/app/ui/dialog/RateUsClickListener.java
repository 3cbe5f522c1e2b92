/*
 * Rate-us button handler that opens the app's store listing, trying the market scheme first and a
 * web URL second, then records rateUs as true and resets rateCount to 0.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

public final class RateUsClickListener implements View.OnClickListener {

    public final Activity activity;
    public final AlertDialog dialog;

    public RateUsClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + activity.getPackageName()));
        // These flags open the store in a separate task kept out of this app's history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
            dialog.dismiss();
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + activity.getPackageName())));
            dialog.dismiss();
        }
        // Preferences are updated after the launch attempt, whichever route was taken.
        AppPreferences.editor = AppPreferences.prefs.edit();
        AppPreferences.editor.putBoolean("rateUs", true);
        AppPreferences.editor.commit();
        AppPreferences.putInt("rateCount", 0);
    }
}
