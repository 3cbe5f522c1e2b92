/*
 * Callback for a clicked item view and its list position.
 */
package app.ui.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);

}
