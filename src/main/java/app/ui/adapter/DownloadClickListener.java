/*
 * Starts one ringtone download from a row's download area. It stops any preview playback and
 * rejects the tap while another download of the same adapter runs. It then swaps the row's
 * download icon for a progress bar and percentage, and fetches the item's mp3Url as title plus
 * ".mp3" into the Ringtone app folder. DownloadProgressListener and DownloadFinishListener each
 * get this listener and read its adapter, holder and info to update the same row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads.AdHelper;
import app.model.ExtendedInfo;
import app.ui.dialog.DialogUtils;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class DownloadClickListener implements View.OnClickListener {
    public final Mp3Adapter adapter;
    public final ExtendedInfo info;
    /**
     * The holder bound at click time; the callbacks compare its adapter position with the item's
     * index before they touch it.
     */
    public final Mp3Adapter.Mp3ViewHolder holder;
    public final String title;

    public DownloadClickListener(Mp3Adapter adapter, Mp3Adapter.Mp3ViewHolder holder, ExtendedInfo info, String title) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if (AdHelper.mediaPlayer != null && AdHelper.mediaPlayer.isPlaying())
            AdHelper.stopPlayer();
        // Only one download runs per adapter at a time. DownloadFinishListener clears the flag in
        // both onDownloadComplete() and onError().
        if (this.adapter.downloading) {
            Toast.makeText(this.adapter.activity, "Please wait until another download is complete.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.adapter.downloading = true;
        // A scale of 0 to 100 matches the whole percent that DownloadProgressListener sets.
        this.holder.progressBar.setMax(100);
        this.holder.progressBar.setProgress(0);
        this.holder.downloadIcon.setVisibility(View.GONE);
        this.holder.progressBar.setVisibility(View.VISIBLE);
        this.holder.percentageText.setVisibility(View.VISIBLE);

        DownloadRequestBuilder downloadRequest =
                new DownloadRequestBuilder(
                        this.info.mp3Url,
                        DialogUtils.buildAppFolder("Ringtone"),
                        this.title + ".mp3");
        final DownloadRequest downloader = new DownloadRequest(downloadRequest);
        downloader.onProgressListener = new DownloadProgressListener(this);
        downloader.start(new DownloadFinishListener(this));
    }
}
