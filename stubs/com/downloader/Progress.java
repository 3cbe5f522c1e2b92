package com.downloader;

/** Stand-in for PRDownloader's Progress: the bytes so far of the bytes in all. */
public class Progress {
  public final long currentBytes;
  public final long totalBytes;

  public Progress(long currentBytes, long totalBytes) {
    this.currentBytes = currentBytes;
    this.totalBytes = totalBytes;
  }
}
