/*
 * When the dialog it is attached to is cancelled, for example with the back key, it runs the
 * middleavtivity's own back-press handling.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dranoVio.mBitphoto.mBitmusic.activity.middleavtivity;

public class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    public final middleavtivity activity;

    public DismissOnCancelListener(middleavtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
