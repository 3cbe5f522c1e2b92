/*
 * Covers the status saver under Robolectric. Each test writes files into a status folder under
 * external storage, opens StatusSaverActivity and checks what its image and video fragments list.
 * open waits for both fragments' views and then for the background loads, using a marker queued on
 * AsyncTask's serial executor. The first test follows taps into StatusViewrActivity to save a copy
 * and to start VideoPlayerActivity. The second pauses the executor to show that the scan's result
 * reaches the list only after the main looper runs.
 */
package com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPlayerActivity;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Status saver: the status folder's images and videos, the viewer, save and play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusSaverActivityTest {
  /**
   * Each test asserts that mkdirs returns true, so this folder must not exist when a test starts.
   */
  private final File statuses =
      new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** Opens the saver and waits until both tabs' load tasks have delivered. */
  private StatusSaverActivity open() {
    StatusSaverActivity saver = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
    // Both empty views must exist before the marker is queued, so that the marker lands behind the
    // fragments' tasks rather than ahead of them.
    assertTrue(waitFor(() -> saver.imagesFragment.emptyView != null
        && saver.videoFragment.emptyView != null, 5));
    // the tasks run on AsyncTask's serial executor: a marker after them means both are done
    AtomicBoolean done = new AtomicBoolean();
    AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
    assertTrue(waitFor(done::get, 5));
    // The tasks post their results back to the main looper, and idle delivers them before the
    // activity is returned.
    idle();
    return saver;
  }

  private static Intent tapRow(StatusSaverActivity saver, RecyclerView list, int position) {
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    // The started intent is removed as it is read, so the one returned belongs to this tap.
    return shadowOf(saver).getNextStartedActivity();
  }

  @Test
  public void tabsShowStatusFilesAndViewerSavesAndPlays() throws Exception {
    assertTrue(statuses.mkdirs());
    // Each file holds its own name as its bytes, so the copy check later can tell files apart. The
    // assertions below expect only a.jpg and b.gif as images and c.mp4 as the video, so d.png and
    // .nomedia must stay out of both lists.
    for (String name : new String[] {"a.jpg", "b.gif", "c.mp4", "d.png", ".nomedia"}) {
      Files.write(new File(statuses, name).toPath(), name.getBytes());
    }
    StatusSaverActivity saver = open();
    assertEquals(View.GONE, saver.imagesFragment.emptyView.getVisibility());
    assertEquals(View.GONE, saver.videoFragment.emptyView.getVisibility());
    // Compared as sets, because the test does not fix the order of the two images.
    assertEquals(new HashSet<>(Arrays.asList(statuses + "/a.jpg", statuses + "/b.gif")),
        new HashSet<>(Arrays.asList(saver.imagesFragment.items.get(0).path,
            saver.imagesFragment.items.get(1).path)));
    assertEquals(2, saver.imagesFragment.recyclerView.getAdapter().getItemCount());
    assertEquals(1, saver.videoFragment.items.size());
    String video = statuses + "/c.mp4";
    assertEquals(video, saver.videoFragment.items.get(0).path);

    saver.videosTab.performClick();
    assertEquals(1, ((ViewPager) saver.findViewById(R.id.viewpager)).getCurrentItem());
    assertEquals(View.VISIBLE, saver.videoTint.getVisibility());
    assertEquals(View.GONE, saver.imagesTint.getVisibility());

    // image row 1 opens the viewer on that image; save copies it into the saved-status folder
    Intent image = tapRow(saver, saver.imagesFragment.recyclerView, 1);
    assertEquals(StatusViewrActivity.class.getName(), image.getComponent().getClassName());
    StatusViewrActivity viewer =
        Robolectric.buildActivity(StatusViewrActivity.class, image).setup().get();
    // The viewer opens on the tapped position, 1, not on the first image.
    assertEquals(1, viewer.mediaPager.getCurrentItem());
    // Takes whichever image sits at row 1, since the set check above leaves that open.
    File shown = new File(saver.imagesFragment.items.get(1).path);
    viewer.saveLayout.performClick();
    File copy = new File(Environment.getExternalStorageDirectory(),
        "WhatsAppStatusesDir/Media/WhatsApp/" + shown.getName());
    // Byte equality shows the save is a full copy that keeps the file name, placed under the
    // saved-status folder.
    assertArrayEquals(Files.readAllBytes(shown.toPath()), Files.readAllBytes(copy.toPath()));
    assertEquals("Save Sucessfully", ShadowToast.getTextOfLatestToast());
    // where the folder can't be made, nothing is saved and no success is shown
    assertTrue(copy.delete() && copy.getParentFile().delete() && copy.getParentFile().createNewFile());
    viewer.saveLayout.performClick();
    assertEquals("Save failed", ShadowToast.getTextOfLatestToast());

    // a video opens without set-as; tapping it plays it
    Intent clip = tapRow(saver, saver.videoFragment.recyclerView, 0);
    // The default true makes this check fail if the "type" extra is missing, so the intent must
    // carry false for a video.
    assertFalse(clip.getBooleanExtra("type", true));
    viewer = Robolectric.buildActivity(StatusViewrActivity.class, clip).setup().get();
    assertEquals(View.GONE, viewer.setAsLayout.getVisibility());
    // With one video the pager holds a single page, which is child 0.
    viewer.mediaPager.getChildAt(0).findViewById(R.id.imageview).performClick();
    assertEquals(VideoPlayerActivity.class.getName(),
        shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    // Starting playback records the path in the static AppController.lastSelectedPath.
    assertEquals(video, AppController.lastSelectedPath);
    // Reset because the static field outlives this test.
    AppController.lastSelectedPath = "";
  }

  @Test
  public void scanResultsReachTheGridOnTheMainThread() throws Exception {
    assertTrue(statuses.mkdirs());
    Files.write(new File(statuses, "a.jpg").toPath(), new byte[1]);
    // A paused executor runs queued work only when runAll is called, so the test decides when the
    // scan happens.
    PausedExecutorService worker = new PausedExecutorService();
    // Set before the activity is built, so its load tasks go to this executor.
    ShadowPausedAsyncTask.overrideExecutor(worker);
    StatusSaverActivity saver = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
    assertTrue(waitFor(() -> saver.imagesFragment.emptyView != null, 5));
    // the scan has run, but the grid's list changes only with the main thread's notification
    worker.runAll();
    assertEquals(0, saver.imagesFragment.items.size());
    // idle runs the result posted to the main looper, which fills both the list and its adapter.
    idle();
    assertEquals(1, saver.imagesFragment.items.size());
    assertEquals(1, saver.imagesFragment.recyclerView.getAdapter().getItemCount());
  }

  @Test
  public void emptyStatusFolderShowsNoData() {
    // The folder exists but holds no files, so both fragments must show their empty views.
    assertTrue(statuses.mkdirs());
    StatusSaverActivity saver = open();
    assertEquals(0, saver.imagesFragment.items.size());
    assertEquals(View.VISIBLE, saver.imagesFragment.emptyView.getVisibility());
    assertEquals(View.VISIBLE, saver.videoFragment.emptyView.getVisibility());
  }
}
