package i.h.b.d;

import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Stand-in for the Android Image Cropper library's CropImage statics (not served).
 */
public class a {

  /** A crop builder for the given source image. */
  public static i.l.a.a.e b(Uri source) {
    return new i.l.a.a.e(source);
  }

  /** The crop result carried by the returned data, or null when there is none. */
  public static CropImageView.b C(Intent data) {
    if (data == null) {
      return null;
    }
    return new CropImageView.b((Uri) data.getParcelableExtra(CropImageActivity.EXTRA_RESULT),
        (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR));
  }
}
