package app.ui.adapter;

public class DownloadProgressListener implements i.f.c {
    public final DownloadClickListener click;

    public DownloadProgressListener(DownloadClickListener click) {
        this.click = click;
    }

    @Override
    public void a(i.f.d progress) {
        // E.g. b = 50 and c = 200 give 25. c must not be 0, or the division throws
        // ArithmeticException.
        long percent = progress.b * 100L / progress.c;
        System.out.println(percent);
        // The holder may have been recycled for another row while the download runs.
        if (click.holder.getAdapterPosition() == click.adapter.items.indexOf(click.info)) {
            click.holder.percentageText.setText(String.valueOf(percent) + "%");
            click.holder.progressBar.setProgress((int) percent);
        }
    }
}
