/*
 * Shows themes as icon-and-label rows and passes each tap, with the row's bound position, to an
 * ItemClickListener given by the caller. Icons load through Glide from item.icon and labels have
 * %20 replaced by spaces; the adapter itself keeps no selection state.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.IndexedLabel;
import app.ui.listener.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<IndexedLabel> items;
    /**
     * Receives every row tap; the adapter does nothing else on a click.
     */
    public ItemClickListener listener;

    public ThemeAdapter(Activity activity, ArrayList<IndexedLabel> items, ItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            return new ThemeViewHolder(convertView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ThemeViewHolder themeHolder = (ThemeViewHolder) holder;

        IndexedLabel item = items.get(position);
        // The request is tied to the activity, so Glide follows its lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(item.icon);
        // default icon request attached to the builder
        requestBuilder.thumbnail(Glide.with(activity).load(R.drawable.ic_default_icon));
        requestBuilder.into(themeHolder.iconView);

        // e.g. "Night%20Sky" is shown as "Night Sky".
        themeHolder.nameText.setText(item.label.replaceAll("%20", " "));

        themeHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value passed to this bind and captured by the anonymous
                // listener, not looked up again at tap time.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public LinearLayout itemLayout;
        public TextView nameText;

        public ThemeViewHolder(@NonNull View view) {
            super(view);

            iconView = view.findViewById(R.id.imgIcon);
            itemLayout = view.findViewById(R.id.llMain);
            nameText = view.findViewById(R.id.tvName);

            int widthPixels = view.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = view.getResources().getDisplayMetrics().heightPixels;

            // The icon is one sixth of the screen width, e.g. 180 px on a 1080 px wide display;
            // its height is left to the layout.
            iconView.getLayoutParams().width = (int) (widthPixels / 6.0d);
        }
    }
}
