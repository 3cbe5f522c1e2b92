package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

/** Stand-in for the SlidingRootNav library's ScaleTransformation: scales the content from 1 to the end scale. */
public class ScaleTransformation implements RootTransformation {
  private final float endScale;

  public ScaleTransformation(float endScale) {
    this.endScale = endScale;
  }

  @Override
  public void transform(float progress, View rootView) {
    float scale = 1F + (endScale - 1F) * progress;
    rootView.setScaleX(scale);
    rootView.setScaleY(scale);
  }
}
