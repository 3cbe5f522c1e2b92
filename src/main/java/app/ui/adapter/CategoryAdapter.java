/*
 * Shows a RecyclerView list of KeyValue entries, each as an icon loaded from the entry's key and a
 * title from its value. Every position reports view type 0, the only type onCreateViewHolder
 * builds, so every row is a CategoryViewHolder. A tap on a row's container goes to the
 * ItemClickListener given at construction, with the row's position.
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

import app.model.KeyValue;
import app.ui.listener.ItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<KeyValue> items;
    public Activity activity;
    public ItemClickListener listener;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public LinearLayout container;

        public CategoryViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.imgIcon);
            container = view.findViewById(R.id.llMain);
            title = view.findViewById(R.id.tvName);
            int wi = view.getResources().getDisplayMetrics().widthPixels;
            int hi = view.getResources().getDisplayMetrics().heightPixels;
            // The icon is forced square at one sixth of the screen width, so a 1080 px wide screen
            // gives a 180 × 180 px icon, whatever the layout file sets.
            icon.getLayoutParams().width = wi / 6;
            icon.getLayoutParams().height = wi / 6;

        }
    }

    public CategoryAdapter(Activity activity, ArrayList<KeyValue> items, ItemClickListener listener) {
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
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) holder;
        final KeyValue item = items.get(position);

        // An empty key means there is no image, so the icon is hidden and nothing is loaded. The
        // key must be non-null, or equals throws.
        if (item.key.equals("") || item.key.isEmpty()) {
            categoryViewHolder.icon.setVisibility(View.GONE);
        } else {
            // Glide loads the key as the image source and shows the placeholder drawable as a
            // thumbnail until the image arrives.
            RequestBuilder<Drawable> iv = Glide.with(activity).load(item.key);
            iv.thumbnail(Glide.with(activity).load(R.drawable.catagory_placeholder));
            iv.into(categoryViewHolder.icon);
        }
        // Encoded spaces in the value are turned back into spaces, e.g. "Happy%20Birthday" shows
        // as "Happy Birthday".
        categoryViewHolder.title.setText(item.value.replaceAll("%20", " "));
        categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, so the listener gets the index into
                // items that this row was bound with.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
