/*
 * Serves content on port 8765 while it walks the app from its launcher activity. Each screen is
 * built with Robolectric, and the main looper is advanced in 100 ms steps until the screen starts
 * another activity, whose intent becomes the next screen. At most two screens are followed. Then
 * the last screen's toolbar navigation button is clicked, and a second screenshot records the open
 * drawer. screenshot draws the window's decor view into a bitmap and writes it out as a PNG.
 */
package com.dranoVio.mBitphoto.mBitmusic;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: Robolectric creates the Application from the manifest, this class
 * launches the manifest's launcher activity, follows the screens it starts, prints each screen's
 * class name and saves a screenshot of it under target/screens. Kept out of the test run by its
 * name; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    ContentServer.start(8765);
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // get(0) takes the first match; a manifest with no launcher activity throws here.
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(launcher, 0).get(0);
    // setClassName makes the launcher query explicit, so the same intent object also starts the
    // first screen.
    Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    Activity activity = null;
    for (int screen = 0; screen < 2 && next != null; screen++) {
      activity = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
          .setup().get();
      next = null;
      // Up to 200 rounds of 100 ms looper time plus 20 ms of real sleep, which gives background
      // threads time to post back; the first started intent ends the wait.
      for (int i = 0; i < 200 && next == null; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(20);
        next = shadowOf(activity).getNextStartedActivity();
        // The second screen waits only 21 rounds, and any intent it starts is never followed,
        // because the outer loop stops at two screens.
        if (screen == 1 && i == 20) {
          break;
        }
      }
      System.out.println("Screen: " + activity.getClass().getName());
      screenshot(activity, activity.getClass().getSimpleName());
    }
    Activity last = activity;
    // Home's drawer: the toolbar's navigation button opens the menu.
    Toolbar toolbar = last.findViewById(R.id.toolbar);
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    screenshot(last, last.getClass().getSimpleName() + "-menu");
    ContentServer.stop();
  }

  private static void screenshot(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    // Needs a laid-out decor view: a zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    // The mkdirs result is ignored because an existing folder is fine; the relative path resolves
    // against the working directory.
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(
        new File(dir, name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
