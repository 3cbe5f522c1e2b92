package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Android Image Cropper library's crop screen (not served): with no user input,
 * it crops the largest centred rectangle of the asked aspect ratio, writes it as a JPEG to the
 * cache dir and returns its uri (RESULT_OK), or the error (result code CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE).
 */
public class CropImageActivity extends Activity {
  public static final String EXTRA_SOURCE = "source";
  public static final String EXTRA_ASPECT_X = "aspectX";
  public static final String EXTRA_ASPECT_Y = "aspectY";
  public static final String EXTRA_RESULT = "result";
  public static final String EXTRA_ERROR = "error";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    int aspectX = intent.getIntExtra(EXTRA_ASPECT_X, 0);
    int aspectY = intent.getIntExtra(EXTRA_ASPECT_Y, 0);
    try {
      Bitmap source;
      try (InputStream in = getContentResolver().openInputStream((Uri) intent.getParcelableExtra(EXTRA_SOURCE))) {
        source = BitmapFactory.decodeStream(in);
      }
      if (source == null) {
        throw new IllegalArgumentException("The picked file is not an image");
      }
      // no ratio asked: the whole image
      int width = source.getWidth();
      int height = source.getHeight();
      if (aspectX > 0 && aspectY > 0) {
        if ((long) width * aspectY > (long) height * aspectX) {
          width = (int) ((long) height * aspectX / aspectY);
        } else {
          height = (int) ((long) width * aspectY / aspectX);
        }
      }
      Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
          (source.getHeight() - height) / 2, width, height);
      File file = File.createTempFile("cropped", ".jpg", getCacheDir());
      try (OutputStream out = new FileOutputStream(file)) {
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, Uri.fromFile(file)));
    } catch (Exception e) {
      setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(EXTRA_ERROR, e));
    }
    // This runs inside onCreate, so the activity finishes before any screen is shown and never
    // returns RESULT_CANCELED. The library's crop activity stays open until the user confirms or
    // cancels the crop.
    finish();
  }
}
