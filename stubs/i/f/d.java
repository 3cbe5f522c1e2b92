package i.f;

/** Stand-in for PRDownloader's Progress: {@code b} bytes so far of {@code c} in all. */
public class d {
  public final long b;
  public final long c;

  public d(long b, long c) {
    this.b = b;
    this.c = c;
  }
}
