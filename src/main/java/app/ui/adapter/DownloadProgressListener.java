package app.ui.adapter;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class DownloadProgressListener implements OnProgressListener {
    public final DownloadClickListener click;

    public DownloadProgressListener(DownloadClickListener click) {
        this.click = click;
    }

    @Override
    public void onProgress(Progress progress) {
        // E.g. currentBytes = 50 and totalBytes = 200 give 25. totalBytes must not be 0, or the
        // division throws ArithmeticException.
        long percent = progress.currentBytes * 100L / progress.totalBytes;
        System.out.println(percent);
        // The holder may have been recycled for another row while the download runs.
        if (click.holder.getAdapterPosition() == click.adapter.items.indexOf(click.info)) {
            click.holder.percentageText.setText(String.valueOf(percent) + "%");
            click.holder.progressBar.setProgress((int) percent);
        }
    }
}
