package i.f;

/** Stand-in for PRDownloader's OnProgressListener. */
public interface c {
  void a(d progress);
}
