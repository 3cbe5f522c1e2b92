package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

/** Stand-in for the SlidingRootNav library's ElevationTransformation: lifts the content from 0 to the end elevation (pixels). */
public class ElevationTransformation implements RootTransformation {
  private final float endElevation;

  public ElevationTransformation(float endElevation) {
    this.endElevation = endElevation;
  }

  @Override
  public void transform(float progress, View rootView) {
    rootView.setElevation(endElevation * progress);
  }
}
