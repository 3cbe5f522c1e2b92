/*
 * Lists music items in a RecyclerView and, on a tap, either returns an already downloaded mp3 to
 * the calling activity or downloads it into the app's Ringtone folder. onBindViewHolder() derives
 * each row's local path from the item name and shows either the use icon or the download icon,
 * depending on whether that file exists. A tap on the row goes to DownloadClickListener, which
 * starts the download and hands progress and completion to its two inner listeners. Those
 * listeners change the row only while its holder still shows the same item, and the adapter-wide
 * downloading flag blocks a second download or a selection while one runs.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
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

import app.model.ExtendedInfo;
import app.ui.dialog.DialogUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;

import java.io.File;
import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the selection result and is finished once a file is chosen; it also supplies the
     * resources used for the thumbnails.
     */
    public Activity activity;
    /**
     * Read by position during binding, and searched with indexOf() by the download listeners to
     * find where an item sits now.
     */
    public ArrayList<ExtendedInfo> items;
    /**
     * Shared by every row, so at most one download runs at a time across the whole list. It is set
     * when a download starts and cleared in DownloadFinishedListener.onDownloadComplete() and
     * onError().
     */
    public boolean downloading = false;

    public MusicAdapter(Activity activity, ArrayList<ExtendedInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_musicmp3, parent, false));
        }

        return null;
    }

    @Override
    @SuppressLint({"WrongConstant", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder musicHolder = (MusicViewHolder) holder;

        ExtendedInfo item = items.get(position);
        // Names carry %20 for spaces, and the result serves as both the shown title and the file
        // name, e.g. "My%20Song" shows as "My Song" and is stored as "My Song.mp3".
        String fileName = item.name.replaceAll("%20", " ");
        musicHolder.titleText.setText(fileName);

        // Must match the folder and file name used in DownloadClickListener.onClick(), because
        // whether this file exists decides the row's icons and what a tap does.
        final String path = DialogUtils.buildAppFolder("Ringtone") + fileName + ".mp3";
        final File file = new File(path);

        // Both branches set all four views because holders are reused, and a view left unset could
        // keep another row's progress bar or icon.
        if (file.exists()) {
            musicHolder.useIcon.setVisibility(View.VISIBLE);
            musicHolder.progressBar.setVisibility(View.GONE);
            musicHolder.percentageText.setVisibility(View.GONE);
            musicHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            musicHolder.useIcon.setVisibility(View.GONE);
            musicHolder.progressBar.setVisibility(View.GONE);
            musicHolder.percentageText.setVisibility(View.GONE);
            musicHolder.downloadIcon.setVisibility(View.VISIBLE);
        }

        // Selecting a downloaded file passes its path back under the key musicPath and closes the
        // activity; it is refused while any row is downloading.
        musicHolder.useIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading) {
                    Toast.makeText(activity, "Please wait until another download is complete.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, VideoPreviewActivity.class);
                    intent.putExtra("musicPath", path);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

        // Resets the bar so a recycled holder does not show the percentage of another row's
        // download.
        musicHolder.progressBar.setMax(100);
        musicHolder.progressBar.setProgress(0);

        // item.icon is used as a drawable resource id.
        musicHolder.thumbnailView.setImageDrawable(activity.getResources().getDrawable(item.icon));

        // A new listener on each bind captures this row's file, path and item, so a tap acts on
        // the item the holder shows now.
        musicHolder.itemLayout.setOnClickListener(new DownloadClickListener(this, file, path, musicHolder, item, fileName));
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
     * Looks up the row's views once per inflated layout, so binding and the download callbacks can
     * switch their visibility directly.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public ImageView downloadIcon;
        public ImageView thumbnailView;
        public ImageView useIcon;
        public LinearLayout itemLayout;
        public ProgressBar progressBar;
        public TextView percentageText;
        public TextView titleText;

        public MusicViewHolder(@NonNull View view) {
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
     * Handles a row tap with three outcomes in order: refuse while another download runs, return
     * the file if it already exists, or else start downloading it. file.exists() is checked at tap
     * time, so a file that appeared after binding is returned rather than downloaded again.
     */
    public class DownloadClickListener implements View.OnClickListener {
        private final MusicAdapter adapter;
        private final File file;
        private final String path;
        private final ExtendedInfo info;
        private final String title;
        private final MusicViewHolder holder;

        public DownloadClickListener(MusicAdapter adapter, File file, String path, MusicViewHolder holder, ExtendedInfo item, String fileName) {
            this.adapter = adapter;
            this.file = file;
            this.path = path;
            this.holder = holder;
            this.info = item;
            this.title = fileName;
        }

        @Override
        public void onClick(View v) {
            if (adapter.downloading) {
                Toast.makeText(adapter.activity, "Please wait until another download is complete.", Toast.LENGTH_SHORT).show();
            } else if (file.exists()) {
                Intent intent = new Intent(adapter.activity, VideoPreviewActivity.class);
                intent.putExtra("musicPath", path);
                adapter.activity.setResult(Activity.RESULT_OK, intent);
                adapter.activity.finish();
            } else {
                holder.useIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.percentageText.setVisibility(View.VISIBLE);
                holder.downloadIcon.setVisibility(View.GONE);
                // Set before the request starts, so a tap on any row during the download takes the
                // first branch; only DownloadFinishedListener clears it.
                adapter.downloading = true;

                String url = info.mp3Url;
                String destinationDirectory = DialogUtils.buildAppFolder("Ringtone");
                // Gives the same folder and name as the path built in onBindViewHolder(), so the
                // finished file passes the file.exists() check on the next bind or tap.
                String fileName = title + ".mp3";

                DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(url, destinationDirectory, fileName);

                DownloadRequest task = new DownloadRequest(downloadRequest);

                // Progress is delivered through this field, since start() takes only the
                // completion listener.
                task.onProgressListener = new DownloadProgressListener(this);

                task.start(new DownloadFinishedListener(this));
            }
        }

        /**
         * Turns byte counts into a whole percent for the row's text and progress bar, whose
         * maximum was set to 100 during binding.
         */
        public class DownloadProgressListener implements OnProgressListener {
            private final DownloadClickListener view;

            public DownloadProgressListener(DownloadClickListener view) {
                this.view = view;
            }

            @Override
            public void onProgress(Progress progress) {
                // Multiplying before dividing keeps whole percents. For example, currentBytes 512
                // and totalBytes 2048 give 51200 / 2048 = 25, while 512 / 2048 * 100 would give 0.
                long percentage = progress.currentBytes * 100L / progress.totalBytes;
                System.out.println(percentage);

                // The holder may have been recycled for another row while the download runs.
                if (view.holder.getAdapterPosition() == view.adapter.items.indexOf(view.info)) {
                    view.holder.percentageText.setText(percentage + "%");
                    view.holder.progressBar.setProgress((int) percentage);
                }
            }
        }

        /**
         * Ends the download for the whole adapter on both success and failure, and changes the
         * row's views only if the holder's adapter position still equals the item's index in
         * items.
         */
        public class DownloadFinishedListener implements OnDownloadListener {
            private final DownloadClickListener view;

            public DownloadFinishedListener(DownloadClickListener view) {
                this.view = view;
            }

            @Override
            public void onDownloadComplete() {
                // Clears the shared flag so other rows can download again. This row then shows
                // only the use icon, if its holder still shows it.
                view.adapter.downloading = false;
                // indexOf() returns the first equal element, so with two equal items in the list
                // only the first one's position can match.
                if (view.holder.getAdapterPosition() == view.adapter.items.indexOf(view.info)) {
                    view.holder.useIcon.setVisibility(View.VISIBLE);
                    view.holder.progressBar.setVisibility(View.GONE);
                    view.holder.percentageText.setVisibility(View.GONE);
                    view.holder.downloadIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Error error) {
                // A failed download frees the list and shows this row's download icon again.
                view.adapter.downloading = false;
                if (view.holder.getAdapterPosition() == view.adapter.items.indexOf(view.info)) {
                    // The use icon stays hidden, as it was set when the download began, so the row
                    // looks undownloaded again.
                    view.holder.progressBar.setVisibility(View.GONE);
                    view.holder.percentageText.setVisibility(View.GONE);
                    view.holder.downloadIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
