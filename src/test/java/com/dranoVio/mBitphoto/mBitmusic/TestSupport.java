/*
 * Gives the Robolectric tests their shared setup: it starts a local HTTP content server once per
 * JVM, drains the main looper, polls a condition under a time limit, and replaces the stored
 * content JSON. Test classes call startServer first. They call setContent only after the app's own
 * start-up config call has ended, because setContent waits for OkHttp's dispatcher to go idle
 * before writing preferences. Every bounded wait goes through waitFor, which idles the looper on
 * each round so callbacks posted by background work reach the test thread.
 */
package com.dranoVio.mBitphoto.mBitmusic;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.ContentServer;

/** Shared helpers for the Robolectric tests: content stand-in, bounded waits, stored content. */
public final class TestSupport {
  private TestSupport() {
  }

  /**
   * Starts the content stand-in on localhost:8765 (idempotent; never stopped between tests). Each
   * Robolectric sandbox has its own copy of ContentServer: when another sandbox's copy already
   * holds the port, that one serves the same files. Every test class calls this first, so it also
   * fills the native graphics' JNI class cache from the test thread: a first use on one of Glide's
   * decoding threads aborts the JVM ("Class not found").
   */
  public static void startServer() {
    // Loading the native runtime and copying one real bitmap here makes the native graphics
    // classes resolve on the test thread, before any decoding thread touches them.
    org.robolectric.nativeruntime.DefaultNativeRuntimeLoader.injectAndLoad();
    android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
        .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    try {
      // Binding a port that is already held throws UncheckedIOException. That case is swallowed
      // because the running server serves the same files.
      ContentServer.start(8765);
    } catch (java.io.UncheckedIOException alreadyServed) {
      // the port is held by the server of an earlier sandbox
    }
  }

  /** Runs the main looper's due tasks. */
  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Idles the main looper between short sleeps until the condition holds or the seconds pass;
   * returns the condition's last value.
   */
  public static boolean waitFor(BooleanSupplier condition, double seconds) {
    // The deadline is in nanoTime units, so 10 seconds becomes 10_000_000_000 ns. nanoTime is
    // monotonic, so wall-clock changes cannot shorten the wait.
    long end = System.nanoTime() + (long) (seconds * 1e9);
    while (true) {
      // Idling before each check runs main-thread callbacks posted by background downloads, so the
      // condition can see their effects.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      // The deadline check comes after the condition test, so even a zero timeout evaluates the
      // condition once.
      if (System.nanoTime() > end) {
        return false;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // Restores the interrupt flag and returns the condition's current value instead of
        // sleeping again.
        Thread.currentThread().interrupt();
        return condition.getAsBoolean();
      }
    }
  }

  /**
   * Waits (bounded, 10 s) until the app's own config request from AppController.onCreate has
   * ended, so its answer cannot overwrite content a test stores afterwards.
   */
  public static void awaitConfigRequest() {
    waitFor(() -> {
      // The dispatcher of the Retrofit client's call factory counts calls in flight. The cast
      // holds only while that factory is an OkHttpClient.
      okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) app.network.ApiFactory.retrofit.callFactory())
          .dispatcher();
      // Zero running plus zero queued means the request has ended. The boolean from waitFor is
      // ignored, so after 10 s this returns either way.
      return d.runningCallsCount() + d.queuedCallsCount() == 0;
    }, 10);
  }

  /**
   * Stores the JSON as the app's content (prefs "jsonData", read back by AppPreferences.getJsonData()), after
   * the app's own config request has ended.
   */
  public static void setContent(String json) {
    awaitConfigRequest();
    // commit writes synchronously, so the next activity opened reads the new JSON.
    AppPreferences.open().edit().putString("jsonData", json).commit();
  }

  /** The content stand-in's JSON (stubs/content/api/getDataForApp.json). */
  public static String serverContent() {
    try {
      // The root directory comes from the content.root system property and defaults to
      // stubs/content, relative to the working directory.
      return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
          System.getProperty("content.root", "stubs/content"), "api", "getDataForApp.json")),
          java.nio.charset.StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      // Wraps the IOException so callers need no throws clause.
      throw new java.io.UncheckedIOException(e);
    }
  }
}
