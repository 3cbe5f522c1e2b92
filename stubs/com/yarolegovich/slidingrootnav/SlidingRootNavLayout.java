package com.yarolegovich.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SlidingRootNav library's SlidingRootNavLayout: the menu lies under the content
 * view, and opening moves the content aside (translation plus the root transformation).
 * Progress 0 is closed, 1 is open.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
  public final List<DragListener> dragListeners = new ArrayList<>();
  public final List<DragStateListener> dragStateListeners = new ArrayList<>();
  /** True while the menu is closed. */
  public boolean isMenuHidden = true;

  private RootTransformation transformation;
  private int maxDragDistance;
  private int gravity;
  private View rootView;
  private boolean contentClickable;
  private boolean locked;
  private boolean tapOnContent;
  private float progress;
  private ValueAnimator animator;

  public SlidingRootNavLayout(Context context) {
    super(context);
  }

  public void setRootTransformation(RootTransformation transformation) {
    this.transformation = transformation;
  }

  public void setMaxDragDistance(int maxDragDistance) {
    this.maxDragDistance = maxDragDistance;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public void setRootView(View rootView) {
    this.rootView = rootView;
  }

  public void setContentClickableWhenMenuOpened(boolean contentClickable) {
    this.contentClickable = contentClickable;
  }

  public void setMenuLocked(boolean locked) {
    this.locked = locked;
  }

  public boolean isMenuLocked() {
    return locked;
  }

  /** Closes the menu, animated. */
  public void closeMenu() {
    changeMenuVisibility(true, 0F);
  }

  /** Moves the menu to the given progress (0 closed, 1 open), animated or at once. */
  public void changeMenuVisibility(boolean animated, float target) {
    ValueAnimator old = animator;
    animator = null;
    if (old != null) {
      old.cancel();
    }
    // The library also lets the user drag the content to move the menu; this layout has no drag
    // gesture. The menu moves only through calls to this method, or through a tap on the content
    // that closes it.
    if (!animated) {
      apply(target);
      settle();
      return;
    }
    final ValueAnimator anim = ValueAnimator.ofFloat(progress, target);
    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator a) {
        apply((Float) a.getAnimatedValue());
      }
    });
    anim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator a) {
        if (animator == anim) {
          animator = null;
          settle();
        }
      }
    });
    animator = anim;
    anim.start();
  }

  private void apply(float p) {
    progress = p;
    isMenuHidden = p == 0F;
    int side = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -1 : 1;
    rootView.setTranslationX(side * p * maxDragDistance);
    transformation.transform(p, rootView);
    for (DragListener listener : dragListeners) {
      listener.onDrag(p);
    }
  }

  private void settle() {
    for (DragStateListener listener : dragStateListeners) {
      listener.onDragEnd(progress == 1F);
    }
  }

  /** While the menu is open and the content is not clickable, a tap on the content closes it. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      Rect bounds = new Rect();
      rootView.getHitRect(bounds);
      tapOnContent = !isMenuHidden && !contentClickable && bounds.contains((int) ev.getX(), (int) ev.getY());
    }
    return tapOnContent;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!tapOnContent) {
      return super.onTouchEvent(ev);
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
      tapOnContent = false;
      closeMenu();
    }
    return true;
  }
}
