/*
 * Shows the .mp4 files from the WhatsApp status folder on external storage as a two-column grid,
 * reusing the image list layouts. onCreateView builds the grid and hands the folder listing to
 * VideoLoadTask. That task keeps .mp4 names off the main thread, then appends them to items and
 * refreshes the adapter. Each row shows a Glide thumbnail with the iv_videothumb view made
 * visible. A tap opens StatusViewrActivity with every path, the tapped position and type false.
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

public class VideoFragment extends Fragment {

    public RecyclerView recyclerView;
    public VideoAdapter adapter;

    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_image, container, false);
        emptyView = view.findViewById(R.id.tv_empty_data);
        recyclerView = view.findViewById(R.id.rl_images);
        adapter = new VideoAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // A new empty list on each view creation keeps a recreated view from showing the same
        // entries twice.
        items = new ArrayList<VideoItem>();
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

                VideoLoadTask task = new VideoLoadTask(this, files, names);

                task.execute();
            }
        }
        return view;
    }

    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.adepter_image_list_status, parent, false
                    )
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            FragmentActivity activity = VideoFragment.this.getActivity();
            // Glide is given the video file's path and draws the thumbnail into the row's image
            // view.
            Glide.with(activity)
                    .load(items.get(position).path)
                    .into(holder.imageView);
            // The shared row layout serves both lists; only this video list makes iv_videothumb
            // visible.
            holder.thumbView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every path in grid order, so position points at the tapped
                    // file; type false marks the video case.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++){
                        arrayList.add(items.get(i).path);
                    }
                    VideoFragment.this.startActivity(new Intent(VideoFragment.this.getActivity(), StatusViewrActivity.class).putExtra("stringArrayList",arrayList).putExtra("position",position).putExtra("type",false));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the current items field, which onCreateView replaces and the task appends to.
            return items.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;
            public ImageView thumbView;

            public VideoViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_image);
                thumbView = itemView.findViewById(R.id.iv_videothumb);
                CardView cardView = itemView.findViewById(R.id.cardview);
            }
        }
    }

    /**
     * Holds only the path; the name and type arguments are not stored.
     */
    public class VideoItem {
        public String path;

        public VideoItem(String path, String name, int type) {
            this.path = path;
        }
    }
}
