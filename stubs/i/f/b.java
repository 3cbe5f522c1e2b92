package i.f;

/** Stand-in for PRDownloader's OnDownloadListener: {@code a()} done, {@code b(error)} failed. */
public interface b {
  void a();

  void b(a error);
}
