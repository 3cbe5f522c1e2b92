package app.ui.adapter;

import android.view.View;

/**
 * Clears the adapter's download flag. a() also switches the row to its play icon, b() back to its
 * download icon, while the holder still shows that row.
 */
public class DownloadFinishListener implements i.f.b {
    public final DownloadClickListener click;

    public DownloadFinishListener(DownloadClickListener click) {
        this.click = click;
    }

    @Override
    public void a() {

        this.click.adapter.downloading = false;
        if (this.click.holder.getAdapterPosition() == this.click.adapter.items.indexOf(this.click.info)) {
            this.click.holder.playIcon.setVisibility(View.VISIBLE);
            this.click.holder.downloadContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(i.f.a error) {
        this.click.adapter.downloading = false;
        if (this.click.holder.getAdapterPosition() == this.click.adapter.items.indexOf(this.click.info)) {
            this.click.holder.progressBar.setVisibility(View.GONE);
            this.click.holder.percentageText.setVisibility(View.GONE);
            this.click.holder.downloadIcon.setVisibility(View.VISIBLE);
        }
    }
}
