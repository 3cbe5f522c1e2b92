package i.f;

/** Stand-in for PRDownloader's Error (not served): why a download failed. */
public class a extends Exception {
  public a(Throwable cause) {
    super(cause);
  }
}
