package com.downloader.request;

/** Stand-in for PRDownloader's DownloadRequestBuilder: the url and the file it goes to. */
public class DownloadRequestBuilder {
  public final String url;
  public final String dirPath;
  public final String fileName;

  public DownloadRequestBuilder(String url, String dirPath, String fileName) {
    this.url = url;
    this.dirPath = dirPath;
    this.fileName = fileName;
  }
}
