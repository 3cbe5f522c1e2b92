/*
 * Lists the MP4 files in the app folder as a two-column grid whose first cell fills a whole row,
 * and opens VideoPlayerActivity with the tapped item's path. loadVideoFiles returns the file names
 * plus a placeholder string, reversed so that the placeholder sits at index 0. onCreate turns each
 * name into a Contact with a display name and a full path. A list holding only the placeholder
 * means there are no videos, and the empty view then replaces the grid.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.NativeAdManager;
import app.model.Contact;
import app.ui.adapter.LyricsAdapter;
import app.ui.dialog.DialogUtils;
import app.ui.listener.ItemClickListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyCreationActivity extends AppCompatActivity {

  public Activity activity;
  public LinearLayout emptyView;
  public RecyclerView recyclerView;
  public LyricsAdapter adapter;
  /**
   * Once onCreate has run, index 0 holds the placeholder entry, which lines up with the full-width
   * first cell.
   */
  public ArrayList<Contact> arrayList = new ArrayList<>();
  public GridLayoutManager layoutManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_creation);

    activity = MyCreationActivity.this;

    DialogUtils.setupToolbar(this, "My Creation");
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initResult) {

      }
    });
    NativeAdManager.showBannerAd(this);
    emptyView = findViewById(R.id.llEmpty);
    recyclerView = findViewById(R.id.rvVideoData);

    layoutManager = new GridLayoutManager(activity, 2);
    // the first cell spans the whole row
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Position 0 takes both of the 2 spans and every other position takes 1, so the grid shows
        // two items per row after the first.
        int spanCount = 1;
        if (position == 0) {
          spanCount = 2;
        }
        return spanCount;
      }
    });
    recyclerView.setLayoutManager(layoutManager);

    adapter = new LyricsAdapter(activity, arrayList, new ItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        // videoPath carries the full file path set in the loop below.
        intent.putExtra("videoPath", arrayList.get(position).videoPath);
        startActivity(intent);
      }
    });

    try {
      for (int i = 0; i < loadVideoFiles().size(); i++) {
        Contact contact = new Contact();
        // Each entry's full path is the app folder with the name appended; the placeholder entry
        // goes through the same steps.
        String vfile =
            DialogUtils.buildAppFolder(getResources().getString(R.string.app_name))
                + loadVideoFiles().get(i);
        // Example: the folder plus clip.mp4 gives the name clip. The check lastPeriodPos > 0 keeps
        // a name like .mp4 whole, and the placeholder has no period, so it stays as it is.
        String name = vfile.substring(vfile.lastIndexOf("/") + 1);

        final int lastPeriodPos = name.lastIndexOf(".");
        if (lastPeriodPos > 0) {
          name = name.substring(0, lastPeriodPos);
        }

        contact.name = name;
        contact.videoPath = vfile;
        arrayList.add(contact);
      }
      recyclerView.setAdapter(adapter);

      // A size of 1 means the list holds only the placeholder, so no video files were found.
      if (arrayList.size() <= 1) {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      System.out.println("HHH..." + e.toString());
    }
  }

  /**
   * If the folder is missing or unreadable, listFiles returns null, and the result is just the
   * placeholder.
   */
  public final List<String> loadVideoFiles() {
    File adminPathTemp = new File(
        DialogUtils.buildAppFolder(getResources().getString(R.string.app_name)));
    File[] files = adminPathTemp.listFiles(new FileFilter() {
      private final List<String> extensions;

      {
        // Add file extensions
        extensions = Arrays.asList("mp4", "MP4");
      }

      /**
       * Check if a file matches the given extensions.
       *
       * @param file File to check.
       * @return "True" if the file matches or "False" if the file is not.
       * @see FileFilter#accept(File)
       */
      @Override
      public boolean accept(File file) {
        String path = file.getPath();
        // The extension is everything after the last dot, compared case-sensitively with mp4 and
        // MP4 only, so Mp4 is rejected; a path with no dot is compared whole.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        return extensions.contains(extension);
      }
    });

    ArrayList<String> fileNames = new ArrayList<>();

    if (files != null && files.length > 0) {
      for (File file : files) {
        fileNames.add(file.getName());
      }
    }

    fileNames.add("position 0 Add");
    // Reversing moves the placeholder from last to first and lists the files in the reverse of
    // listFiles order, which File.listFiles does not guarantee to be any particular order.
    Collections.reverse(fileNames);
    return fileNames;
  }
}
