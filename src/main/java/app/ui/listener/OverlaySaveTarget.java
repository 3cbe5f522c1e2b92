/*
 * Glide target that writes the bitmap it receives as Overlay.png in the app's .Temp folder. Each
 * new load overwrites the file written by the one before.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranoVio.mBitphoto.mBitmusic.activity.SplashActivity;

import app.ui.dialog.DialogUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class OverlaySaveTarget extends CustomTarget {
    public OverlaySaveTarget(SplashActivity splashActivity) {

    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The request must load a bitmap, because any other resource type makes this cast throw
        // before the try.
        Bitmap bitmap = (Bitmap) resource;
        String path = DialogUtils.buildAppFolder(".Temp") + "Overlay.png";
        try {
            FileOutputStream out = new FileOutputStream(path);
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (
                IOException e) {
            // If the file cannot be opened or written, the error is only printed and the caller is
            // not told.
            e.printStackTrace();
        } catch (Throwable th) {
        }
    }
}
