/*
 * Drives AddMusicActivity's category and ringtone lists against the local content server. A
 * ringtone row shows a progress bar and downloads into the Ringtone folder. Once downloaded, its
 * use icon returns the file path. The adapter's downloading flag lets only one download run at a
 * time, and a failed download must clear that flag and restore the row. The checks also cover a
 * category with no ringtones, which shows the no-data view, and a holder rebound mid-download,
 * which must show the new row's state.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** Add music: a row downloads its mp3 once, then returns the file's path. */
@RunWith(RobolectricTestRunner.class)
public class AddMusicActivityTest {
  /**
   * Toast text shown when a row is tapped while another download runs. Tests compare against it
   * exactly to detect a refused tap.
   */
  private static final String WAIT = "Please wait until another download is complete.";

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
  public void rowDownloadsThenReturnsTheMusicPath() {
    AddMusicActivity music = open();
    View first = row(music.musicRecycler, 0);
    View second = row(music.musicRecycler, 1);
    first.findViewById(R.id.llMain).performClick();
    // The progress bar shows as soon as the download starts, before any network result.
    assertEquals(View.VISIBLE, first.findViewById(R.id.progressBar).getVisibility());
    second.findViewById(R.id.llMain).performClick();
    // The second tap during the first download is refused with this toast and starts nothing.
    assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
    assertTrue(waitFor(() -> first.findViewById(R.id.imgUse).getVisibility() == View.VISIBLE, 10));
    // The saved file is named from the row's title plus ".mp3" in the Ringtone folder.
    String path = DialogUtils.buildAppFolder("Ringtone") + "Soft Piano.mp3";
    assertEquals(new File("stubs/content/ringtones/soft_piano.mp3").length(), new File(path).length());

    // After the download, the use icon finishes the screen with the path instead of downloading
    // again.
    first.findViewById(R.id.imgUse).performClick();
    assertTrue(music.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
    assertEquals(path, shadowOf(music).getResultIntent().getStringExtra("musicPath"));
  }

  @Test
  public void failedDownloadAndMissingCategory() {
    String json = TestSupport.serverContent();
    // Two edits: the first ringtone's address now gives a 404, and renaming the "Party" key leaves
    // that category with no ringtones.
    TestSupport.setContent(json.replace("ringtones/soft_piano.mp3", "ringtones/missing.mp3")
        .replace("\"Party\": [", "\"Other\": ["));
    AddMusicActivity music = open();
    row(music.musicRecycler, 0).findViewById(R.id.llMain).performClick();
    // after the 404 another row may download
    assertTrue(waitFor(() -> !music.musicAdapter.downloading, 10));
    // the failed row shows its download icon again
    assertEquals(View.GONE, row(music.musicRecycler, 0).findViewById(R.id.progressBar).getVisibility());
    assertEquals(View.VISIBLE, row(music.musicRecycler, 0).findViewById(R.id.imgDownload).getVisibility());
    View second = row(music.musicRecycler, 1);
    second.findViewById(R.id.llMain).performClick();
    // Any toast other than the refusal shows the second row was allowed to download.
    assertNotEquals(WAIT, ShadowToast.getTextOfLatestToast());
    assertTrue(waitFor(() -> second.findViewById(R.id.imgUse).getVisibility() == View.VISIBLE, 10));

    // "Party" has no ringtones: the no-data view; refresh reloads the first category
    row(music.categoryRecycler, 1).findViewById(R.id.llMain).performClick();
    // Category row 1 is "Party", which now has no list, so the no-data view replaces the ringtone
    // list.
    assertEquals(View.VISIBLE, music.noDataView.getVisibility());
    assertEquals(View.GONE, music.musicRecycler.getVisibility());
    music.refreshButton.performClick();
    assertEquals(View.GONE, music.noDataView.getVisibility());
    // The first category's list returns with its two ringtones.
    assertEquals(2, music.musicAdapter.getItemCount());
  }

  @Test
  public void recycledHolderKeepsItsNewRowsState() {
    AddMusicActivity music = open();
    RecyclerView.ViewHolder holder = music.musicRecycler.findViewHolderForAdapterPosition(0);
    holder.itemView.findViewById(R.id.llMain).performClick();
    // the list scrolls during the download: the holder now shows row 1, which is not downloaded
    music.musicAdapter.bindViewHolder(holder, 1);
    assertTrue(waitFor(() -> !music.musicAdapter.downloading, 10));
    assertEquals(View.GONE, holder.itemView.findViewById(R.id.imgUse).getVisibility());
    assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.imgDownload).getVisibility());
  }

  private static AddMusicActivity open() {
    AddMusicActivity music = Robolectric.buildActivity(AddMusicActivity.class).setup().get();
    idle();
    return music;
  }

  private static View row(RecyclerView recycler, int position) {
    // Idling first lays out holders after clicks or rebinding, so the lookup does not return null.
    idle();
    return recycler.findViewHolderForAdapterPosition(position).itemView;
  }
}
