package i.m.a.f;

import android.view.View;

/** Stand-in for the sliding root menu library's root transformation: changes the content view by menu progress. */
public interface c {
  void transform(float progress, View rootView);
}
