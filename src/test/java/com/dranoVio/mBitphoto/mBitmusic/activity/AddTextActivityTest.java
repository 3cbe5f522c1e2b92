/*
 * Tests AddTextActivity with native graphics, so bitmaps hold real pixels. It covers text typed in
 * a dialog, colour picks from galleries, a two-colour gradient, shadow settings, font and style
 * choices, and saving to a PNG in the .Sticker folder. Colours are checked by drawing the text
 * view into a bitmap and collecting only fully opaque pixel values, because antialiased edges and
 * shadows have partial alpha. setUp builds a fresh activity for every test, so picks never carry
 * over between tests.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.dranoVio.mBitphoto.mBitmusic.TestSupport;
import static com.dranoVio.mBitphoto.mBitmusic.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ui.dialog.DialogUtils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Add text: typed, coloured, styled, saved as a PNG whose path is the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextActivityTest {
  /**
   * Compared against opaque pixels after gallery position 3 is picked.
   */
  private static final int BLUE = Color.parseColor("#2962FF");
  private static final int RED = Color.parseColor("#FF0000");
  private AddTextActivity text;

  @Before
  public void setUp() {
    // Called per test rather than once per class. It is idempotent, and it also primes the native
    // graphics classes before any rendering.
    TestSupport.startServer();
    text = Robolectric.buildActivity(AddTextActivity.class).setup().get();
    idle();
  }

  @Test
  public void typedColouredTextIsSavedAsPngAndReturned() throws Exception {
    text.findViewById(R.id.inputKet).performClick();
    AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) ((ViewGroup) input.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0))
        .setText("Hello");
    input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling lets the positive-button handler copy the text into the text view.
    idle();
    assertEquals("Hello", text.textView.getText().toString());
    pick(text.colorGallery, 3);

    text.findViewById(R.id.tvDone).performClick();
    assertTrue(text.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
    String path = shadowOf(text).getResultIntent().getStringExtra("stickerPath");
    assertTrue(path.startsWith(DialogUtils.buildAppFolder(".Sticker")) && path.endsWith(".png"));
    byte[] png = Files.readAllBytes(Paths.get(path));
    Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
    // The saved width equals textViewLayout's measured width, so the PNG is drawn from that
    // layout.
    assertEquals(text.textViewLayout.getMeasuredWidth(), saved.getWidth());
    // A transparent corner shows no background is painted into the file.
    assertEquals(Color.TRANSPARENT, saved.getPixel(0, 0));
    // Only BLUE is opaque, so the saved text has a single colour and no opaque shadow or
    // background.
    assertEquals(Set.of(BLUE), opaque(saved));
  }

  @Test
  public void colourModesFontAndStylePicks() {
    // single-colour mode: a pick repaints the text in that colour
    pick(text.colorGallery, 3);
    assertEquals(Set.of(BLUE), opaque(render(text.textView)));
    // second-colour mode: a pick sets the gradient end, which shows only once the box is checked
    text.multiColorButton.performClick();
    pick(text.colorGallery, 1);
    assertEquals(Set.of(BLUE), opaque(render(text.textView)));
    text.findViewById(R.id.colorCheckBox).performClick();
    Set<Integer> gradient = opaque(render(text.textView));
    // Some pixels have more red than BLUE, which shows the gradient blends toward the second
    // colour while keeping BLUE.
    assertTrue(gradient.contains(BLUE)
        && gradient.stream().anyMatch(c -> Color.red(c) > Color.red(BLUE)));
    // a shadow colour pick keeps the gradient
    pick(text.shadowColorGallery, 5);
    // Set equality proves the shadow pick changed no opaque pixel of the gradient.
    assertEquals(gradient, opaque(render(text.textView)));
    text.findViewById(R.id.colorCheckBox).performClick();
    assertEquals(Set.of(BLUE), opaque(render(text.textView)));

    // font pick: the monospaced font replaces the first one
    float sansWidth = text.textView.getPaint().measureText("iiiii");
    text.fontGallery.performItemClick(null, 2, 2);
    // A 0.5 px delta keeps rounding from passing as a font change.
    assertNotEquals(sansWidth, text.textView.getPaint().measureText("iiiii"), 0.5f);
    // The checked flags show a single selection moved from item 0 to item 2.
    assertTrue(text.fontItems.get(2).checked && !text.fontItems.get(0).checked);

    // style pick: bold, then back to normal
    style(1);
    assertTrue(text.textView.getTypeface().isBold());
    assertEquals(1, text.fontStyleIndex);
    // The style dialog is dismissed after a pick.
    assertFalse(text.dialog != null && text.dialog.isShowing());
    style(0);
    // Checks both a bold typeface and fake bold, since either would draw bold text.
    assertFalse(text.textView.getTypeface().isBold() || text.textView.getPaint().isFakeBoldText());
    assertEquals(0, text.fontStyleIndex);
  }

  @Test
  public void solidTextShowsTheShadowColourPicked() {
    pick(text.colorGallery, 2);
    ((SeekBar) text.findViewById(R.id.shadowRadiosSeekBar)).setProgress(30);
    ((SeekBar) text.findViewById(R.id.shadwoXYSeekBar)).setProgress(80);
    // Radius and offset are set before the colour pick, so the shadow extends past the glyphs.
    pick(text.shadowColorGallery, 7);
    ((SeekBar) text.findViewById(R.id.seekBar)).setProgress(40);
    // the shadow's pixels are partly transparent, so each drawn pixel is compared by colour
    Bitmap drawn = render(text.textView);
    // The colour gallery position 7 is expected to give the shadow.
    int pink = Color.parseColor("#FF4081");
    boolean shadowShows = false;
    for (int y = 0; y < drawn.getHeight(); y++) {
      for (int x = 0; x < drawn.getWidth(); x++) {
        int c = drawn.getPixel(x, y);
        // A summed channel difference below 30 counts as the shadow colour. Blurred shadow pixels
        // are blended, so exact equality would miss them.
        shadowShows |= Color.alpha(c) > 0 && Math.abs(Color.red(c) - Color.red(pink))
            + Math.abs(Color.green(c) - Color.green(pink)) + Math.abs(Color.blue(c) - Color.blue(pink)) < 30;
      }
    }
    assertTrue(shadowShows);
  }

  private void style(int which) {
    text.boldFontButton.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 0 is normal and item 1 is bold, as the callers' checks show.
    dialog.getListView().performItemClick(null, which, which);
    idle();
  }

  private static void pick(Gallery gallery, int position) {
    gallery.performItemClick(null, position, position);
    idle();
  }

  private static Bitmap render(View view) {
    // The view must be laid out with non-zero size, because createBitmap throws on a zero width or
    // height.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  private static Set<Integer> opaque(Bitmap bitmap) {
    Set<Integer> colours = new HashSet<>();
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        // Only alpha 255 pixels count, which leaves out antialiased edges and translucent shadow
        // pixels.
        if (Color.alpha(bitmap.getPixel(x, y)) == 255) {
          colours.add(bitmap.getPixel(x, y));
        }
      }
    }
    return colours;
  }
}
