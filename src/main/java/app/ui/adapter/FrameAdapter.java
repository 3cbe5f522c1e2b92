/*
 * Lists frame thumbnails in a RecyclerView and hands the chosen frame back to the activity that
 * started this one. Tapping row 0 returns "None" at once. Tapping any other row shows the
 * DialogUtils progress dialog and downloads that frame's imageUrl to Frame.png in the app's .Temp
 * folder. On success it puts the file's path under "framePath", sets RESULT_OK and finishes. Every
 * download targets the same file name, so the returned path is the same each time.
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

import androidx.recyclerview.widget.RecyclerView;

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

import app.model.Details;
import app.ui.dialog.DialogUtils;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Details> items;
    public Activity activity;
    /**
     * Set only in the click handlers, just before it is passed to setResult.
     */
    public Intent resultIntent;

    public class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout container;

        public FrameViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgIcon);
            container = itemView.findViewById(R.id.llMain);
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            int height = itemView.getResources().getDisplayMetrics().heightPixels;
            // The row container is half the screen width, e.g. 540 px on a 1080 px wide screen.
            container.getLayoutParams().width = width / 2;
        }
    }

    public FrameAdapter(Activity activity, ArrayList<Details> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Always true here, as every position has view type 0; the final position is captured by
        // both nested listeners.
        if (getItemViewType(position) == 0) {
            final FrameViewHolder holder = (FrameViewHolder) viewHolder;
            final Details model = items.get(position);
            // The list shows thumbUrl; only a tap fetches the full imageUrl.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.activity).load(model.thumbUrl);
            requestBuilder.thumbnail(Glide.with(this.activity).load(R.drawable.ic_frame_default));
            requestBuilder.into(holder.image);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 stands for no frame. It returns "None" with RESULT_OK at once,
                    // with no download.
                    if (position == 0) {
                        // setResult delivers this intent to the caller's onActivityResult; the
                        // VideoPreviewActivity component is not launched by it.
                        FrameAdapter.this.resultIntent = new Intent(FrameAdapter.this.activity, VideoPreviewActivity.class);
                        FrameAdapter.this.resultIntent.putExtra("framePath", "None");
                        FrameAdapter.this.activity.setResult(Activity.RESULT_OK, FrameAdapter.this.resultIntent);
                        FrameAdapter.this.activity.finish();
                        return;
                    }
                    // Both download callbacks close the dialog through DialogUtils.progressDialog,
                    // which they expect this call to have shown.
                    DialogUtils.showProgress(FrameAdapter.this.activity);
                    DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(model.imageUrl, DialogUtils.buildAppFolder(".Temp"), "Frame.png");
                    final DownloadRequest downloader = new DownloadRequest(downloadRequest);
                    downloader.onProgressListener=new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {

                        }
                    };
                    downloader.start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            DialogUtils.progressDialog.dismiss();
                            FrameAdapter.this.resultIntent = new Intent(FrameAdapter.this.activity, VideoPreviewActivity.class);
                            // Built by plain concatenation, so it names the file written by the
                            // download only if buildAppFolder's result ends with a separator.
                            FrameAdapter.this.resultIntent.putExtra("framePath", DialogUtils.buildAppFolder(".Temp") + "Frame.png");
                            FrameAdapter.this.activity.setResult(Activity.RESULT_OK, FrameAdapter.this.resultIntent);
                            FrameAdapter.this.activity.finish();
                        }
                        @Override
                        public void onError(Error error) {
                            // On failure only the dialog closes; the activity stays open and
                            // another frame can be tapped.
                            DialogUtils.progressDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false));
        }

        // Not reached, since getItemViewType returns 0 for every position.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
