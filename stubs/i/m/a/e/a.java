package i.m.a.e;

/** Stand-in for the sliding root menu library's drag listener: menu progress, 0 closed to 1 open. */
public interface a {
  void onDrag(float progress);
}
