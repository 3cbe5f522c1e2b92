/*
 * Tests AppController.loadImages against a MediaStore images table that the nested Gallery
 * provider keeps in an in-memory SQLite database. The test registers Gallery for
 * MediaStore.AUTHORITY, inserts rows through the app's content resolver and runs loadImages. It
 * then checks that the query's cursor was closed and how bucketIds and imagesByBucket came out.
 */
package com.dranoVio.mBitphoto.mBitmusic.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import app.model.ImageData;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

  /** MediaStore's images table, answering queries with their projection and sort order. */
  public static class Gallery extends ContentProvider {
    /**
     * Static so the test can reach the cursor from the provider instance Robolectric creates; it
     * holds only the latest query's cursor.
     */
    static Cursor lastCursor;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
      // create(null) gives an in-memory database, so each new provider starts with an empty table.
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name"
          + " TEXT, bucket_id TEXT, datetaken INTEGER)");
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args,
        String sortOrder) {
      return lastCursor = db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // The test sets _id itself, so insert returns that id, and the result is the given uri with
      // 1 to 5 appended.
      return Uri.withAppendedPath(uri, "" + db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** Images are grouped by bucket, newest first, buckets in the order of their newest image; .gif skipped. */
  @Test
  public void loadImagesGroupsGalleryByBucketNewestFirst() {
    // This must come before the inserts, because Media.EXTERNAL_CONTENT_URI only reaches Gallery
    // once Gallery is registered under MediaStore.AUTHORITY.
    Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    String[][] rows = {{"/sd/DCIM/a.jpg", "cam", "Camera"}, {"/sd/WA/w.png", "wa", "WhatsApp"},
        {"/sd/DCIM/b.jpg", "cam", "Camera"}, {"/sd/Gif/x.gif", "gif", "Gif"},
        {"/sd/WA/v.png", "wa", "WhatsApp"}};
    AppController app = AppController.instance;
    for (int i = 0; i < rows.length; i++) {
      ContentValues values = new ContentValues();
      values.put(Media._ID, i + 1);
      values.put(Media.DATA, rows[i][0]);
      values.put(Media.BUCKET_ID, rows[i][1]);
      values.put(Media.BUCKET_DISPLAY_NAME, rows[i][2]);
      // datetaken rises with row order (1000 to 5000), so v.png is newest, then x.gif, b.jpg,
      // w.png and a.jpg.
      values.put(Media.DATE_TAKEN, 1000L * (i + 1));
      app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    app.loadImages();
    assertTrue(Gallery.lastCursor.isClosed());

    // Trace: the newest image, v.png at 5000, is in wa; the gif at 4000 is skipped; b.jpg at 3000
    // is cam's newest, so wa leads.
    assertEquals(Arrays.asList("wa", "cam"), app.bucketIds);
    assertEquals(2, app.imagesByBucket.size());
    assertEquals("[/sd/WA/v.png WhatsApp, /sd/WA/w.png WhatsApp]", paths(app.imagesByBucket.get("wa")));
    assertEquals("[/sd/DCIM/b.jpg Camera, /sd/DCIM/a.jpg Camera]", paths(app.imagesByBucket.get("cam")));
  }

  /**
   * Joins path and folder name for each image, so a whole bucket compares as one string.
   */
  private static String paths(List<ImageData> images) {
    List<String> out = new ArrayList<>();
    for (ImageData image : images) {
      out.add(image.imagePath + " " + image.folderName);
    }
    return out.toString();
  }
}
