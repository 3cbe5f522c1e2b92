package app.status.list;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;

public class StatusLoadTask extends AsyncTask<Void, Integer, Void> {

    public final StatusImageFragment fragment;
    public final File[] files;
    public final String[] names;

    public StatusLoadTask(StatusImageFragment parent, File[] files, String[] names) {
        super();
        fragment = parent;
        this.files = files;
        this.names = names;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            // Every file name needs at least four characters. For a shorter one, substring throws
            // and the scan stops.
            String baseName = files[i].getName().substring(0,(files[i].getName().length() - 4));

            // This accepts names ending in ".jpg" or in "gif" (no dot). The path is rebuilt from
            // the fixed folder, not taken from files[i].
            if(files[i].getName().endsWith(".jpg") || files[i].getName().endsWith("gif")) {
                names[0] = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/" + files[i].getName();
                // Items are added on the worker thread. The adapter is notified only in
                // onPostExecute.
                fragment.items.add(fragment.new StatusItem(names[0], files[i].getName().substring(0,(files[i].getName().length() - 4)), 0));
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The empty view shows only when nothing matched.
        fragment.emptyView.setVisibility(fragment.items.toArray().length > 0 ? View.GONE : View.VISIBLE);

        fragment.adapter.notifyDataSetChanged();
    }
}
