/*
 * Checks HomeActivity's buttons and its back handling. Each shortcut button starts a specific
 * activity, except rate, which starts an implicit view intent built from the package name. Back
 * first closes the sliding menu if it is open. With the menu closed, back shows an exit dialog:
 * "No" keeps the screen and "Yes" finishes it.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** Each shortcut button opens its screen (create video, album, feedback, invite, policy, rate). */
  @Test
  public void shortcutButtonsOpenTheirScreens() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // ids and expected are parallel arrays. Index i pairs a button with the class it should start,
    // and null stands for an intent with no component.
    int[] ids = {R.id.mCreateVideoView, R.id.mMyAlbumView, R.id.imgFeedback, R.id.imgInvite,
        R.id.imgPolicy, R.id.imgRateUs};
    String[] expected = {VideoWithCategryActivity.class.getName(),
        MyCreationActivity.class.getName(), FeedbackActivity.class.getName(),
        InviteFriendActivity.class.getName(), WebViewActivity.class.getName(), null};
    for (int i = 0; i < ids.length; i++) {
      home.findViewById(ids[i]).performClick();
      // Idling runs any start that a click handler posts rather than runs directly.
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = shadowOf(home).getNextStartedActivity();
      // The rate button's VIEW intent has no component, so its expected class is null.
      assertEquals(expected[i],
          started.getComponent() == null ? null : started.getComponent().getClassName());
      if (ids[i] == R.id.imgPolicy) {
        assertEquals("Privacy Policy", started.getStringExtra("title"));
        // The link comes from the strPrivacyLink resource, so changing that string keeps the test
        // valid.
        assertEquals(home.getString(R.string.strPrivacyLink), started.getStringExtra("link"));
      }
      if (ids[i] == R.id.imgRateUs) {
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store address is built from the package name at run time.
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
            started.getDataString());
      }
    }
  }

  /** Back with the menu open closes it; with it closed asks first, "No" stays, "Yes" finishes. */
  @Test
  public void backClosesMenuThenAsksBeforeExit() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The cast exposes the layout's isMenuHidden field for the checks.
    SlidingRootNavLayout menu = (SlidingRootNavLayout) home.slidingRootNav;
    // Leaves the menu shown, as the next assertion checks.
    menu.changeMenuVisibility(false, 1F);
    assertFalse(menu.isMenuHidden);
    home.onBackPressed();
    // Closing the menu is animated. Advancing the looper clock by 2 s lets the animation end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(menu.isMenuHidden);
    // No dialog yet, because this back press only closed the menu.
    assertNull(ShadowDialog.getLatestDialog());

    home.onBackPressed();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Are you sure you want to exit?",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // The negative button only dismisses the dialog.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(home.isFinishing());

    home.onBackPressed();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button finishes the activity.
    assertTrue(home.isFinishing());
  }
}
