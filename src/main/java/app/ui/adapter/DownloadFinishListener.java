package app.ui.adapter;

import android.view.View;

/**
 * Clears the adapter's download flag. a() also switches the row to its play icon.
 */
public class DownloadFinishListener implements i.f.b {
    public final DownloadClickListener click;

    public DownloadFinishListener(DownloadClickListener click) {
        this.click = click;
    }

    @Override
    public void a() {

        this.click.adapter.downloading = false;
        this.click.holder.playIcon.setVisibility(View.VISIBLE);
        this.click.holder.downloadContainer.setVisibility(View.GONE);
    }

    @Override
    public void b(i.f.a error) {
        // The progress bar and percentage stay as they were.
        this.click.adapter.downloading = false;
    }
}
