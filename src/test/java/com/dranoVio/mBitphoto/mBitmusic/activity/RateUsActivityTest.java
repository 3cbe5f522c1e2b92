/*
 * Checks that the rate screen's button starts a view intent aimed at this package's store page.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUsActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** The rate button opens the app's store page. */
  @Test
  public void rateButtonOpensStorePage() {
    RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class).setup().get();
    // The click result is read from the shadow's queue of started activities, so no store app is
    // needed under Robolectric.
    activity.findViewById(R.id.btnRateUs).performClick();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
  }
}
