package com.yarolegovich.slidingrootnav.util;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

/**
 * Stand-in for the SlidingRootNav library's DrawerListenerAdapter: turns the toolbar toggle's icon
 * with the menu and tells it when the menu opened or closed.
 */
public class DrawerListenerAdapter implements DragListener, DragStateListener {
  private final ActionBarDrawerToggle toggle;
  private final View menuView;

  public DrawerListenerAdapter(ActionBarDrawerToggle toggle, View menuView) {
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
