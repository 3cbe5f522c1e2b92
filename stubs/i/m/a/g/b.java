package i.m.a.g;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * Stand-in for the sliding root menu library's toggle listener: turns the toolbar toggle's icon
 * with the menu and tells it when the menu opened or closed.
 */
public class b implements i.m.a.e.a, i.m.a.e.b {
  private final ActionBarDrawerToggle toggle;
  private final View menuView;

  public b(ActionBarDrawerToggle toggle, View menuView) {
    this.toggle = toggle;
    this.menuView = menuView;
  }

  @Override
  public void onDrag(float progress) {
    toggle.onDrawerSlide(menuView, progress);
  }

  @Override
  public void onDragEnd(boolean isMenuOpened) {
    if (isMenuOpened) {
      toggle.onDrawerOpened(menuView);
    } else {
      toggle.onDrawerClosed(menuView);
    }
  }
}
