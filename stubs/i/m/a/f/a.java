package i.m.a.f;

import android.view.View;

import java.util.List;

/** Stand-in for the sliding root menu library's composite transformation: applies each in turn. */
public class a implements c {
  private final List<c> transformations;

  public a(List<c> transformations) {
    this.transformations = transformations;
  }

  @Override
  public void transform(float progress, View rootView) {
    for (c transformation : transformations) {
      transformation.transform(progress, rootView);
    }
  }
}
