package com.dranoVio.mBitphoto.mBitmusic.activity;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Player: share buttons and the rate-us dialog on back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayerActivityTest {
  /**
   * The file is never created; only its path goes into the intent and into the share URI.
   */
  private final String path =
      new File(Environment.getExternalStorageDirectory(), "clip.mp4").getPath();

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  @Before
  public void setUp() {
    AppController.lastSelectedPath = "";
  }

  /**
   * Each call builds a new activity, because back finishes the old one.
   */
  private VideoPlayerActivity player() {
    return Robolectric.buildActivity(VideoPlayerActivity.class,
        new Intent().putExtra("videoPath", path)).setup().get();
  }

  /** Presses back; returns the rate dialog if one is showing. */
  private AlertDialog back(VideoPlayerActivity player) {
    player.onBackPressed();
    idle();
    Dialog latest = ShadowDialog.getLatestDialog();
    // The prompt counts only if it is an AlertDialog that is still showing, so a dialog that is
    // already closed yields null.
    return latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
  }

  @Test
  public void shareButtonsSendTheVideo() {
    VideoPlayerActivity player = player();
    String pkg = player.getPackageName();
    int[] ids = {R.id.imgWhatsapp, R.id.imgInstagram, R.id.imgFacebook, R.id.imgOther};
    String[] targets = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", null};
    for (int i = 0; i < ids.length; i++) {
      player.findViewById(ids[i]).performClick();
      Intent sent = shadowOf(player).getNextStartedActivity();
      if (targets[i] == null) {
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        // For the chooser button, the real send intent is nested in EXTRA_INTENT and is checked
        // the same way, with no package.
        sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
      }
      assertEquals(Intent.ACTION_SEND, sent.getAction());
      assertEquals(targets[i], sent.getPackage());
      assertEquals("video/*", sent.getType());
      assertEquals(Uri.fromFile(new File(path)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
      assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
    }
    // the app to share to is missing: a toast instead of a crash
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    player.findViewById(R.id.imgInstagram).performClick();
    assertEquals("Instagram not installed.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rateDialogComesAfterThreeBacksAndCountWraps() {
    // The first three backs raise the count 1, 2, 3 with no dialog, and each one finishes the
    // player.
    for (int n = 1; n <= 3; n++) {
      VideoPlayerActivity player = player();
      assertNull(back(player));
      assertEquals(n, AppPreferences.getRateCount());
      assertTrue(player.isFinishing());
    }
    VideoPlayerActivity player = player();
    AlertDialog dialog = back(player);
    assertNotNull(dialog);
    // While the dialog is showing, back does not finish the player.
    assertFalse(player.isFinishing());
    // Later: the count wraps from 3 to 1 and the player closes
    dialog.findViewById(R.id.btnCancel).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(1, AppPreferences.getRateCount());
    assertTrue(player.isFinishing());

    // Rate us: the store opens, rateUs is stored and the count restarts at 0
    AppPreferences.putInt("rateCount", 3);
    player = player();
    dialog = back(player);
    dialog.findViewById(R.id.btnRateUs).performClick();
    assertEquals("market://details?id=" + player.getPackageName(),
        shadowOf(player).getNextStartedActivity().getDataString());
    assertFalse(dialog.isShowing());
    assertTrue(AppPreferences.open().getBoolean("rateUs", false));
    // Choosing Rate us resets the count to 0, while Later leaves it at 1.
    assertEquals(0, AppPreferences.getRateCount());

    // once rated, a count of 3 no longer asks and wraps to 1
    AppPreferences.putInt("rateCount", 3);
    player = player();
    assertNull(back(player));
    assertEquals(1, AppPreferences.getRateCount());
    assertTrue(player.isFinishing());
  }
}
