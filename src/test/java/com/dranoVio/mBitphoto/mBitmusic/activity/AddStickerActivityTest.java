/*
 * Drives AddStickerActivity against the local content server. Tapping row 1 downloads a sticker
 * into the .Sticker folder and finishes with its path. An empty Sticker list leaves the list
 * without an adapter and shows a toast. A 404 closes the progress dialog but keeps the screen open
 * with no result.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import app.ui.dialog.DialogUtils;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Add sticker: a row downloads its sticker and returns the file's path. */
@RunWith(RobolectricTestRunner.class)
public class AddStickerActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  @Before
  public void setUp() {
    // the app's start-up request stores the stand-in's content; changes to it must follow
    assertTrue(waitFor(() -> !AppPreferences.getJsonData().isEmpty(), 10));
  }

  @Test
  public void rowDownloadsTheStickerAndReturnsItsPath() {
    AddStickerActivity stickers = open();
    tap(stickers, 1);
    assertTrue(waitFor(stickers::isFinishing, 10));
    assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
    String path = shadowOf(stickers).getResultIntent().getStringExtra("stickerPath");
    // The file name is not fixed, so only its folder prefix and .png suffix are checked.
    assertTrue(path.startsWith(DialogUtils.buildAppFolder(".Sticker")) && path.endsWith(".png"));
    // Equal length with the served file shows the full download was written.
    assertEquals(new File("stubs/content/stickers/heart.png").length(), new File(path).length());
  }

  @Test
  public void emptyListAndFailedDownload() {
    String json = TestSupport.serverContent();
    // Same bracket-to-bracket regex as the frame test; it empties only the Sticker array.
    TestSupport.setContent(json.replaceAll("\"Sticker\": \\[[^\\]]*\\]", "\"Sticker\": []"));
    assertNull(open().stickerRecycler.getAdapter());
    assertEquals("Sticker data not found!!!", ShadowToast.getTextOfLatestToast());

    TestSupport.setContent(json.replace("stickers/heart.png", "stickers/missing.png"));
    AddStickerActivity stickers = open();
    tap(stickers, 1);
    // The shared static progress dialog closing marks the end of the failed request.
    assertTrue(waitFor(() -> !DialogUtils.progressDialog.isShowing(), 10));
    assertFalse(stickers.isFinishing());
    // RESULT_CANCELED is the default result an activity reports when setResult was never called.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(stickers).getResultCode());
  }

  private static AddStickerActivity open() {
    AddStickerActivity stickers = Robolectric.buildActivity(AddStickerActivity.class).setup().get();
    idle();
    return stickers;
  }

  private static void tap(AddStickerActivity stickers, int position) {
    stickers.stickerRecycler.findViewHolderForAdapterPosition(position).itemView
        .findViewById(R.id.llMain).performClick();
  }
}
