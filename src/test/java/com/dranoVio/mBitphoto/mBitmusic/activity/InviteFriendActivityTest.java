/*
 * Checks InviteFriendActivity's share buttons. A target app the package manager does not list
 * gives a toast and starts nothing. Once a package is installed in Robolectric's package manager,
 * its button starts a chooser whose send intent is bound to that package. The Other button sends
 * an unbound intent. Every share carries the app icon as a jpg stream and text ending with the
 * app's store page address.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /**
   * A missing target app gives a toast and no share; an installed one gets a share limited to its
   * package; "Other" opens the open chooser. Each share carries the icon file and the store link.
   */
  @Test
  public void sharesThroughInstalledAppsOrChooser() {
    InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup()
        .get();
    activity.findViewById(R.id.llWhatsapp).performClick();
    assertEquals("This app is not installed on phone.", ShadowToast.getTextOfLatestToast());
    // No intent is recorded, so nothing is started for a missing app.
    assertNull(shadowOf(activity).getNextStartedActivity());

    PackageInfo instagram = new PackageInfo();
    instagram.packageName = "com.instagram.android";
    // installPackage registers the package in the shadow package manager, so the activity's lookup
    // now finds it.
    shadowOf(activity.getPackageManager()).installPackage(instagram);
    // Parallel to buttons: the package the send intent must be bound to, where null means the
    // chooser may offer any app.
    String[] targets = {"com.instagram.android", null};
    int[] buttons = {R.id.llInstagram, R.id.llOther};
    for (int i = 0; i < buttons.length; i++) {
      activity.findViewById(buttons[i]).performClick();
      Intent chooser = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, share.getAction());
      assertEquals(targets[i], share.getPackage());
      assertEquals("image/jpg", share.getType());
      assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
          "https://play.google.com/store/apps/details?id=com.dranoVio.mBitphoto.mBitmusic"));
      // The stream URI's path points to a file written before sharing. A non-zero length shows the
      // icon was saved.
      assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())
          .length() > 0);
    }
  }
}
