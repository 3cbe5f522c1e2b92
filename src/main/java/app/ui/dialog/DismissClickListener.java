package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import h.b.c.j_2;

/**
 * Dismisses the dialog and, if asked, also finishes the activity.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final j_2 dialog;
    public final boolean finishActivity;
    public final Activity activity;

    public DismissClickListener(j_2 dialog, boolean finishActivity, Activity activity) {
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog is no longer showing when the activity finishes.
        dialog.dismiss();
        if (finishActivity) {
            activity.finish();
        }
    }
}
