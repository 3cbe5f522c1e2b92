package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

import java.util.List;

/** Stand-in for the SlidingRootNav library's CompositeTransformation: applies each in turn. */
public class CompositeTransformation implements RootTransformation {
  private final List<RootTransformation> transformations;

  public CompositeTransformation(List<RootTransformation> transformations) {
    this.transformations = transformations;
  }

  @Override
  public void transform(float progress, View rootView) {
    for (RootTransformation transformation : transformations) {
      transformation.transform(progress, rootView);
    }
  }
}
