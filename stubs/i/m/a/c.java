package i.m.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sliding root menu library's builder: the settings HomeActivity reads when it
 * builds the root layout {@link d} itself.
 */
public class c {
  public final Activity a_4;
  /** The view group whose single child becomes the content; null means android.R.id.content. */
  public ViewGroup b;
  /** The menu view, or null to inflate layout {@code d}. */
  public View c;
  public int d;
  public final List<i.m.a.f.c> e = new ArrayList<>();
  public final List<i.m.a.e.a> f = new ArrayList<>();
  public final List<i.m.a.e.b> g = new ArrayList<>();
  /** Max drag distance in pixels. */
  public int h;
  public Toolbar i_3;
  /** Gravity.LEFT or Gravity.RIGHT: the side the menu opens on. */
  public int j = Gravity.LEFT;
  /** Open the menu at start. */
  public boolean k;
  /** Content stays clickable while the menu is open. */
  public boolean l = true;
  public Bundle m;

  public c(Activity activity) {
    a_4 = activity;
    h = a(180);
  }

  /** Converts dp to pixels. */
  public int a(int dp) {
    return Math.round(a_4.getResources().getDisplayMetrics().density * dp);
  }
}
