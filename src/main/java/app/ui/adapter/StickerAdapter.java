/*
 * Shows stickers as square cells and, on a tap, downloads the chosen sticker image and returns its
 * local path to the calling activity. Each item's name is both the Glide source for the cell image
 * and the download URL. A tap shows a progress dialog and downloads into the app's .Sticker folder
 * under a new time-based name. On success the path goes into the result intent under stickerPath
 * and the activity finishes, while on error only the dialog is dismissed.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NameHolder;
import app.ui.dialog.DialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<NameHolder> items;
    /**
     * Holds the result intent built in onDownloadComplete(), which sets it just before passing it
     * to setResult().
     */
    public Intent pendingIntent;

    public StickerAdapter(Activity activity, ArrayList<NameHolder> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
            return new StickerViewHolder(convertView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerHolder = (StickerViewHolder) holder;

        // Captured by the click listener, so a tap downloads the item that was bound to this row.
        final NameHolder item = items.get(position);

        // item.name is loaded as the image source, the same value that later serves as the
        // download URL.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(item.name);
        // default icon request attached to the builder
        requestBuilder.thumbnail(Glide.with(activity).load(R.drawable.ic_sticker_default));
        requestBuilder.into(stickerHolder.iconView);

        stickerHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed in both onDownloadComplete() and onError() of the
                // completion listener below.
                DialogUtils.showProgress(activity);
                // .png is generated file extension
                final String fileName = System.currentTimeMillis() + ".png";

                // The file name comes from the tap time in milliseconds, e.g. a tap at 12345 ms
                // gives "12345.png", so each tap writes a new file instead of replacing an earlier
                // one.
                String url = item.name;
                // Must be the folder that onDownloadComplete() uses to build the returned path.
                String destinationDirectory = DialogUtils.buildAppFolder(".Sticker");

                DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(url, destinationDirectory, fileName);

                // Initialise the download task
                DownloadRequest task = new DownloadRequest(downloadRequest);

                // Set the download progress listener
                task.onProgressListener = new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                    }
                };

                // Progress updates are ignored, so the dialog is the only feedback until
                // onDownloadComplete() or onError() runs.
                task.start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        DialogUtils.progressDialog.dismiss();
                        pendingIntent = new Intent(activity, VideoPreviewActivity.class);
                        // Rebuilds the path from the same folder and the captured fileName, so it
                        // points at the file just downloaded.
                        pendingIntent.putExtra("stickerPath", DialogUtils.buildAppFolder(".Sticker") + fileName);
                        activity.setResult(Activity.RESULT_OK, pendingIntent);
                        // Finishing the activity hands the result intent back to the activity that
                        // started it.
                        activity.finish();
                    }

                    @Override
                    public void onError(Error error) {
                        // No path is returned and the activity stays open, so the user can tap
                        // again.
                        DialogUtils.progressDialog.dismiss();
                    }
                });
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

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public LinearLayout itemLayout;

        public StickerViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.imgIcon);
            itemLayout = view.findViewById(R.id.llMain);

            int rowHeight = view.getResources().getDisplayMetrics().heightPixels / 6;
            // square cell half the screen width
            int size = (int) (view.getResources().getDisplayMetrics().widthPixels / 2.0d);

            // Width and height both get half the screen width, e.g. 540 by 540 px on a 1080 px
            // wide screen.
            itemLayout.getLayoutParams().width = size;
            itemLayout.getLayoutParams().height = size;
        }
    }
}
