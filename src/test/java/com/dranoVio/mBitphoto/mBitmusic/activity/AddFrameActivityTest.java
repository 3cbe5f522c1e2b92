/*
 * Drives AddFrameActivity against the local content server. Row 0 returns "None" at once. Row 1
 * downloads a frame into the .Temp folder and returns its path. An empty Frame list leaves the
 * list without an adapter and shows a toast, and a 404 keeps the screen open with no result. The
 * screen reads content when it is created, so each edit through setContent comes before open.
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

/** Add frame: row 0 is "no frame", other rows download the frame and return its path. */
@RunWith(RobolectricTestRunner.class)
public class AddFrameActivityTest {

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
  public void rowsReturnNoneOrTheDownloadedFramePath() {
    AddFrameActivity frames = open();
    tap(frames, 0);
    assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
    // Row 0 finishes synchronously with no download, so the result is read without waiting.
    assertEquals("None", shadowOf(frames).getResultIntent().getStringExtra("framePath"));
    assertTrue(frames.isFinishing());

    AddFrameActivity again = open();
    tap(again, 1);
    // Row 1 downloads over HTTP off the main thread, so finishing is polled rather than asserted
    // directly.
    assertTrue(waitFor(again::isFinishing, 10));
    String path = DialogUtils.buildAppFolder(".Temp") + "Frame.png";
    assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    assertEquals(path, shadowOf(again).getResultIntent().getStringExtra("framePath"));
    // Equal byte lengths with the served file show the whole download reached disk.
    assertEquals(new File("stubs/content/frames/blue.png").length(), new File(path).length());
  }

  @Test
  public void emptyListAndFailedDownload() {
    String json = TestSupport.serverContent();
    // The regex matches the Frame array up to its first closing bracket and replaces it with an
    // empty array. This holds only while no nested array sits inside it.
    TestSupport.setContent(json.replaceAll("\"Frame\": \\[[^\\]]*\\]", "\"Frame\": []"));
    // With no frames the screen sets no adapter at all, rather than an empty one.
    assertNull(open().recyclerView.getAdapter());
    assertEquals("Frame data not found!!!", ShadowToast.getTextOfLatestToast());

    // a 404 closes the progress dialog and keeps the screen open without a result
    TestSupport.setContent(json.replace("frames/blue.png", "frames/missing.png"));
    AddFrameActivity frames = open();
    tap(frames, 1);
    // progressDialog is a static field of DialogUtils. Waiting for it to close marks the end of
    // the failed download.
    assertTrue(waitFor(() -> !DialogUtils.progressDialog.isShowing(), 10));
    assertFalse(frames.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(frames).getResultCode());
  }

  private static AddFrameActivity open() {
    // setup runs create through resume, and idle then runs posted work such as list layout so view
    // holders exist.
    AddFrameActivity frames = Robolectric.buildActivity(AddFrameActivity.class).setup().get();
    idle();
    return frames;
  }

  private static void tap(AddFrameActivity frames, int position) {
    // findViewHolderForAdapterPosition returns null for rows not laid out, so tap works only on
    // rows visible after idle.
    frames.recyclerView.findViewHolderForAdapterPosition(position).itemView
        .findViewById(R.id.llMain).performClick();
  }
}
