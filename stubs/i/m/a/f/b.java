package i.m.a.f;

import android.view.View;

/** Stand-in for the sliding root menu library's elevation transformation: lifts the content from 0 to the end elevation (pixels). */
public class b implements c {
  private final float endElevation;

  public b(float endElevation) {
    this.endElevation = endElevation;
  }

  @Override
  public void transform(float progress, View rootView) {
    rootView.setElevation(endElevation * progress);
  }
}
