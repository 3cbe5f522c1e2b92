/*
 * Menu row showing an icon and a title: createViewHolder inflates item_option into an
 * OptionViewHolder, and bind fills that holder, colouring the title by the inherited selected
 * flag.
 */
package app.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ui.adapter.HomeMenuAdapter.MenuViewHolder;

public class OptionItem extends ListItem<MenuViewHolder> {
    public String text;
    public Drawable icon;
    public int normalColor;
    public int selectedColor;


    /**
     * The cast requires a holder made by this class's createViewHolder; any other holder type
     * throws ClassCastException.
     */
    @Override
    public void bind(MenuViewHolder viewHolder) {
        OptionViewHolder vh = (OptionViewHolder) viewHolder;
        vh.titleView.setText(text);
        vh.iconView.setImageDrawable(icon);
        vh.titleView.setTextColor(selected ? selectedColor : normalColor);
        vh.iconView.setColorFilter(selected ? 0 : 0);
    }

    @Override
    public MenuViewHolder createViewHolder(ViewGroup parent) {
        // Passing false leaves attaching the row to the list, while the parent still supplies the
        // layout params for the inflated root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(v);
    }

    /**
     * normalColor and selectedColor are not set here and stay 0 until assigned.
     */
    public OptionItem(Drawable icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public static class OptionViewHolder extends MenuViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
