/*
 * Applies the style picked in a dialog list to the activity's text view, records the choice in
 * fontStyleIndex, redraws the view and dismisses the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.graphics.Typeface;

import com.dranoVio.mBitphoto.mBitmusic.activity.AddTextActivity;

public class TextStyleDialogListener implements DialogInterface.OnClickListener {
    public final AddTextActivity activity;

    public TextStyleDialogListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which is the tapped item's index. 1 gives bold, 2 italic and 3 bold italic. Any other
        // value, such as 0 or a negative button code, gives normal and stores 0.
        switch (which) {

            case 1:
                activity.fontStyleIndex = 1;
                // The two-argument setTypeface keeps the current family and may fake bold or
                // italic when the family lacks that style.
                activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.BOLD);
                activity.textView.invalidate();

                activity.dismissDialog();
                return;
            case 2:
                activity.fontStyleIndex = 2;
                activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.ITALIC);
                activity.textView.invalidate();

                activity.dismissDialog();
                return;
            case 3:
                activity.fontStyleIndex = 3;
                activity.textView.setTypeface(activity.textView.getTypeface(), Typeface.BOLD_ITALIC);
                activity.textView.invalidate();

                activity.dismissDialog();
                return;
            default:
                activity.fontStyleIndex = 0;
                // For the normal case, Typeface.create builds a plain variant of the current
                // family, and setTypeface uses it as given.
                activity.textView.setTypeface(Typeface.create(activity.textView.getTypeface(), Typeface.NORMAL));
                activity.textView.invalidate();

                activity.dismissDialog();
        }
    }
}
