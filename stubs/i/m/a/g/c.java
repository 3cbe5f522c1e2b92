package i.m.a.g;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the sliding root menu library's click consumer: lies between the menu and the
 * content and swallows touches while the menu is closed, so they never reach the hidden menu.
 */
public class c extends View {
  private i.m.a.d menuHost;

  public c(Context context) {
    super(context);
  }

  public void setMenuHost(i.m.a.d menuHost) {
    this.menuHost = menuHost;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return menuHost.d;
  }
}
