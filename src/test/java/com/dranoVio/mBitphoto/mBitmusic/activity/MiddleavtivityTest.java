/*
 * Checks the save flow of middleavtivity and SaveVideoActivity. Opening shows the watermark
 * dialog, and saving sends a SaveVideo message through UnityPlayer, starts SaveVideoActivity and
 * finishes. The test then calls SaveVideo with a path, as Unity's report would. That deletes the
 * .Sticker folder and opens VideoPlayerActivity with the path. Tapping remove-watermark with no
 * reward falls back to the same single save message. UnityPlayer.messages is static, so it is
 * cleared before each test.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.activitys.SaveVideoActivity;

import app.ui.dialog.DialogUtils;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Save: watermark dialog -> Unity saves -> SaveVideoActivity -> Unity's saved path -> player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiddleavtivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  @Before
  public void setUp() {
    // messages is static and accumulates across tests. Clearing it makes index 0 this test's first
    // message.
    UnityPlayer.messages.clear();
  }

  @Test
  public void saveButtonSavesThroughUnityAndOpensPlayerForSavedPath() throws Exception {
    middleavtivity middle = Robolectric.buildActivity(middleavtivity.class).setup().get();
    assertTrue(middle.watermarkDialog.isShowing());
    middle.watermarkDialog.findViewById(R.id.btnSaveVideo).performClick();
    idle();
    assertFalse(middle.watermarkDialog.isShowing());
    // Each message holds the object, the method and the argument. The same "true" argument is
    // asserted in the reward test.
    assertArrayEquals(new String[] {"TalkToUnity", "SaveVideo", "true"},
        UnityPlayer.messages.get(0));
    Intent saveIntent = shadowOf(middle).getNextStartedActivity();
    assertEquals(SaveVideoActivity.class.getName(), saveIntent.getComponent().getClassName());
    assertTrue(middle.isFinishing());

    // Unity reports the saved file to SaveVideo: stickers are cleared, the player gets the path.
    File sticker = new File(DialogUtils.buildAppFolder(".Sticker"), "Sticker.png");
    // The file gives the .Sticker folder content, so the later deletion check means something.
    assertTrue(sticker.createNewFile());
    SaveVideoActivity save =
        Robolectric.buildActivity(SaveVideoActivity.class, saveIntent).setup().get();
    String saved = new File(DialogUtils.buildAppFolder("Videos"), "v1.mp4").getPath();
    save.SaveVideo(saved);
    // The whole .Sticker folder is removed, not only the files inside it.
    assertFalse(sticker.getParentFile().exists());
    Intent player = shadowOf(save).getNextStartedActivity();
    assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
    assertEquals(saved, player.getStringExtra("videoPath"));
    assertTrue(save.isFinishing());
  }

  @Test
  public void rewardButtonWithoutFillKeepsWatermark() {
    middleavtivity middle = Robolectric.buildActivity(middleavtivity.class).setup().get();
    middle.watermarkDialog.findViewById(R.id.btnRemoveWatermark).performClick();
    idle();
    // the ad stand-in never rewards: the load fails and the video is saved with the watermark
    assertTrue(middle.rewardEnabled);
    assertFalse(middle.watermarkDialog.isShowing());
    assertFalse(DialogUtils.progressDialog.isShowing());
    // Exactly one message, so the failed reward led to one fallback save and no second call.
    assertEquals(1, UnityPlayer.messages.size());
    assertEquals("true", UnityPlayer.messages.get(0)[2]);
    // The fallback still starts SaveVideoActivity, as the plain save does.
    assertEquals(SaveVideoActivity.class.getName(),
        shadowOf(middle).getNextStartedActivity().getComponent().getClassName());
  }
}
