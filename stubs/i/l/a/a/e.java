package i.l.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

/**
 * Stand-in for the Android Image Cropper library's activity builder: the source image and aspect
 * ratio, then starts {@link CropImageActivity} for request code 203.
 */
public class e {
  private final Uri source;
  private int aspectX;
  private int aspectY;

  public e(Uri source) {
    this.source = source;
  }

  /** Sets the aspect ratio, width to height. */
  public void a(int aspectX, int aspectY) {
    this.aspectX = aspectX;
    this.aspectY = aspectY;
  }

  /** Starts the crop for the given activity's onActivityResult, request code 203. */
  public void b(Activity activity) {
    Intent intent = new Intent(activity, CropImageActivity.class);
    intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
    intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
    intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
    activity.startActivityForResult(intent, 203);
  }
}
