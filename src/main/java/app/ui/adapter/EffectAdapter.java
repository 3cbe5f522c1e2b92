/*
 * Shows a RecyclerView row for each CodeMessage, with an icon loaded by Glide from its icon field
 * and a title from its name. All positions use view type 0, which onCreateViewHolder maps to an
 * EffectViewHolder inflated from item_effect. A tap on a row's container reports the bound
 * position to the ItemClickListener passed in. items is held by reference, so getItemCount and
 * binding read the caller's own list.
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

import app.model.CodeMessage;
import app.ui.listener.ItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;

import java.util.ArrayList;

public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CodeMessage> items;
    public Activity activity;
    public ItemClickListener listener;

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public EffectViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.imgIcon);
            container = view.findViewById(R.id.llMain);
            title = view.findViewById(R.id.tvName);

            int wi = view.getResources().getDisplayMetrics().widthPixels;
            int hi = view.getResources().getDisplayMetrics().heightPixels;

            // Only the icon width is set, to one sixth of the screen width, e.g. 180 px on a 1080
            // px screen. The height stays as the layout gives it.
            icon.getLayoutParams().width = wi / 6;
        }
    }

    public EffectAdapter(Activity activity, ArrayList<CodeMessage> items, ItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EffectAdapter.EffectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EffectAdapter.EffectViewHolder effectViewHolder = (EffectAdapter.EffectViewHolder) holder;
        final CodeMessage item = items.get(position);

        // item.icon goes straight to Glide, which also accepts a drawable resource id. The default
        // icon is shown as a thumbnail while it loads.
        RequestBuilder<Drawable> iv = Glide.with(activity).load(item.icon);
        iv.thumbnail(Glide.with(activity).load(R.drawable.ic_default_icon));
        iv.into(effectViewHolder.icon);

        // Each "%20" in the name becomes a space.
        effectViewHolder.title.setText(item.name.replaceAll("%20", " "));
        effectViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
