package app.ui.adapter;

import android.view.View;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * Clears the adapter's download flag. onDownloadComplete() also switches the row to its play icon,
 * onError() back to its download icon, while the holder still shows that row.
 */
public class DownloadFinishListener implements OnDownloadListener {
    public final DownloadClickListener click;

    public DownloadFinishListener(DownloadClickListener click) {
        this.click = click;
    }

    @Override
    public void onDownloadComplete() {

        this.click.adapter.downloading = false;
        if (this.click.holder.getAdapterPosition() == this.click.adapter.items.indexOf(this.click.info)) {
            this.click.holder.playIcon.setVisibility(View.VISIBLE);
            this.click.holder.downloadContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Error error) {
        this.click.adapter.downloading = false;
        if (this.click.holder.getAdapterPosition() == this.click.adapter.items.indexOf(this.click.info)) {
            this.click.holder.progressBar.setVisibility(View.GONE);
            this.click.holder.percentageText.setVisibility(View.GONE);
            this.click.holder.downloadIcon.setVisibility(View.VISIBLE);
        }
    }
}
