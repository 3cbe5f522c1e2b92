package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Stand-in for the Android Image Cropper library (not served): only its crop result is used.
 */
public class CropImageView {

  /**
   * The crop result: the cropped file's uri, or the error of a failed crop (the library's
   * getUri() and getError()).
   */
  public static class CropResult {
    public final Uri uri;
    public final Exception error;

    public CropResult(Uri uri, Exception error) {
      this.uri = uri;
      this.error = error;
    }
  }
}
