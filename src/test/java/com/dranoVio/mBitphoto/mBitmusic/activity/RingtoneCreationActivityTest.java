/*
 * Exercises the ringtone list built from the stored content JSON, using the local server for
 * downloads. Each test waits until the app's start-up request has stored that JSON before the
 * activity is built, so the list reads real content. The tests cover one download at a time, the
 * saved file matching the served bytes, the finished row opening the player, a holder rebound
 * during a download, and a failed download that frees the list.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import app.ui.adapter.RingtoneAdapter;
import app.ui.dialog.DialogUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Ringtones: the content's ringtones, download on tap, then the player plays the file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingtoneCreationActivityTest {

  @BeforeClass
  public static void server() {
    // before the first test's app starts, so its start-up request finds the server
    TestSupport.startServer();
  }

  /**
   * This runs before every test, and it must finish before buildActivity, because the list is
   * built from AppPreferences at creation.
   */
  @Before
  public void setUp() {
    // the app's own start-up request stores the stand-in's content
    assertTrue(waitFor(() -> !AppPreferences.getJsonData().isEmpty(), 10));
  }

  /**
   * This returns null when the position is not laid out, and the callers then fail with a
   * NullPointerException, not an assertion.
   */
  private static RingtoneAdapter.RingtoneViewHolder row(RingtoneCreationActivity list, int i) {
    return (RingtoneAdapter.RingtoneViewHolder)
        list.recyclerView.findViewHolderForAdapterPosition(i);
  }

  @Test
  public void downloadThenPlay() throws Exception {
    RingtoneCreationActivity list =
        Robolectric.buildActivity(RingtoneCreationActivity.class).setup().get();
    idle();
    // The count of 4 is the number of ringtones in the served content.
    assertEquals(4, list.adapter.getItemCount());
    RingtoneAdapter.RingtoneViewHolder row = row(list, 0);
    assertEquals("Soft Piano", row.titleText.getText().toString());
    row.itemLayout.performClick();
    // The progress bar shows at once, while the adapter's downloading flag blocks any other row
    // until the download ends.
    assertEquals(View.VISIBLE, row.progressBar.getVisibility());
    // one download at a time: another row only gets a toast
    row(list, 1).itemLayout.performClick();
    assertEquals("Please wait until another download is complete.",
        ShadowToast.getTextOfLatestToast());
    // waitFor polls the condition for up to 10 seconds, because the download runs off the main
    // thread.
    assertTrue(waitFor(() -> !list.adapter.downloading, 10));
    File mp3 = new File(DialogUtils.buildAppFolder("Ringtone"), "Soft Piano.mp3");
    // The saved file is compared byte for byte with the file the server sends from stubs/content.
    assertArrayEquals(Files.readAllBytes(Paths.get("stubs/content/ringtones/soft_piano.mp3")),
        Files.readAllBytes(mp3.toPath()));
    assertEquals(View.VISIBLE, row.useIcon.getVisibility());
    assertEquals(View.GONE, row.progressBar.getVisibility());
    // A click that starts a download opens nothing; only a row whose file exists opens the player.
    assertNull(shadowOf(list).getNextStartedActivity());

    // the downloaded row now opens the player, which plays the file; play toggles pause/play
    row.itemLayout.performClick();
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals(mp3.getPath(), open.getStringExtra("ringtonePath"));
    // Robolectric's MediaPlayer needs media info registered for the path, here 3000 ms long,
    // before prepare and start can succeed.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()),
        new ShadowMediaPlayer.MediaInfo(3000, 0));
    RingtonePlayerActivity player =
        Robolectric.buildActivity(RingtonePlayerActivity.class, open).setup().get();
    // The player starts playback on its own in setup; each click on imgPlay then flips between
    // pause and play.
    assertTrue(player.mediaPlayer.isPlaying());
    player.findViewById(R.id.imgPlay).performClick();
    assertFalse(player.mediaPlayer.isPlaying());
    player.findViewById(R.id.imgPlay).performClick();
    assertTrue(player.mediaPlayer.isPlaying());
  }

  @Test
  public void recycledHolderKeepsItsNewRowsState() {
    RingtoneCreationActivity list =
        Robolectric.buildActivity(RingtoneCreationActivity.class).setup().get();
    idle();
    RingtoneAdapter.RingtoneViewHolder row = row(list, 0);
    row.itemLayout.performClick();
    // the list scrolls during the download: the holder now shows row 1, which is not downloaded
    list.adapter.bindViewHolder(row, 1);
    assertTrue(waitFor(() -> !list.adapter.downloading, 10));
    // Row 1 was never downloaded, so after the download it still shows the download icon and not
    // the use icon.
    assertEquals(View.GONE, row.useIcon.getVisibility());
    assertEquals(View.VISIBLE, row.downloadIcon.getVisibility());
  }

  @Test
  public void failedDownloadFreesTheList() {
    // The content has a single ringtone whose URL the server cannot supply, so the download fails.
    TestSupport.setContent("{\"Ringtone\":{\"Gone\":[{\"name\":\"Lost\","
        + "\"mp3Url\":\"http://files.example/ringtones/lost.mp3\"}]}}");
    RingtoneCreationActivity list =
        Robolectric.buildActivity(RingtoneCreationActivity.class).setup().get();
    idle();
    RingtoneAdapter.RingtoneViewHolder row = row(list, 0);
    row.itemLayout.performClick();
    // The flag is set synchronously by the click, before the request goes out.
    assertTrue(list.adapter.downloading);
    assertTrue(waitFor(() -> !list.adapter.downloading, 10));
    // A failed download leaves no partial file behind.
    assertFalse(new File(DialogUtils.buildAppFolder("Ringtone"), "Lost.mp3").exists());
    // the row shows its download icon again
    assertEquals(View.GONE, row.progressBar.getVisibility());
    assertEquals(View.VISIBLE, row.downloadIcon.getVisibility());
    assertNull(shadowOf(list).getNextStartedActivity());
  }
}
