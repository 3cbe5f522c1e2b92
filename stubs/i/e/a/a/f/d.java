package i.e.a.a.f;

/** Stand-in for ExoMedia's OnPreparedListener: the video is ready to play. */
public interface d {
  void onPrepared();
}
