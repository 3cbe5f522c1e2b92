/*
 * Robolectric test that starts WebViewActivity from an explicit intent, runs it through setup,
 * then reads back the title view's text and the URL that the WebView's shadow recorded.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

  /**
   * Runs once for the whole class, before any of its tests.
   */
  @BeforeClass
  public static void server() {
    TestSupport.startServer();
  }

  /** The page of extra "link" is loaded under the title of extra "title". */
  @Test
  public void loadsLinkUnderTitle() {
    String link = RuntimeEnvironment.getApplication().getString(R.string.term_and_condition);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra("title", "Terms & Condition").putExtra("link", link);
    // setup() drives create, start, post-create, resume and visible, so the views are filled in
    // before they are read.
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup()
        .get();
    // The shadow records the last URL given to loadUrl, so no page has to load for this check.
    assertEquals(link, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    assertEquals("Terms & Condition",
        ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
  }
}
