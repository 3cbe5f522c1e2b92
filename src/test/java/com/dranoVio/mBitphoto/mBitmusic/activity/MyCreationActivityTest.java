/*
 * Exercises the saved-videos screen under Robolectric, with the local content server started once
 * before any activity is built. With no video files it expects the empty view and a hidden list.
 * With files in the app folder it expects an ad cell at position 0 followed by the videos, with
 * some extensions dropped. It then follows a row click to the player intent and rebinds a holder
 * to check that the lyrics views come back.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import app.ui.dialog.DialogUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** My creation: the saved videos of the app folder, a row opens the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {

  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  @Test
  public void noVideoShowsTheEmptyView() {
    // setup() drives the activity through create, start and resume, so the list has already been
    // filled when the visibility checks run.
    MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    assertEquals(View.VISIBLE, creation.emptyView.getVisibility());
    assertEquals(View.GONE, creation.recyclerView.getVisibility());
  }

  @Test
  public void listsMp4FilesAndRowOpensPlayer() throws Exception {
    String folder = DialogUtils.buildAppFolder(
        RuntimeEnvironment.getApplication().getString(R.string.app_name));
    for (String name : new String[] {"beach.mp4", "party.MP4", "notes.txt", "old.Mp4"}) {
      // createNewFile returns false when the file already exists, so this assertion also fails on
      // a file left over from an earlier run.
      assertTrue(new File(folder, name).createNewFile());
    }
    MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    idle();
    // row 0 is the full-width ad cell; the videos follow
    assertEquals(3, creation.adapter.getItemCount());
    assertEquals(View.GONE, creation.emptyView.getVisibility());
    // The names are compared as sets because the listing order is not fixed; the names carry no
    // extension.
    assertEquals(new HashSet<>(Arrays.asList("beach", "party")), new HashSet<>(Arrays.asList(
        creation.arrayList.get(1).name, creation.arrayList.get(2).name)));
    // A span size of 2 at position 0 is what makes the ad cell span the grid's full width.
    assertEquals(2, creation.layoutManager.getSpanSizeLookup().getSpanSize(0));

    // The click goes to the llMain child of the row rather than to itemView, because the
    // assertions that follow depend on the listener attached there.
    creation.recyclerView.findViewHolderForAdapterPosition(2).itemView
        .findViewById(R.id.llMain).performClick();
    Intent play = shadowOf(creation).getNextStartedActivity();
    assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
    String path = play.getStringExtra("videoPath");
    // The folder string is joined to the name with no separator, so the path from buildAppFolder
    // must already end with one; the trailing "." stands for the extension the listing stripped.
    assertTrue(path.startsWith(folder + creation.arrayList.get(2).name + "."));
    assertTrue(new File(path).exists());

    // a holder bound to a file row (lyrics hidden) and rebound to a URL row shows the lyrics again
    RecyclerView.ViewHolder holder = creation.recyclerView.findViewHolderForAdapterPosition(1);
    assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvLyrics).getVisibility());
    creation.arrayList.get(1).videoPath = "http://files.example/thumbs/soft_piano.png";
    // An empty entry goes in first so that index 1 of both lists lines up with adapter position 1.
    creation.adapter.thumbnails.addAll(Arrays.asList("", creation.arrayList.get(1).videoPath));
    creation.adapter.backgrounds.addAll(creation.adapter.thumbnails);
    creation.adapter.onBindViewHolder(holder, 1);
    assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvLyrics).getVisibility());
    assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.imgLyrics).getVisibility());
  }
}
