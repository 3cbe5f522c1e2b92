/*
 * Feeds malformed or incomplete content into the screens that read the stored JSON and checks that
 * they recover. Each list screen must close its progress dialog, and the category and ringtone
 * screens must open with empty adapters instead of crashing.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import app.ui.dialog.DialogUtils;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens listing the stored content, with malformed content. */
@RunWith(RobolectricTestRunner.class)
public class StoredContentErrorTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** Content that is malformed or lacks a section closes each list's progress dialog. */
  @Test
  public void badContentClosesTheProgressDialog() {
    // The first string is truncated JSON that cannot be parsed; the second parses but has no
    // Ringtone, frame, music or sticker section.
    for (String content : new String[] {"{\"Category\":", "{\"Category\":[{\"icon\":\"a\",\"name\":\"Love\"}]}"}) {
      TestSupport.setContent(content);
      for (Class<? extends Activity> screen : Arrays.asList(VideoListActivity.class,
          AddFrameActivity.class, AddMusicActivity.class, AddStickerActivity.class)) {
        // Every screen gets the same category extra, "Love", which matches the Category entry in
        // the second string.
        Robolectric.buildActivity(screen, new Intent().putExtra("category", "Love")).setup();
        // The screen's simple name is the assertion message, so a failure names the screen that
        // left the dialog open.
        assertFalse(screen.getSimpleName(), DialogUtils.progressDialog.isShowing());
      }
    }
  }

  /** Bad content leaves the category and ringtone lists empty; the screens still open. */
  @Test
  public void badContentGivesEmptyLists() {
    // The truncated string makes parsing fail in both screens.
    TestSupport.setContent("{\"Category\":");
    VideoWithCategryActivity categories =
        Robolectric.buildActivity(VideoWithCategryActivity.class).setup().get();
    RingtoneCreationActivity ringtones =
        Robolectric.buildActivity(RingtoneCreationActivity.class).setup().get();
    assertEquals(0, categories.recyclerView.getAdapter().getItemCount());
    assertEquals(0, ringtones.recyclerView.getAdapter().getItemCount());
  }
}
