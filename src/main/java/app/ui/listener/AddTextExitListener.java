/*
 * Sends each click to the onBackPressed of the activity given as the second constructor argument.
 * The first argument is not kept.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.AddTextActivity;

public class AddTextExitListener implements View.OnClickListener {
    public final Activity activity;

    public AddTextExitListener(AddTextActivity addTextActivity, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
