package i.f.k;

import android.os.Handler;
import android.os.Looper;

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
public class a {
  /** Progress listener, may be null. */
  public i.f.c k;
  private final d request;
  private final Handler main = new Handler(Looper.getMainLooper());

  public a(d request) {
    this.request = request;
  }

  /** Starts the download. */
  public void d(final i.f.b listener) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          download();
          main.post(new Runnable() {
            @Override
            public void run() {
              listener.a();
            }
          });
        } catch (final Exception e) {
          main.post(new Runnable() {
            @Override
            public void run() {
              listener.b(new i.f.a(e));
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
      try (InputStream in = connection.getInputStream();
           OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
          done += n;
          final i.f.d progress = new i.f.d(done, total);
          // unknown or empty length: no progress to show
          if (k != null && total > 0) {
            main.post(new Runnable() {
              @Override
              public void run() {
                k.a(progress);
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
