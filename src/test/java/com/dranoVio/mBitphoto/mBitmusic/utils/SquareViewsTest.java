/*
 * Measures the iv_image view inflated from adepter_image_list_status and a SquareRelativeLayout
 * under unequal EXACTLY specs: the image takes its width for both sides, and the layout takes the
 * smaller of the two.
 */
package com.dranoVio.mBitphoto.mBitmusic.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The square views come out square whatever the two specs are. */
@RunWith(RobolectricTestRunner.class)
public class SquareViewsTest {

  /**
   * Runs before every test method, not once per class as in the activity and controller tests.
   */
  @Before
  public void setUp() {
    TestSupport.startServer();
  }

  /**
   * With EXACTLY the parent fixes the size, so a measured side that differs from it comes from the
   * view's own onMeasure.
   */
  private static int exactly(int size) {
    return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
  }

  @Test
  public void measureSquare() {
    Context context = RuntimeEnvironment.getApplication();
    View item = LayoutInflater.from(context).inflate(R.layout.adepter_image_list_status, null, false);
    View image = item.findViewById(R.id.iv_image);
    image.measure(exactly(120), exactly(300));
    assertEquals(120, image.getMeasuredWidth());
    assertEquals(120, image.getMeasuredHeight());

    SquareRelativeLayout layout = new SquareRelativeLayout(context, null);
    layout.measure(exactly(300), exactly(500));
    assertEquals(300, layout.getMeasuredWidth());
    assertEquals(300, layout.getMeasuredHeight());
    // Now the height is the smaller side: 500 by 200 gives 200 square, while 300 by 500 gave 300.
    layout.measure(exactly(500), exactly(200));
    assertEquals(200, layout.getMeasuredWidth());
    assertEquals(200, layout.getMeasuredHeight());
  }
}
