/*
 * Non-selectable blank menu row: createViewHolder builds a plain full-width View 20dp tall, and
 * bind does nothing with it.
 */
package app.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.HomeMenuAdapter.MenuViewHolder;

public class SpacerItem extends ListItem<MenuViewHolder> {
    @Override
    public void bind(MenuViewHolder viewHolder) {
        SpacerViewHolder vh = (SpacerViewHolder) viewHolder;
    }

    @Override
    public MenuViewHolder createViewHolder(ViewGroup parent) {

        Context context = parent.getContext();

        View v = new View(context);
        int heightInDp = 20;
        // Converts dp to pixels via screen density, truncating; at density 2.75 the 20dp height
        // becomes 55px, at 1.5 it becomes 30px.
        int heightInPx = (int) (heightInDp * context.getResources().getDisplayMetrics().density);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                heightInPx));
        return new SpacerViewHolder(v);
    }


    public SpacerItem(int height) {
    }

    /**
     * Returning false keeps this gap row from being treated as a selectable entry.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }

    public static class SpacerViewHolder extends MenuViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
