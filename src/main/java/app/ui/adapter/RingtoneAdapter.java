/*
 * Lists ringtones in a RecyclerView, downloads a tapped one into the app's Ringtone folder and
 * opens a player activity for a file already downloaded. onBindViewHolder() builds each row's
 * local mp3 path from the item name and shows either the use icon or the download icon, depending
 * on whether that file exists. RingtoneClickListener rebuilds the path from the position it
 * captured, then refuses, opens the player, or starts a download whose progress and result its two
 * inner listeners handle. Those listeners update the row only while the holder's adapter position
 * equals the captured position, and the shared downloading flag allows one download at a time.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemRecord;
import app.ui.dialog.DialogUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.RingtonePlayerActivity;

import java.io.File;
import java.util.ArrayList;

public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Indexed by position both during binding and later in RingtoneClickListener, which reads the
     * item again at tap time.
     */
    public ArrayList<ItemRecord> items;
    /**
     * Shared by every row, so at most one download runs at a time across the list. It is set when
     * a download starts and cleared in RingtoneFinishedListener.onDownloadComplete() or
     * onError().
     */
    public boolean downloading = false;

    public RingtoneAdapter(Activity activity, ArrayList<ItemRecord> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RingtoneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RingtoneViewHolder ringtoneHolder = (RingtoneViewHolder) holder;

        // The item's icon is used as a drawable resource id.
        ringtoneHolder.thumbnailView.setImageDrawable(activity.getResources().getDrawable(items.get(position).icon));

        // %20 becomes a space, e.g. "Bell%20Tone" is shown as "Bell Tone" and saved as "Bell
        // Tone.mp3".
        String fileName = items.get(position).name.replaceAll("%20", " ");
        ringtoneHolder.titleText.setText(fileName);

        // Same folder and naming as the download in RingtoneClickListener, so this existence check
        // reflects a finished download.
        final String path = DialogUtils.buildAppFolder("Ringtone") + fileName + ".mp3";
        final File file = new File(path);
        // Each branch sets all four views because holders are recycled and may still show another
        // row's state.
        if (file.exists()) {
            ringtoneHolder.useIcon.setVisibility(View.VISIBLE);
            ringtoneHolder.progressBar.setVisibility(View.GONE);
            ringtoneHolder.percentageText.setVisibility(View.GONE);
            ringtoneHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            ringtoneHolder.useIcon.setVisibility(View.GONE);
            ringtoneHolder.progressBar.setVisibility(View.GONE);
            ringtoneHolder.percentageText.setVisibility(View.GONE);
            ringtoneHolder.downloadIcon.setVisibility(View.VISIBLE);
        }

        // Selecting a ringtone starts RingtonePlayerActivity with the path under ringtonePath and
        // leaves this activity open; it is refused while any row downloads.
        ringtoneHolder.useIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading) {
                    Toast.makeText(activity, "Please wait until another download is complete.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, RingtonePlayerActivity.class);
                    intent.putExtra("ringtonePath", path);
                    activity.startActivity(intent);
                }
            }
        });

        // Cleared so a reused holder starts at 0 rather than at another row's progress.
        ringtoneHolder.progressBar.setMax(100);
        ringtoneHolder.progressBar.setProgress(0);

        // The listener stores the bind position and the holder, not the item, so the item is
        // looked up again when tapped.
        ringtoneHolder.itemLayout.setOnClickListener(new RingtoneClickListener(this, position, ringtoneHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    /**
     * Looks up the row's views once, so binding and the download callbacks can switch their
     * visibility directly.
     */
    public class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public ImageView downloadIcon;
        public ImageView thumbnailView;
        public ImageView useIcon;
        public LinearLayout itemLayout;
        public ProgressBar progressBar;
        public TextView percentageText;
        public TextView titleText;

        public RingtoneViewHolder(@NonNull View view) {
            super(view);
            downloadIcon = view.findViewById(R.id.imgDownload);
            thumbnailView = view.findViewById(R.id.imgThumbnail);
            useIcon = view.findViewById(R.id.imgUse);
            itemLayout = view.findViewById(R.id.llMain);
            progressBar = view.findViewById(R.id.progressBar);
            percentageText = view.findViewById(R.id.tvPercentage);
            titleText = view.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Handles a row tap: reads the item at the stored position, then refuses while any download
     * runs, opens the player if the mp3 exists, or else downloads it.
     */
    public class RingtoneClickListener implements View.OnClickListener {
        private final RingtoneAdapter adapter;
        private final int position;
        private final RingtoneViewHolder holder;

        public RingtoneClickListener(RingtoneAdapter adapter, int position, RingtoneViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Reads the item at tap time, using the position stored at bind time.
            ItemRecord item = adapter.items.get(position);
            String fileName = item.name.replaceAll("%20", " ");
            // Sets the title to the same text onBindViewHolder() gave it.
            holder.titleText.setText(fileName);

            final String path = DialogUtils.buildAppFolder("Ringtone") + fileName + ".mp3";
            final File file = new File(path);
            // The downloading check comes first, so even an existing file cannot be opened while
            // another row downloads.
            if (adapter.downloading) {
                Toast.makeText(adapter.activity, "Please wait until another download is complete.", Toast.LENGTH_SHORT).show();
            } else if (file.exists()) {
                Intent intent = new Intent(adapter.activity, RingtonePlayerActivity.class);
                intent.putExtra("ringtonePath", path);
                adapter.activity.startActivity(intent);
            } else {

                holder.useIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.percentageText.setVisibility(View.VISIBLE);
                holder.downloadIcon.setVisibility(View.GONE);
                // Set before the request starts; only RingtoneFinishedListener clears it.
                adapter.downloading = true;

                // item.mp3Url is passed as the URL, while name gives the file name.
                String url = item.mp3Url;
                String destinationDirectory = DialogUtils.buildAppFolder("Ringtone");
                // Gives the name the path above expects, e.g. "Bell Tone.mp3", so the finished
                // file passes the existence check.
                String fileName2 = fileName + ".mp3";

                DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(url, destinationDirectory, fileName2);

                // Initialise the download task
                DownloadRequest task = new DownloadRequest(downloadRequest);

                // Set the download progress listener
                task.onProgressListener = new RingtoneProgressListener(this);

                // start() takes only the completion listener; progress arrives through the field
                // set above.
                task.start(new RingtoneFinishedListener(this));
            }
        }

        /**
         * Converts byte counts to a whole percent for the row's text and bar, whose maximum was
         * set to 100 during binding.
         */
        public class RingtoneProgressListener implements OnProgressListener {
            private final RingtoneClickListener clickListener;

            public RingtoneProgressListener(RingtoneClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onProgress(Progress progress) {
                // Multiplying before dividing keeps whole percents. For example, currentBytes 300
                // and totalBytes 1200 give 30000 / 1200 = 25, while dividing first would give 0.
                long percentage = progress.currentBytes * 100L / progress.totalBytes;
                System.out.println(percentage);

                // The holder may have been recycled for another row while the download runs.
                if (clickListener.holder.getAdapterPosition() == clickListener.position) {
                    clickListener.holder.percentageText.setText(String.valueOf(percentage) + "%");
                    clickListener.holder.progressBar.setProgress((int) percentage);
                }
            }
        }

        /**
         * Clears the shared flag on both success and failure, then updates the row only if its
         * holder still sits at the captured position.
         */
        public class RingtoneFinishedListener implements OnDownloadListener {
            private final RingtoneClickListener clickListener;

            public RingtoneFinishedListener(RingtoneClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onDownloadComplete() {
                // Clears the shared flag so other rows can download again. This row then shows
                // only the use icon, if its holder still shows it.
                clickListener.adapter.downloading = false;
                if (clickListener.holder.getAdapterPosition() == clickListener.position) {
                    clickListener.holder.useIcon.setVisibility(View.VISIBLE);
                    clickListener.holder.progressBar.setVisibility(View.GONE);
                    clickListener.holder.percentageText.setVisibility(View.GONE);
                    clickListener.holder.downloadIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Error error) {
                // A failed download frees the list again and shows this row's download icon.
                clickListener.adapter.downloading = false;
                if (clickListener.holder.getAdapterPosition() == clickListener.position) {
                    // The use icon stays hidden, as set when the download began, so the row looks
                    // undownloaded again.
                    clickListener.holder.progressBar.setVisibility(View.GONE);
                    clickListener.holder.percentageText.setVisibility(View.GONE);
                    clickListener.holder.downloadIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
