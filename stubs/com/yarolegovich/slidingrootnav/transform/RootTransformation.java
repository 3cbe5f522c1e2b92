package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

/** Stand-in for the SlidingRootNav library's RootTransformation: changes the content view by menu progress. */
public interface RootTransformation {
  void transform(float progress, View rootView);
}
