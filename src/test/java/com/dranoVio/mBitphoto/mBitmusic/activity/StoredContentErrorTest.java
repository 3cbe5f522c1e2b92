package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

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

  /** Bad content leaves the category and ringtone lists empty; the screens still open. */
  @Test
  public void badContentGivesEmptyLists() {
    TestSupport.setContent("{\"Category\":");
    VideoWithCategryActivity categories =
        Robolectric.buildActivity(VideoWithCategryActivity.class).setup().get();
    RingtoneCreationActivity ringtones =
        Robolectric.buildActivity(RingtoneCreationActivity.class).setup().get();
    assertEquals(0, categories.recyclerView.getAdapter().getItemCount());
    assertEquals(0, ringtones.recyclerView.getAdapter().getItemCount());
  }
}
