package com.yarolegovich.slidingrootnav.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

/**
 * Stand-in for the SlidingRootNav library's HiddenMenuClickConsumer: lies between the menu and the
 * content and swallows touches while the menu is closed, so they never reach the hidden menu.
 */
public class HiddenMenuClickConsumer extends View {
  private SlidingRootNavLayout menuHost;

  public HiddenMenuClickConsumer(Context context) {
    super(context);
  }

  public void setMenuHost(SlidingRootNavLayout menuHost) {
    this.menuHost = menuHost;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return menuHost.isMenuHidden;
  }
}
