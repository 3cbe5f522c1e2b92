package com.yarolegovich.slidingrootnav.callback;

/** Stand-in for the SlidingRootNav library's DragListener: menu progress, 0 closed to 1 open. */
public interface DragListener {
  void onDrag(float progress);
}
