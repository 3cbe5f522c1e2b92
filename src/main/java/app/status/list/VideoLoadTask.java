package app.status.list;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

public class VideoLoadTask extends AsyncTask<Void, Integer, Void> {

    public final VideoFragment fragment;
    public final File[] files;
    public final String[] names;
    /** Filled on the worker thread; handed to the fragment's list on the main thread. */
    public final ArrayList<VideoFragment.VideoItem> found = new ArrayList<>();

    public VideoLoadTask(VideoFragment parent, File[] files, String[] names) {
        super();
        fragment = parent;
        this.files = files;
        this.names = names;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Same scan as StatusLoadTask, but only ".mp4" names are kept.
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            // Every file name needs at least four characters. For a shorter one, substring throws
            // and the scan stops.
            String baseName = files[i].getName().substring(0,(files[i].getName().length() - 4));

            if(files[i].getName().endsWith(".mp4")) {
                // The path is rebuilt from the fixed folder name, not taken from files[i].
                names[0] = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/" + files[i].getName();
                // Items are collected on the worker thread. The fragment's list, which the grid
                // reads, gets them in onPostExecute, with the adapter's notification.
                found.add(fragment.new VideoItem(names[0], files[i].getName().substring(0,(files[i].getName().length() - 4)), 0));
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.items.addAll(found);

        // The empty view shows only when no video matched.
        fragment.emptyView.setVisibility(fragment.items.toArray().length > 0 ? View.GONE : View.VISIBLE);

        fragment.adapter.notifyDataSetChanged();
    }
}
