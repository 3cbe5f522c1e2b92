package i.f.k;

/** Stand-in for PRDownloader's request builder: the url and the file it goes to. */
public class d {
  public final String url;
  public final String dirPath;
  public final String fileName;

  public d(String url, String dirPath, String fileName) {
    this.url = url;
    this.dirPath = dirPath;
    this.fileName = fileName;
  }
}
