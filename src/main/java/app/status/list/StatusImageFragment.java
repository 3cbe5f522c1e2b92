/*
 * Shows the image files from the WhatsApp status folder on external storage as a two-column grid
 * of thumbnails. onCreateView builds the grid and hands the folder listing to StatusLoadTask. That
 * task keeps names ending in .jpg or gif off the main thread, then appends them to items and
 * refreshes the adapter. The adapter reads items for every row. A tap opens StatusViewrActivity
 * with every path, the tapped position and type true.
 */
package app.status.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity.StatusViewrActivity;

import java.io.File;
import java.util.ArrayList;

public class StatusImageFragment extends Fragment {

    public RecyclerView recyclerView;
    public StatusImageAdapter adapter;

    public ArrayList<StatusItem> items = new ArrayList<StatusItem>();

    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_image, container, false);
        emptyView = view.findViewById(R.id.tv_empty_data);
        recyclerView = view.findViewById(R.id.rl_images);
        adapter = new StatusImageAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // A new empty list on each view creation keeps a recreated view from showing the same
        // entries twice.
        items = new ArrayList<StatusItem>();
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
        // If the folder is missing or unreadable, no task runs, the grid stays empty and emptyView
        // keeps the visibility set in the layout.
        if (file.exists()) {
            File[] files = file.listFiles();
            // The folder may exist but still be unreadable.
            if (files != null) {
                int i = files.length;
                // One-slot array that the task uses as scratch space; it writes each matched
                // file's full path into slot 0.
                String[] names = {""};

                StatusLoadTask task = new StatusLoadTask(this, files, names);

                task.execute();
            }
        }
        return view;
    }

    public class StatusImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.adepter_image_list_status, parent, false
                    )
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder p0, final int position) {
            ImageViewHolder holder = (ImageViewHolder) p0;
            FragmentActivity activity = StatusImageFragment.this.getActivity();
            // Glide loads the thumbnail from the file path into the row's image view.
            Glide.with(activity)
                    .load(items.get(position).path)
                    .into(holder.imageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every path in grid order, so position, the tapped index,
                    // points at the same file in that list. Type true marks the image case.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++){
                        arrayList.add(items.get(i).path);
                    }
                    StatusImageFragment.this.startActivity(new Intent(StatusImageFragment.this.getActivity(), StatusViewrActivity.class).putExtra("stringArrayList",arrayList).putExtra("position",position).putExtra("type",true));
                }
            });
        }

        @Override
        public int getItemCount() {
            // This reads the field itself, so it follows the list replaced in onCreateView.
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_image);
                CardView cardView = itemView.findViewById(R.id.cardview);
            }
        }
    }

    /**
     * Holds only the path; the name and type arguments are not stored.
     */
    public class StatusItem {
        public String path;

        public StatusItem(String path, String name, int type) {
            this.path = path;
        }
    }
}
