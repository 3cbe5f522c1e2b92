/*
 * Checks what the preview screen sends to Unity: at start one TalkToUnity message for each intent
 * extra, then one for each tap in the effect, theme and overlay panels and for each picker result.
 * The UnityPlayer class in use records every message in UnityPlayer.messages as {object, method,
 * argument}. setUp clears that static list and builds a new screen before each test, so indices
 * count from the screen's own first message.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.unity3d.player.UnityPlayer;

import app.ui.dialog.DialogUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The preview screen: what each tap and each picker result sends to Unity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPreviewActivityTest {
  /**
   * A new instance is built for each test by setUp.
   */
  private VideoPreviewActivity preview;

  @Before
  public void setUp() {
    TestSupport.startServer();
    // The message list is static, so without clearing it messages from the last test would shift
    // every index.
    UnityPlayer.messages.clear();
    // the extras as VideoListActivity sends them
    Intent intent = new Intent().putExtra("image", "/crop.jpg").putExtra("song", "/song.mp3")
        .putExtra("effect", "17").putExtra("frame", "None").putExtra("sticker", "/Sticker.png")
        .putExtra("overlay", "/Overlay.png").putExtra("watermarkPath", "/wm.png");
    preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
    idle();
  }

  @Test
  public void extrasEffectThemeAndOverlayTapsReachUnity() {
    String[] start = {"SetImage", "/crop.jpg", "SetMusic", "/song.mp3", "SetEffect", "17",
        "ShowFrame", "None", "AddSticker", "/Sticker.png", "ShowOverlay", "/Overlay.png",
        "SetWatermark", "/wm.png"};
    // Seven method and argument pairs give 7 start-up messages, sent in the order of the extras.
    assertEquals(start.length / 2, UnityPlayer.messages.size());
    for (int i = 0; i < start.length / 2; i++) {
      assertArrayEquals(new String[] {"TalkToUnity", start[2 * i], start[2 * i + 1]},
          UnityPlayer.messages.get(i));
    }

    // effect: category "Neon" (row 4), then its third effect
    preview.findViewById(R.id.tvEffect).performClick();
    // Picking a category swaps the category list for that category's effects, 9 for row 4.
    tap(preview.effectCategoryRecycler, 4);
    assertEquals(View.VISIBLE, preview.effectLayout.getVisibility());
    assertEquals(View.GONE, preview.effectCategoryRecycler.getVisibility());
    assertEquals(9, preview.categoryRecycler.getAdapter().getItemCount());
    tap(preview.categoryRecycler, 2);
    // The third effect, position 2, of that category is sent as "Neon_2".
    assertLast("SelectEffect", "Neon_2");
    // the X beside the effects goes back to the categories; the screen stays
    preview.findViewById(R.id.imgCloseEffect).performClick();
    assertEquals(View.GONE, preview.effectLayout.getVisibility());
    assertEquals(View.VISIBLE, preview.effectCategoryRecycler.getVisibility());
    assertFalse(preview.isFinishing());

    preview.findViewById(R.id.tvTheme).performClick();
    assertEquals(View.GONE, preview.effectLayout.getVisibility());
    tap(preview.themeRecycler, 1);
    assertLast("SelectTheme", "Theme 2");

    preview.findViewById(R.id.tvOverlay).performClick();
    // Overlay position 0 sends "None" at once; position 1 first saves its image into the .Temp
    // folder.
    tap(preview.overlayRecycler, 0);
    assertLast("ShowOverlay", "None");
    tap(preview.overlayRecycler, 1);
    String overlay = DialogUtils.buildAppFolder(".Temp") + "Overlay.png";
    // Saving is asynchronous, so the test polls until the last message carries the saved file's
    // path.
    assertTrue(waitFor(() -> UnityPlayer.messages.get(UnityPlayer.messages.size() - 1)[2].equals(overlay), 10));
    assertTrue(new File(overlay).length() > 0);

    // back from any other panel closes the screen
    preview.findViewById(R.id.tvBack).performClick();
    assertTrue(preview.isFinishing());
  }

  @Test
  public void pickerResultsReachUnity() {
    int[] buttons = {R.id.tvFrame, R.id.tvSticker, R.id.tvText, R.id.tvMusic};
    Class<?>[] pickers = {AddFrameActivity.class, AddStickerActivity.class, AddTextActivity.class,
        AddMusicActivity.class};
    // The text picker returns its result under the same stickerPath key as the sticker picker, and
    // both send AddSticker.
    String[] keys = {"framePath", "stickerPath", "stickerPath", "musicPath"};
    String[] methods = {"ShowFrame", "AddSticker", "AddSticker", "SetMusic"};
    for (int i = 0; i < buttons.length; i++) {
      preview.findViewById(buttons[i]).performClick();
      IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();
      assertEquals(pickers[i].getName(), started.intent.getComponent().getClassName());
      // a cancelled picker sends nothing
      int before = UnityPlayer.messages.size();
      // A cancelled result with null data must leave the message count unchanged.
      shadowOf(preview).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
      assertEquals(before, UnityPlayer.messages.size());
      shadowOf(preview).receiveResult(started.intent, Activity.RESULT_OK,
          new Intent().putExtra(keys[i], "/picked" + i));
      assertLast(methods[i], "/picked" + i);
    }
  }

  /**
   * idle() runs before the lookup so the rows are laid out, and again after the click so its
   * messages have arrived.
   */
  private static void tap(RecyclerView recycler, int position) {
    idle();
    RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
    assertNotNull(holder);
    holder.itemView.findViewById(R.id.llMain).performClick();
    idle();
  }

  /**
   * Only the newest message is checked, so any earlier messages do not matter.
   */
  private static void assertLast(String method, String arg) {
    assertArrayEquals(new String[] {"TalkToUnity", method, arg},
        UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
  }
}
