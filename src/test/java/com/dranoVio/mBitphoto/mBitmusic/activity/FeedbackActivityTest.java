/*
 * Checks that FeedbackActivity's button starts a chooser wrapping a send intent with the mail MIME
 * type, the address from the strEmail resource and the subject "Feedback".
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertArrayEquals;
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
public class FeedbackActivityTest {

  @BeforeClass
  public static void server() {
    // Runs before any activity is built, which also primes the native graphics classes.
    TestSupport.startServer();
  }

  /** The feedback button offers a mail chooser addressed to the app's feedback address. */
  @Test
  public void feedbackButtonStartsMailChooser() {
    FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    activity.findViewById(R.id.btnFeedback).performClick();
    // getNextStartedActivity returns the recorded intent without launching it.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the actual send intent in EXTRA_INTENT.
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("message/rfc822", mail.getType());
    assertArrayEquals(new String[] {activity.getString(R.string.strEmail)},
        mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }
}
