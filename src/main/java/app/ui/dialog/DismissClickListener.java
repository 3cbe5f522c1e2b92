/*
 * Click handler that dismisses a dialog and, when finishActivity is true, also finishes the given
 * activity; the dialog is dismissed first in either case.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean finishActivity;
    public final Activity activity;

    public DismissClickListener(AlertDialog dialog, boolean finishActivity, Activity activity) {
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (finishActivity) {
            activity.finish();
        }
    }
}
