package i.m.a.e;

/** Stand-in for the sliding root menu library's drag state listener: the menu came to rest. */
public interface b {
  void onDragEnd(boolean isMenuOpened);
}
