package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the Android Image Cropper library (not served): only its crop result is used.
 */
public class CropImageView {

  /** The crop result: {@code h} the cropped file's uri, {@code d} the error of a failed crop. */
  public static class b {
    public final Uri h;
    public final Exception d;

    public b(Uri h, Exception d) {
      this.h = h;
      this.d = d;
    }
  }
}
