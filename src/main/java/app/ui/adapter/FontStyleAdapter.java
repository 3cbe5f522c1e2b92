package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * ListView adapter for font choices. Each row previews "Aa" in its font and marks the selected
 * one. The caller fills fonts, which starts empty.
 */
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
        return (TaggedToggle) this.fonts.get(i);
    }

    @SuppressLint("WrongConstant")
    public FontStyleAdapter(Activity activity2) {
        this.activity = activity2;
        // "layout_inflater" is the LAYOUT_INFLATER_SERVICE name. The lint suppression covers
        // passing it as a plain string.
        this.inflater = (LayoutInflater) activity2.getSystemService("layout_inflater");
    }

    public TaggedToggle getFont(int i2) {
        return this.fonts.get(i2);
    }

    @Override
    public int getCount() {
        return this.fonts.size();
    }


    @Override
    public long getItemId(int i2) {
        return (long) i2;
    }

    @Override
    public View getView(int i2, View view, ViewGroup viewGroup) {
        View view2 = view;
        FontStyleViewHolder fontStyleViewHolder;
        // A recycled row keeps its holder in the view tag, so the view lookups happen only on
        // first inflation.
        if (view == null) {
            view2 = this.inflater.inflate(R.layout.item_font, null);
            fontStyleViewHolder = new FontStyleViewHolder();
            fontStyleViewHolder.previewText = view2.findViewById(R.id.txt_font_style);
            fontStyleViewHolder.selectedIcon = view2.findViewById(R.id.iv_selected);
            view2.setTag(fontStyleViewHolder);
        } else {
            fontStyleViewHolder = (FontStyleViewHolder) view.getTag();
        }
        // If the font asset cannot be opened, the exception is dropped. The text is already "Aa",
        // but the typeface and the selection mark keep their previous state.
        try {
            fontStyleViewHolder.previewText.setText("Aa");
            fontStyleViewHolder.previewText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), this.fonts.get(i2).tag));
            if (this.fonts.get(i2).checked) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                fontStyleViewHolder.selectedIcon.setVisibility(0);
            } else {
                fontStyleViewHolder.selectedIcon.setVisibility(8);
            }
        } catch (Exception unused) {
        }
        return view2;
    }
}
