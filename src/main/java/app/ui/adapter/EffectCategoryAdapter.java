/*
 * Shows categories as icon-and-label rows in a RecyclerView and reports taps by position through
 * the ItemClickListener given to the constructor. getItemViewType returns 0 for every position, so
 * each row is inflated from item_effect_category and bound by the single branch in
 * onBindViewHolder. Icons load through Glide from each item's icon, with a default icon requested
 * as the thumbnail.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;

import app.model.IdLabel;
import app.ui.listener.ItemClickListener;

import java.util.ArrayList;

public class EffectCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<IdLabel> items;
    public Activity activity;
    public ItemClickListener listener;

    public class EffectCategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public LinearLayout container;

        public EffectCategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgIcon);
            container = itemView.findViewById(R.id.llMain);
            title = itemView.findViewById(R.id.tvName);
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            int height = itemView.getResources().getDisplayMetrics().heightPixels;
            // Sized once per holder, not per bind: the icon is a sixth of the screen width, e.g.
            // 1080 px gives 180 px.
            image.getLayoutParams().width = width / 6;
        }
    }

    public EffectCategoryAdapter(Activity activity, ArrayList<IdLabel> items, ItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        int viewType = getItemViewType(index);
        if (viewType == 0) {
            final EffectCategoryViewHolder holder = (EffectCategoryViewHolder) viewHolder;
            final IdLabel item = items.get(index);
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(item.icon);
            requestBuilder.thumbnail(Glide.with(activity).load(R.drawable.ic_default_icon));
            requestBuilder.into(holder.image);
            // Only the "%20" escape becomes a space, e.g. "Love%20Songs" shows as "Love Songs";
            // other percent escapes stay as they are.
            holder.title.setText(item.label.replaceAll("%20", " "));
            // The click reports the index this row was bound at; each rebind installs a new
            // listener with the new index.
            final int position = index;
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect_category, parent, false);
            return new EffectCategoryViewHolder(itemView);
        }

        // Only reached for a view type other than 0, which getItemViewType does not return.
        return null;
    }
}
