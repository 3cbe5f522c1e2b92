package com.downloader;

/** Stand-in for PRDownloader's Error (not served): why a download failed. */
public class Error extends Exception {
  public Error(Throwable cause) {
    super(cause);
  }
}
