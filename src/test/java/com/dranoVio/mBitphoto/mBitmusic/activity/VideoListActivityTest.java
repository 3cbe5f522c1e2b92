/*
 * Runs the create-video flow end to end under Robolectric against the local content server. The
 * flow goes from the category list to a song list, downloads a song, picks an image for request
 * 27, crops it for request 203, and opens the preview with the image, song, effect and frame
 * extras. Every test first waits for the start-up request to store content, because setContent
 * edits and open() read that stored JSON. The helpers open a list by category, fetch a laid-out
 * row, and test a thumbnail by comparing centre pixels.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.etc.AppPreferences;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.model.ExtendedInfo;
import app.ui.dialog.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Create video: category -> song list -> download -> pick and crop -> preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoListActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /**
   * A test that calls setContent before this request lands would have its content overwritten, so
   * this wait comes first.
   */
  @Before
  public void setUp() {
    // the app's start-up request stores the stand-in's content; changes to it must follow
    assertTrue(waitFor(() -> !AppPreferences.getJsonData().isEmpty(), 10));
  }

  @Test
  public void categoryDownloadPickCropOpensPreview() throws Exception {
    VideoWithCategryActivity categories =
        Robolectric.buildActivity(VideoWithCategryActivity.class).setup().get();
    idle();
    // The click goes to llMain in the first category row, and the intent it starts carries the
    // category name as the "category" extra.
    row(categories.findViewById(R.id.rvCategory), 0).findViewById(R.id.llMain).performClick();
    Intent listIntent = shadowOf(categories).getNextStartedActivity();
    assertEquals(VideoListActivity.class.getName(), listIntent.getComponent().getClassName());
    assertEquals("Love Songs", listIntent.getStringExtra("category"));

    VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, listIntent).setup().get();
    idle();
    View row = row(list.recyclerView, 0);
    ExtendedInfo song = list.adapter.items.get(0);
    assertEquals(song.name, ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    // Thumbnails load asynchronously, so the check polls until the centre pixel matches the served
    // image.
    assertTrue(waitFor(() -> showsImage(row, song.thumbUrl), 10));
    row.findViewById(R.id.rlDownload).performClick();
    // The play icon appearing marks the end of the download; rlDownload is hidden and the
    // percentage reads 100%.
    assertTrue(waitFor(() -> row.findViewById(R.id.imgPlay).getVisibility() == View.VISIBLE, 10));
    assertEquals(View.GONE, row.findViewById(R.id.rlDownload).getVisibility());
    assertEquals("100%", ((TextView) row.findViewById(R.id.tvPercentage)).getText().toString());
    // buildAppFolder's result is joined to the file name with no separator, so it must end with
    // one.
    File mp3 = new File(DialogUtils.buildAppFolder("Ringtone") + song.name + ".mp3");
    // The served path is the URL from "/ringtones/" on, which maps onto the stubs/content tree;
    // the sizes must match.
    String served = song.mp3Url.substring(song.mp3Url.indexOf("/ringtones/"));
    assertEquals(Files.size(Paths.get("stubs/content" + served)), mp3.length());

    // the downloaded row opens the image picker for request 27
    row.performClick();
    IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
    assertEquals(27, pick.requestCode);
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    // The song path is held in SplashActivity.pendingText while the picker is open, so the crop
    // result can be paired with the song.
    assertEquals(mp3.getPath(), SplashActivity.pendingText);

    File picked = new File(list.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      // The picked image is 90 by 320; the crop below comes back as 90 by 160, a 9:16 frame at
      // full width.
      Bitmap.createBitmap(90, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    IntentForResult crop = shadowOf(list).getNextStartedActivityForResult();
    assertEquals(203, crop.requestCode);
    Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
    // The cropper's own result code and intent are passed back to the list, as the system would
    // do.
    shadowOf(list).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

    Intent preview = shadowOf(list).getNextStartedActivity();
    assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    byte[] png = Files.readAllBytes(Paths.get(preview.getStringExtra("image")));
    Bitmap cropped = BitmapFactory.decodeByteArray(png, 0, png.length);
    assertEquals(90, cropped.getWidth());
    assertEquals(160, cropped.getHeight());
    assertEquals(mp3.getPath(), preview.getStringExtra("song"));
    int effect = Integer.parseInt(preview.getStringExtra("effect"));
    // The effect extra is a random index, so the test asserts only the range 0 to 44.
    assertTrue(effect >= 0 && effect < 45);
    assertEquals("None", preview.getStringExtra("frame"));
  }

  @Test
  public void songWithoutThumbnailShowsTitleAndAParticleImage() {
    VideoListActivity list = open("Party");
    View row = row(list.recyclerView, 0);
    assertEquals(list.adapter.items.get(0).name, ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    // A song without a thumbnail URL shows one of two particle images chosen at random, so either
    // one passes.
    assertTrue(waitFor(() -> showsImage(row, "http://files.example/images/image1.png")
        || showsImage(row, "http://files.example/images/image2.png"), 10));
  }

  @Test
  public void failedDownloadFreesTheRowAndOneDownloadAtATime() {
    String json = TestSupport.serverContent();
    // Only the soft_piano URL is redirected to a file the server lacks; the other song keeps a
    // working URL.
    TestSupport.setContent(json.replace("ringtones/soft_piano.mp3", "ringtones/missing.mp3"));
    VideoListActivity list = open("Love Songs");
    // The row order is not assumed: missing is 0 or 1, and 1 - missing is the other row.
    int missing = list.adapter.items.get(0).mp3Url.contains("missing") ? 0 : 1;
    View failing = row(list.recyclerView, missing);
    View other = row(list.recyclerView, 1 - missing);

    failing.findViewById(R.id.rlDownload).performClick();
    other.findViewById(R.id.rlDownload).performClick();
    assertEquals("Please wait until another download is complete.", ShadowToast.getTextOfLatestToast());
    // The refused row keeps its download icon because its download never started.
    assertEquals(View.VISIBLE, other.findViewById(R.id.imgDownload).getVisibility());

    // the 404 ends the download: no file, no play icon, and the next download may start
    assertTrue(waitFor(() -> !list.adapter.downloading, 10));
    assertEquals(View.GONE, failing.findViewById(R.id.imgPlay).getVisibility());
    assertEquals(View.VISIBLE, failing.findViewById(R.id.rlDownload).getVisibility());
    // The failed download leaves no file under the song's name.
    assertFalse(new File(DialogUtils.buildAppFolder("Ringtone") + "Soft Piano.mp3").exists());
    other.findViewById(R.id.rlDownload).performClick();
    // The flag is set as soon as the new download starts, which shows the failure cleared it.
    assertTrue(list.adapter.downloading);
    assertTrue(waitFor(() -> other.findViewById(R.id.imgPlay).getVisibility() == View.VISIBLE, 10));
  }

  @Test
  public void missingOrEmptyCategoryShowsNoData() {
    // a category absent from "Ringtone": the no-data view with its refresh button, reachable
    VideoListActivity list = open("Unknown");
    // With no data, the list is hidden and the progress dialog is closed, so the refresh button
    // can be reached.
    assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
    assertEquals(View.GONE, list.recyclerView.getVisibility());
    assertFalse(DialogUtils.progressDialog.isShowing());

    // an empty category array: the no-data view too
    String json = TestSupport.serverContent();
    // The regex swaps the Party array's contents for an empty array; it relies on the array
    // holding no "]" and on the exact spacing "\"Party\": [" in the served JSON.
    TestSupport.setContent(json.replaceAll("\"Party\": \\[[^\\]]*\\]", "\"Party\": []"));
    list = open("Party");
    assertEquals(View.VISIBLE, list.noDataLayout.getVisibility());
    assertEquals(View.GONE, list.recyclerView.getVisibility());
  }

  /**
   * idle() runs the main looper so the adapter's rows are laid out before the callers look them
   * up.
   */
  private static VideoListActivity open(String category) {
    VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class,
        new Intent().putExtra("category", category)).setup().get();
    idle();
    return list;
  }

  /** The row's thumbnail shows the served image: its centre pixel has the file's colour. */
  private static boolean showsImage(View row, String url) {
    // A drawable that is not a BitmapDrawable means no image has loaded yet, so the check returns
    // false and waitFor keeps polling.
    Drawable shown = ((ImageView) row.findViewById(R.id.imgThumbnail)).getDrawable();
    if (!(shown instanceof BitmapDrawable)) {
      return false;
    }
    Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
    byte[] png;
    try {
      // The URL's host part is swapped for the local stubs/content directory the server reads
      // from.
      png = Files.readAllBytes(Paths.get("stubs/content" + url.substring("http://files.example".length())));
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    Bitmap served = BitmapFactory.decodeByteArray(png, 0, png.length);
    // The served file is sampled at 32,32, which is inside the image only if it is at least 33
    // pixels on each side.
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == served.getPixel(32, 32);
  }

  /**
   * An assertion instead of a null return, so a row that is not laid out fails with a clear
   * message.
   */
  private static View row(RecyclerView recycler, int position) {
    RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
    assertNotNull(holder);
    return holder.itemView;
  }
}
