package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dranoVio.mBitphoto.mBitmusic.activity.SplashActivity;

import app.ui.dialog.DialogUtils;

import i.d.a.p.i.c;
import i.d.a.p.j.b;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the received bitmap to Frame.png in the ".Temp" folder, replacing any earlier file of
 * that name.
 */
public class FrameSaveTarget extends c {
    public FrameSaveTarget(SplashActivity splashActivity) {

    }

    @Override
    public void f(Drawable placeholder) {

    }

    @Override
    public void b(Object resource, b transition) {
        // resource must be a Bitmap. The cast sits outside the try, so a mismatch is not caught
        // here.
        Bitmap bitmap = (Bitmap) resource;
        String path = DialogUtils.buildAppFolder(".Temp") + "Frame.png";
        try {
            FileOutputStream out = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (
                IOException e) {
            // IOException is logged, while any other Throwable is dropped without output.
            e.printStackTrace();
        } catch (Throwable th) {
        }
    }
}
