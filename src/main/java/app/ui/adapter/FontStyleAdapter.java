/*
 * Supplies font previews to an AdapterView. Each row shows "Aa" in the typeface built from the
 * asset path in a TaggedToggle's tag, and shows a selected icon when that entry is checked. The
 * fonts list starts empty and is filled by callers; getCount, getItem and getFont all read it by
 * position, and getView reuses row views through a holder kept in the view's tag.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.model.TaggedToggle;

import java.util.ArrayList;

public final class FontStyleAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public ArrayList<TaggedToggle> fonts = new ArrayList<>();

    public class FontStyleViewHolder {
        public ImageView selectedIcon;
        public TextView previewText;
    }

    @Override
    public Object getItem(int i) {
        return this.fonts.get(i);
    }

    public FontStyleAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public TaggedToggle getFont(int position) {
        return this.fonts.get(position);
    }

    @Override
    public int getCount() {
        return this.fonts.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FontStyleViewHolder fontStyleViewHolder;
        // A new row view is inflated and its holder stored in the tag once; a recycled view hands
        // back that holder, so findViewById runs only on inflation.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_font, null);
            fontStyleViewHolder = new FontStyleViewHolder();
            fontStyleViewHolder.previewText = view.findViewById(R.id.txt_font_style);
            fontStyleViewHolder.selectedIcon = view.findViewById(R.id.iv_selected);
            view.setTag(fontStyleViewHolder);
        } else {
            fontStyleViewHolder = (FontStyleViewHolder) view.getTag();
        }
        // An exception here, such as one from createFromAsset for a path that isn't in the assets,
        // is swallowed; the row is still returned with whatever typeface and icon state its view
        // last had.
        try {
            fontStyleViewHolder.previewText.setText("Aa");
            fontStyleViewHolder.previewText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), this.fonts.get(position).tag));
            if (this.fonts.get(position).checked) {
                fontStyleViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                fontStyleViewHolder.selectedIcon.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
        }
        return view;
    }
}
