/*
 * Base menu row that creates and binds its own view holder; rows are selectable unless a subclass
 * overrides.
 */
package app.model;

import android.view.ViewGroup;

import app.ui.adapter.HomeMenuAdapter.MenuViewHolder;

public abstract class ListItem<T extends MenuViewHolder> {
    public boolean selected;

    public abstract void bind(T viewHolder);

    public abstract T createViewHolder(ViewGroup parent);

    public boolean isSelectable() {
        return true;
    }
}
