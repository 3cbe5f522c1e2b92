/*
 * Unlike the library's builder, this one has no chained with... methods and no inject() to build
 * and attach the layout. It only holds public fields and builds nothing itself.
 */
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SlidingRootNav library's SlidingRootNavBuilder: the settings HomeActivity reads
 * when it builds the root layout {@link SlidingRootNavLayout} itself.
 */
public class SlidingRootNavBuilder {
  public final Activity activity;
  /** The view group whose single child becomes the content; null means android.R.id.content. */
  public ViewGroup contentView;
  /** The menu view, or null to inflate layout {@code menuLayoutRes}. */
  public View menuView;
  public int menuLayoutRes;
  public final List<RootTransformation> transformations = new ArrayList<>();
  public final List<DragListener> dragListeners = new ArrayList<>();
  public final List<DragStateListener> dragStateListeners = new ArrayList<>();
  /** Max drag distance in pixels. */
  public int dragDistance;
  public Toolbar toolbar;
  /** Gravity.LEFT or Gravity.RIGHT: the side the menu opens on. */
  public int gravity = Gravity.LEFT;
  /** Open the menu at start. */
  public boolean isMenuOpened;
  /** Content stays clickable while the menu is open. */
  public boolean isContentClickableWhenMenuOpened = true;
  public Bundle savedState;

  public SlidingRootNavBuilder(Activity activity) {
    this.activity = activity;
    dragDistance = dpToPx(180);
  }

  /** Converts dp to pixels. */
  public int dpToPx(int dp) {
    return Math.round(activity.getResources().getDisplayMetrics().density * dp);
  }
}
