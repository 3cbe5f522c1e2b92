/*
 * The library's interface also declares onDragStart(), which is left out here, so no listener
 * hears when a move begins.
 */
package com.yarolegovich.slidingrootnav.callback;

/** Stand-in for the SlidingRootNav library's DragStateListener: the menu came to rest. */
public interface DragStateListener {
  void onDragEnd(boolean isMenuOpened);
}
