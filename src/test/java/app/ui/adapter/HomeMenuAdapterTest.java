/*
 * Drives the drawer list of a fully set-up HomeActivity under Robolectric. row scrolls a position
 * into view and idles the main looper so its view holder exists, and describe turns the next
 * started intent into one comparable string. The first test taps rows in turn and compares each
 * started intent with the expected screen or action. The second checks the selection flags, the
 * row text colours and the menu closing after a tap, and that a spacer row stays inert.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuAdapterTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /**
   * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the scroll
   * comes first and 100 ms of looper time lets its layout pass run.
   */
  private static RecyclerView.ViewHolder row(HomeActivity home, int position) {
    RecyclerView list = home.findViewById(R.id.list);
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return list.findViewHolderForAdapterPosition(position);
  }

  /**
   * Example: an explicit intent for WebViewActivity with link L gives "WebViewActivity L", while a
   * chooser wrapping a SEND of type image/jpg gives "chooser android.intent.action.SEND image/jpg
   * null", where the last null is the missing data URI.
   */
  private static String describe(Intent intent) {
    if (intent == null) {
      return null;
    }
    if (intent.getComponent() != null) {
      String link = intent.getStringExtra("link");
      String name = intent.getComponent().getClassName();
      // Keeps only the simple class name after the last dot, so the package doesn't affect the
      // match.
      return name.substring(name.lastIndexOf('.') + 1) + (link == null ? "" : " " + link);
    }
    if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
      // Recurses into the wrapped target intent, which holds the SEND action and its type.
      return "chooser " + describe(intent.getParcelableExtra(Intent.EXTRA_INTENT));
    }
    return intent.getAction() + " " + intent.getType() + " " + intent.getDataString();
  }

  /** Each drawer row starts its screen or intent. */
  @Test
  public void drawerRowsOpenTheirScreens() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Rows missing from this list are not checked here; the next test shows row 5 to be a spacer.
    int[] rows = {1, 2, 3, 4, 8, 9, 10, 11, 12, 13};
    String[] expected = {
        "MyCreationActivity",
        "StatusSaverActivity",
        "RingtoneCreationActivity",
        "android.intent.action.VIEW null http://play.google.com/store/apps/details?id="
            + home.getPackageName(),
        "InviteFriendActivity",
        "chooser android.intent.action.SEND message/rfc822 null",
        "WebViewActivity " + home.getString(R.string.term_and_condition),
        "chooser android.intent.action.SEND image/jpg null",
        "android.intent.action.VIEW null " + home.getString(R.string.more_app),
        "WebViewActivity " + home.getString(R.string.strPrivacyLink)};
    for (int i = 0; i < rows.length; i++) {
      row(home, rows[i]).itemView.performClick();
      // Idling lets any click work posted to the main looper run before the started intent is
      // read.
      shadowOf(Looper.getMainLooper()).idle();
      // getNextStartedActivity also removes the intent it returns, so each row is compared only
      // with what its own tap started.
      assertEquals("row " + rows[i], expected[i], describe(shadowOf(home).getNextStartedActivity()));
    }
  }

  /**
   * A tap marks only that row selected (drawn in the selected colour) and closes the open menu;
   * a spacer row changes nothing and opens nothing.
   */
  @Test
  public void tapSelectsOneRowAndSpacersAreInert() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    HomeMenuAdapter adapter = (HomeMenuAdapter) ((RecyclerView) home.findViewById(R.id.list))
        .getAdapter();
    assertTrue(adapter.menuItems.get(0).selected);
    SlidingRootNavLayout menu = (SlidingRootNavLayout) home.slidingRootNav;
    // Puts the menu into its shown state first, so that isMenuHidden after the tap proves the tap
    // closed it.
    menu.changeMenuVisibility(false, 1F);

    row(home, 3).itemView.performClick();
    // Two seconds of looper time let the menu close and any delayed start finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Drains the intent started by row 3 so that the spacer check below begins with an empty
    // queue.
    shadowOf(home).getNextStartedActivity();
    assertTrue(menu.isMenuHidden);
    for (int i = 0; i < adapter.getItemCount(); i++) {
      assertEquals("row " + i, i == 3, adapter.menuItems.get(i).selected);
    }
    assertEquals(ContextCompat.getColor(home, R.color.drawer_item_select),
        ((TextView) row(home, 3).itemView.findViewById(R.id.title)).getCurrentTextColor());
    assertEquals(ContextCompat.getColor(home, R.color.drawer_item_unselect),
        ((TextView) row(home, 0).itemView.findViewById(R.id.title)).getCurrentTextColor());

    row(home, 5).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(home).getNextStartedActivity());
    assertFalse(adapter.menuItems.get(5).selected);
    assertTrue(adapter.menuItems.get(3).selected);
  }
}
