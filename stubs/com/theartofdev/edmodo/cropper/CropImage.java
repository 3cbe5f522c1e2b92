/*
 * CropImage.ActivityBuilder.setAspectRatio returns nothing here, so calls cannot be chained. The
 * library's setAspectRatio returns the builder and also turns on its fixAspectRatio option.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Android Image Cropper library's CropImage (not served): its statics and its
 * activity builder.
 */
public class CropImage {

  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
  public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

  /** A crop builder for the given source image. */
  public static ActivityBuilder activity(Uri source) {
    return new ActivityBuilder(source);
  }

  /** The crop result carried by the returned data, or null when there is none. */
  public static CropImageView.CropResult getActivityResult(Intent data) {
    if (data == null) {
      return null;
    }
    return new CropImageView.CropResult(
        (Uri) data.getParcelableExtra(CropImageActivity.EXTRA_RESULT),
        (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR));
  }

  /**
   * Stand-in for the Android Image Cropper library's CropImage.ActivityBuilder: the source image
   * and aspect ratio, then starts {@link CropImageActivity} for CROP_IMAGE_ACTIVITY_REQUEST_CODE.
   */
  public static class ActivityBuilder {
    private final Uri source;
    private int aspectX;
    private int aspectY;

    public ActivityBuilder(Uri source) {
      this.source = source;
    }

    /** Sets the aspect ratio, width to height. */
    public void setAspectRatio(int aspectX, int aspectY) {
      this.aspectX = aspectX;
      this.aspectY = aspectY;
    }

    /** Starts the crop for the given activity's onActivityResult, request CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
    public void start(Activity activity) {
      Intent intent = new Intent(activity, CropImageActivity.class);
      intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
      intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
      intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
      activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }
}
