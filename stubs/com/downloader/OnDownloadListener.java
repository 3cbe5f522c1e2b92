package com.downloader;

/** Stand-in for PRDownloader's OnDownloadListener: the download is done, or it failed. */
public interface OnDownloadListener {
  void onDownloadComplete();

  void onError(Error error);
}
