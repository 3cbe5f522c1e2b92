package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens listing the stored content, with content that is missing, empty, malformed or mistyped. */
@RunWith(RobolectricTestRunner.class)
public class StoredContentErrorTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** Bad content leaves the category and ringtone lists empty; the screens still open. */
  @Test
  public void badContentGivesEmptyLists() {
    String[] contents = {TestSupport.serverContent(), "", "{}", "{\"Category\":",
        "{\"Category\":{\"name\":\"x\"},\"Ringtone\":[]}"};
    int[][] expected = {{2, 4}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
    for (int i = 0; i < contents.length; i++) {
      TestSupport.setContent(contents[i]);
      VideoWithCategryActivity categories =
          Robolectric.buildActivity(VideoWithCategryActivity.class).setup().get();
      RingtoneCreationActivity ringtones =
          Robolectric.buildActivity(RingtoneCreationActivity.class).setup().get();
      assertEquals("content " + i, expected[i][0], categories.recyclerView.getAdapter().getItemCount());
      assertEquals("content " + i, expected[i][1], ringtones.recyclerView.getAdapter().getItemCount());
    }
  }
}
