package i.m.a.f;

import android.view.View;

/** Stand-in for the sliding root menu library's scale transformation: scales the content from 1 to the end scale. */
public class d implements c {
  private final float endScale;

  public d(float endScale) {
    this.endScale = endScale;
  }

  @Override
  public void transform(float progress, View rootView) {
    float scale = 1F + (endScale - 1F) * progress;
    rootView.setScaleX(scale);
    rootView.setScaleY(scale);
  }
}
