package i.m.a.g;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the sliding root menu library's drawer adapter: a DrawerLayout that is never shown
 * and only hands the toolbar toggle's drawer calls to the root layout.
 */
public class a extends DrawerLayout {
  private i.m.a.d adaptee;

  public a(Context context) {
    super(context);
  }

  public void setAdaptee(i.m.a.d adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void openDrawer(int gravity) {
    adaptee.b(true, 1F);
  }

  @Override
  public void closeDrawer(int gravity) {
    adaptee.c();
  }

  @Override
  public boolean isDrawerOpen(int gravity) {
    return !adaptee.d;
  }

  @Override
  public boolean isDrawerVisible(int gravity) {
    return !adaptee.d;
  }

  @Override
  public int getDrawerLockMode(int gravity) {
    if (!adaptee.isMenuLocked()) {
      return LOCK_MODE_UNLOCKED;
    }
    return adaptee.d ? LOCK_MODE_LOCKED_CLOSED : LOCK_MODE_LOCKED_OPEN;
  }
}
