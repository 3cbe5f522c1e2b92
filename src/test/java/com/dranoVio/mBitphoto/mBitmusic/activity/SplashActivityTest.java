/*
 * Checks app start: the application's config request stores the server's JSON in AppPreferences,
 * and the splash screen starts Home after a fixed delay and finishes itself. The stored Category
 * array must match the server's Category array exactly.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** App start: AppController's config request stores the server's JSON; splash opens Home after 2 s. */
  @Test
  public void startStoresContentAndSplashMovesOnToHome() throws Exception {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The request is asynchronous, so the test polls for up to 10 seconds until the stored JSON is
    // no longer empty.
    assertTrue(TestSupport.waitFor(() -> !AppPreferences.getJsonData().isEmpty(), 10));
    JSONObject stored = new JSONObject(AppPreferences.getJsonData());
    assertEquals(new JSONObject(TestSupport.serverContent()).getJSONArray("Category").toString(),
        stored.getJSONArray("Category").toString());

    // After 1800 ms nothing has started, and after 2100 ms in total Home has started, so the delay
    // lies between those two times.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
