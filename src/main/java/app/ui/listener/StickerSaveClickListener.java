/*
 * On a click, draws the text layout's drawing cache into a PNG under the app's .Sticker folder,
 * asks the media scanner to scan the file, and returns its absolute path to the caller as the
 * stickerPath extra before finishing. If the write fails, the layout is shown again and the
 * activity stays open.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.AddTextActivity;

import app.ui.dialog.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StickerSaveClickListener implements View.OnClickListener {
    public final AddTextActivity activity;

    public StickerSaveClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The file name is the clock in milliseconds, so a clock of 123456789 gives 123456789.png.
        String s = System.currentTimeMillis() + ".png";
        // activity.file is set before writing, so it holds the new path even when the write fails.
        activity.file = new File(DialogUtils.buildAppFolder(".Sticker") + s);
        Intent intent = new Intent();
        activity.textViewLayout.setVisibility(View.GONE);

        activity.textViewLayout.setDrawingCacheEnabled(true);
        // Lays the view out at its measured size so the drawing cache takes that size. The view
        // must already have been measured.
        activity.textViewLayout.layout(0, 0, activity.textViewLayout.getMeasuredWidth(), activity.textViewLayout.getMeasuredHeight());
        // try-with-resources closes the stream on every path, including the thrown IOException.
        try (FileOutputStream out = new FileOutputStream(activity.file)) {
            // compress answers false when the stream fails, e.g. on a full storage.
            if (!activity.textViewLayout.getDrawingCache(true).compress(Bitmap.CompressFormat.PNG, 100,
                    out)) {
                throw new IOException("PNG not written");
            }
        }catch(IOException e){
            e.printStackTrace();
            // Nothing was saved: the text shows again and no path goes back.
            activity.textViewLayout.setVisibility(View.VISIBLE);
            return;
        }
        try {
            // The scan runs in the background, so MediaScanListener may be called after this
            // method has finished the activity.
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{activity.file.getAbsolutePath()}, null, new MediaScanListener(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("stickerPath", activity.file.getAbsolutePath());
        // The result is set before finish so the caller receives stickerPath.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
