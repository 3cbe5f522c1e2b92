/*
 * Once the media scanner finishes a file, deletes that file's entry from the media store by its
 * content URI and sends a media-mounted broadcast for the same URI.
 */
package app.ui.listener;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dranoVio.mBitphoto.mBitmusic.activity.AddTextActivity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final AddTextActivity activity;

    public MediaScanListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null URI when the scan failed, and then nothing is done.
        if (uri != null) {
            try {
                activity.getApplicationContext().getContentResolver().delete(uri, null, null);
                activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        uri));
            } catch (Exception e) {
                // A failed delete or broadcast is only printed.
                e.printStackTrace();
            }
        }
    }
}
