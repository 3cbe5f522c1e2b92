package com.yarolegovich.slidingrootnav.util;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

/**
 * Stand-in for the SlidingRootNav library's ActionBarToggleAdapter: a DrawerLayout that is never
 * shown and only hands the toolbar toggle's drawer calls to the root layout.
 */
public class ActionBarToggleAdapter extends DrawerLayout {
  private SlidingRootNavLayout adaptee;

  public ActionBarToggleAdapter(Context context) {
    super(context);
  }

  public void setAdaptee(SlidingRootNavLayout adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void openDrawer(int gravity) {
    adaptee.changeMenuVisibility(true, 1F);
  }

  @Override
  public void closeDrawer(int gravity) {
    adaptee.closeMenu();
  }

  @Override
  public boolean isDrawerOpen(int gravity) {
    return !adaptee.isMenuHidden;
  }

  @Override
  public boolean isDrawerVisible(int gravity) {
    return !adaptee.isMenuHidden;
  }

  @Override
  public int getDrawerLockMode(int gravity) {
    if (!adaptee.isMenuLocked()) {
      return LOCK_MODE_UNLOCKED;
    }
    return adaptee.isMenuHidden ? LOCK_MODE_LOCKED_CLOSED : LOCK_MODE_LOCKED_OPEN;
  }
}
