package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for PRDownloader's DownloadRequest (not served): downloads the url into dir/fileName
 * with HttpURLConnection on a worker thread; the listeners are called on the main thread.
 */
public class DownloadRequest {
  /** Progress listener, may be null. */
  public OnProgressListener onProgressListener;
  private final DownloadRequestBuilder request;
  private final Handler main = new Handler(Looper.getMainLooper());

  public DownloadRequest(DownloadRequestBuilder request) {
    this.request = request;
  }

  /** Starts the download. */
  public void start(final OnDownloadListener listener) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          download();
          main.post(new Runnable() {
            @Override
            public void run() {
              listener.onDownloadComplete();
            }
          });
        } catch (final Exception e) {
          main.post(new Runnable() {
            @Override
            public void run() {
              listener.onError(new Error(e));
            }
          });
        }
      }
    }).start();
  }

  private void download() throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
    try {
      if (connection.getResponseCode() / 100 != 2) {
        throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
      }
      final long total = connection.getContentLengthLong();
      File dir = new File(request.dirPath);
      dir.mkdirs();
      // Writes straight into the target file, so a failed download leaves a partial file;
      // PRDownloader writes to a temporary file and renames it when done.
      try (InputStream in = connection.getInputStream();
           OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
          done += n;
          final Progress progress = new Progress(done, total);
          // unknown or empty length: no progress to show
          if (onProgressListener != null && total > 0) {
            main.post(new Runnable() {
              @Override
              public void run() {
                onProgressListener.onProgress(progress);
              }
            });
          }
        }
      }
    } finally {
      connection.disconnect();
    }
  }
}
