/*
 * Builds an editor screen where the user types text into a TextView and styles it with a font, one
 * or two colours, a size, an opacity and a coloured drop shadow. onCreate loads font asset paths
 * and colour strings from resource arrays into flag lists, hands them to three gallery adapters,
 * picks defaults and wires the controls to the listener fields. The listeners share the activity's
 * fields: a pick updates the selection flags and a colour or typeface field, then repaints the
 * TextView through applyTextGradient or setShadowLayer. Colours are kept as strings and parsed
 * with Color.parseColor each time they are used. The dialog field tracks the one open dialog, and
 * dismissDialog closes it before another opens.
 */
package com.dranoVio.mBitphoto.mBitmusic.activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranoVio.mBitphoto.mBitmusic.R;

import app.ads.NativeAdManager;
import app.ui.listener.AddTextBackListener;
import app.ui.listener.AddTextExitListener;
import app.ui.listener.StickerSaveClickListener;
import app.ui.listener.TextStyleDialogListener;
import app.ui.adapter.ColorAdapter;
import app.ui.adapter.FontStyleAdapter;
import app.model.LabeledFlag;
import app.model.TaggedToggle;

import java.io.File;
import java.util.ArrayList;

public class AddTextActivity extends AppCompatActivity {
    public Activity activity;
    public Typeface typeface;
    public AlertDialog dialog;
    public Gallery colorGallery;
    /**
     * Selection state for the text-colour gallery; a pick clears every flag and sets only the
     * chosen one.
     */
    public ArrayList<LabeledFlag> colorItems = new ArrayList<>();
    public ArrayList<LabeledFlag> shadowColorItems = new ArrayList<>();
    public ArrayList<TaggedToggle> fontItems;
    public ColorAdapter colorAdapter;
    /**
     * Passed as the pre-checked item when the Font Style dialog opens.
     */
    public int fontStyleIndex = 0;
    /**
     * Text size in sp, also used by applyTextGradient to place the gradient. It starts at 30
     * without being applied to the TextView, so until the size bar moves it only shapes the
     * gradient.
     */
    public int fontSize = 30;
    public Gallery shadowColorGallery;
    public ColorAdapter shadowColorAdapter;
    /**
     * One offset used for both the x and the y of the shadow, set from the offset bar.
     */
    public int shadowOffset = 0;
    /**
     * Shadow blur radius from the radius bar; while it is 0 setShadowLayer removes the shadow, so
     * none shows at first.
     */
    public int shadowRadius = 0;
    /**
     * Colour strings in the form Color.parseColor accepts: textColor is the solid colour and the
     * gradient start, gradientColor is the gradient end, and shadowColor is the shadow.
     */
    public String textColor;
    public String shadowColor;
    public String gradientColor;
    /**
     * Chooses which colour a text-colour pick changes: true writes textColor, false writes
     * gradientColor. The single and multi colour buttons toggle it.
     */
    public boolean singleColorMode = true;
    /**
     * True paints one colour by passing textColor as both gradient ends, false blends textColor
     * into gradientColor; it holds the opposite of the colour check box.
     */
    public boolean useSingleColor = true;
    public RelativeLayout textViewLayout;
    public TextView textView;
    public FontStyleAdapter fontAdapter;
    public Gallery fontGallery;
    public ImageView fontButton;
    public ImageView textColorButton;
    public ImageView textStyleButton;
    public ImageView inputButton;
    public LinearLayout fontLayout;
    public LinearLayout textStyleLayout;
    public LinearLayout colorLayout;
    public ImageView boldFontButton;
    public ImageView singleColorButton;
    public ImageView multiColorButton;
    public ImageView singleColorSelectedButton;
    public ImageView multiColorSelectedButton;
    public File file;

    /**
     * Only fontItems is created here; the other lists come from their field initialisers.
     */
    public AddTextActivity() {
        this.fontItems = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        // Kept so the listeners and adapters can use the activity as a Context.
        this.activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView backText = toolbar.findViewById(R.id.tvBack);
        TextView doneText = toolbar.findViewById(R.id.tvDone);
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText("Add Text");
        // The back text, the done text and the navigation icon each get their own listener object,
        // built with this activity.
        backText.setOnClickListener(new AddTextBackListener(this, this));
        doneText.setOnClickListener(new StickerSaveClickListener(this));
        toolbar.setNavigationOnClickListener(new AddTextExitListener(this, this));

        // Starts the Mobile Ads SDK with a callback that does nothing, then asks for the banner
        // without waiting for the start to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initStatus) {
            }
        });
        NativeAdManager.showBannerAd(this);
        this.textViewLayout = findViewById(R.id.textviewLayout);
        this.textView = findViewById(R.id.textView);
        // Tapping the text itself opens the same input dialog as the input button.
        this.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTextActivity.this.showTextInputDialog();
            }
        });
        this.inputButton = findViewById(R.id.inputKet);
        this.fontButton = findViewById(R.id.btn_font);
        this.textColorButton = findViewById(R.id.btn_textColor);
        this.textStyleButton = findViewById(R.id.btn_textStyle);
        this.fontLayout = findViewById(R.id.fontLayout);
        this.colorLayout = findViewById(R.id.colorLayout);
        this.textStyleLayout = findViewById(R.id.textStyleLayout);
        this.boldFontButton = findViewById(R.id.btn_normal_bold_font);
        this.singleColorButton = findViewById(R.id.btn_singleColor);
        this.singleColorSelectedButton = findViewById(R.id.btn_singleColor_seleted);
        this.multiColorButton = findViewById(R.id.btn_multiColor);
        this.multiColorSelectedButton = findViewById(R.id.btn_multiColor_seleted);
        // One shared listener serves all seven buttons and tells them apart by comparing the
        // clicked view with these fields.
        this.inputButton.setOnClickListener(this.clickListener);
        this.fontButton.setOnClickListener(this.clickListener);
        this.textColorButton.setOnClickListener(this.clickListener);
        this.textStyleButton.setOnClickListener(this.clickListener);
        this.boldFontButton.setOnClickListener(this.clickListener);
        this.singleColorButton.setOnClickListener(this.clickListener);
        this.multiColorButton.setOnClickListener(this.clickListener);
        this.fontItems.clear();
        // Each font entry keeps its asset path as its tag, which is later passed to
        // Typeface.createFromAsset; none is checked yet.
        for (String fontPath : getResources().getStringArray(R.array.FontFamily)) {
            this.fontItems.add(new TaggedToggle(fontPath, false));
        }
        this.colorItems.clear();
        // Each colour string becomes two separate LabeledFlag objects, one per gallery, both
        // starting unselected.
        for (String colour : getResources().getStringArray(R.array.colorArray)) {
            this.colorItems.add(new LabeledFlag(colour, false));
            this.shadowColorItems.add(new LabeledFlag(colour, false));
        }
        this.fontAdapter = new FontStyleAdapter(this.activity);
        this.fontGallery = findViewById(R.id.fontGallery);
        this.fontGallery.setAdapter(this.fontAdapter);
        // Marks the first font as chosen when the array is not empty, matching the typeface loaded
        // from font 0 at the end of onCreate.
        if (this.fontItems.size() > 0) {
            this.fontItems.get(0).checked = true;
        }
        // Replace the adapter's font list with the current selection state
        try {
            this.fontAdapter.fonts.clear();
            this.fontAdapter.fonts.addAll(this.fontItems);
        } catch (Exception e) {
        }
        this.fontAdapter.notifyDataSetChanged();
        this.fontGallery.setOnItemClickListener(this.fontItemClickListener);
        this.colorAdapter = new ColorAdapter(this.activity);
        this.colorGallery = findViewById(R.id.colorGallery);
        this.colorGallery.setAdapter(this.colorAdapter);
        // Highlights the first colour, which is also taken as textColor below.
        if (this.colorItems.size() > 0) {
            this.colorItems.get(0).enabled = true;
        }
        this.colorAdapter.setColors(this.colorItems);
        this.colorGallery.setOnItemClickListener(this.colorItemClickListener);
        // By default the text colour is entry 0 and the gradient end is entry 1.
        this.textColor = this.colorAdapter.getColorAt(0).label;
        this.gradientColor = this.colorAdapter.getColorAt(1).label;
        try {
            // The two mode buttons are tinted with their colours as a preview; the try keeps a
            // string that Color.parseColor rejects from stopping onCreate.
            this.singleColorButton.setColorFilter(Color.parseColor(this.textColor));
            this.multiColorButton.setColorFilter(Color.parseColor(this.gradientColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.shadowColorAdapter = new ColorAdapter(this.activity);
        this.shadowColorGallery = findViewById(R.id.shadowcolorGallery);
        this.shadowColorGallery.setAdapter(this.shadowColorAdapter);
        // The shadow gallery has its own flags, so picking a shadow colour leaves the text-colour
        // highlight where it is.
        this.shadowColorAdapter.setColors(this.shadowColorItems);
        this.shadowColorGallery.setOnItemClickListener(this.shadowColorItemClickListener);
        // Entry 10 is the default shadow colour, but no shadow flag is set, so the shadow gallery
        // starts with nothing highlighted.
        this.shadowColor = this.shadowColorAdapter.getColorAt(10).label;
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this.seekBarListener);
        ((SeekBar) findViewById(R.id.textOpacitySeekBar)).setOnSeekBarChangeListener(this.seekBarListener);
        ((SeekBar) findViewById(R.id.shadwoXYSeekBar)).setOnSeekBarChangeListener(this.seekBarListener);
        ((SeekBar) findViewById(R.id.shadowRadiosSeekBar)).setOnSeekBarChangeListener(this.seekBarListener);
        // The check box switches between solid and two-colour text through checkBoxListener.
        findViewById(R.id.colorCheckBox).setOnClickListener(this.checkBoxListener);
        try {
            // Applies the first font and paints the text. While useSingleColor holds, both
            // gradient ends are textColor, so the fill is solid. A missing font asset or a bad
            // colour string is only printed.
            this.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.fontAdapter.getFont(0).tag);
            this.textView.setTypeface(this.typeface);
            if (this.useSingleColor) {
                applyTextGradient(this.textColor, this.textColor);
            } else {
                applyTextGradient(this.textColor, this.gradientColor);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Routes button clicks: the three panel buttons each show one option panel, the bold button
     * opens the Font Style dialog, and the two colour-mode buttons set singleColorMode and swap
     * their normal and hover images.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            if (v == AddTextActivity.this.inputButton) {
                AddTextActivity.this.showTextInputDialog();
            } else if (v == AddTextActivity.this.fontButton) {
                // Hiding the other panels first means only one option panel is open at a time.
                AddTextActivity.this.hideOptionPanels();
                AddTextActivity.this.fontLayout.setVisibility(View.VISIBLE);
            } else if (v == AddTextActivity.this.textColorButton) {
                AddTextActivity.this.hideOptionPanels();
                AddTextActivity.this.colorLayout.setVisibility(View.VISIBLE);
                // Opening the colour panel shows the single-colour marker without changing
                // singleColorMode.
                AddTextActivity.this.singleColorSelectedButton.setVisibility(View.VISIBLE);
            } else if (v == AddTextActivity.this.textStyleButton) {
                AddTextActivity.this.hideOptionPanels();
                AddTextActivity.this.textStyleLayout.setVisibility(View.VISIBLE);
            } else if (v == AddTextActivity.this.boldFontButton) {
                try {
                    // Closes any earlier dialog first, so the dialog field refers only to the one
                    // created here.
                    AddTextActivity.this.dismissDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(AddTextActivity.this.activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), R.style.Theme_AppCompat_Light_Dialog_Alert);
                    // Lists the FontStyle array with fontStyleIndex pre-checked; a choice is
                    // handled by TextStyleDialogListener.
                    builder.setTitle("Font Style").setSingleChoiceItems(R.array.FontStyle, AddTextActivity.this.fontStyleIndex, new TextStyleDialogListener(AddTextActivity.this));
                    (AddTextActivity.this.dialog = builder.create()).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (v == AddTextActivity.this.singleColorButton) {
                // Single mode: later colour picks set textColor, and the marker and hover image
                // move to this button.
                AddTextActivity.this.singleColorSelectedButton.setVisibility(View.VISIBLE);
                AddTextActivity.this.multiColorSelectedButton.setVisibility(View.GONE);
                AddTextActivity.this.singleColorMode = true;
                AddTextActivity.this.singleColorButton.setImageResource(R.drawable.btn_color1_hover);
                AddTextActivity.this.multiColorButton.setImageResource(R.drawable.btn_color2);
            } else if (v == AddTextActivity.this.multiColorButton) {
                // Multi mode: later picks set gradientColor. This only chooses which colour is
                // edited; the blend shows only while the check box is ticked.
                AddTextActivity.this.multiColorSelectedButton.setVisibility(View.VISIBLE);
                AddTextActivity.this.singleColorSelectedButton.setVisibility(View.GONE);
                AddTextActivity.this.singleColorMode = false;
                AddTextActivity.this.singleColorButton.setImageResource(R.drawable.btn_color1);
                AddTextActivity.this.multiColorButton.setImageResource(R.drawable.btn_color2_hover);
            }
        }
    };

    /**
     * Applies a picked shadow colour and redraws the shadow with the current radius and offset.
     */
    public AdapterView.OnItemClickListener shadowColorItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Clears every shadow flag and sets the picked one, then passes the list back so the
            // adapter redraws with a single highlight.
            for (int i = 0; i < AddTextActivity.this.shadowColorItems.size(); i++) {
                AddTextActivity.this.shadowColorItems.get(i).enabled = false;
            }
            AddTextActivity.this.shadowColorItems.get(position).enabled = true;
            AddTextActivity.this.shadowColorAdapter.setColors(AddTextActivity.this.shadowColorItems);
            AddTextActivity.this.shadowColor = AddTextActivity.this.shadowColorAdapter.colors.get(position).label;
            // A paint's shader colours its shadow layer too, so solid text drops the shader and
            // shows plain textColor with the shadow's own colour. Gradient text keeps its gradient.
            if (AddTextActivity.this.useSingleColor) {
                AddTextActivity.this.textView.getPaint().setShader(null);
            } else {
                AddTextActivity.this.applyTextGradient(AddTextActivity.this.textColor, AddTextActivity.this.gradientColor);
            }
            // The same offset goes to x and y, so the shadow moves diagonally; for example, offset
            // -3 with radius 4 puts a blur of 4 three units up and to the left.
            AddTextActivity.this.textView.setShadowLayer((float) AddTextActivity.this.shadowRadius, (float) AddTextActivity.this.shadowOffset, (float) AddTextActivity.this.shadowOffset, Color.parseColor(AddTextActivity.this.shadowColor));
            // Sets textColor so that solid text, whose shader was just removed, shows the chosen
            // colour.
            AddTextActivity.this.textView.setTextColor(Color.parseColor(AddTextActivity.this.textColor));
            AddTextActivity.this.textView.invalidate();
        }
    };
    /**
     * Applies a picked font: it moves the checked flag, refreshes the gallery and loads that
     * entry's typeface.
     */
    public AdapterView.OnItemClickListener fontItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            for (int i = 0; i < AddTextActivity.this.fontItems.size(); i++) {
                AddTextActivity.this.fontItems.get(i).checked = false;
            }
            AddTextActivity.this.fontItems.get(position).checked = true;
            FontStyleAdapter adapter = AddTextActivity.this.fontAdapter;
            try {
                // Refills the adapter's list from fontItems so its rows show the new checked
                // state.
                adapter.fonts.clear();
                adapter.fonts.addAll(AddTextActivity.this.fontItems);
            } catch (Exception e) {
            }
            adapter.notifyDataSetChanged();
            // Loads the font file named by the picked entry's tag from the app assets.
            AddTextActivity.this.typeface = Typeface.createFromAsset(AddTextActivity.this.activity.getAssets(), AddTextActivity.this.fontAdapter.fonts.get(position).tag);
            AddTextActivity.this.textView.setTypeface(AddTextActivity.this.typeface);
        }
    };
    /**
     * Stores a picked text colour in the field chosen by singleColorMode, then repaints the text
     * and retints the mode buttons.
     */
    public AdapterView.OnItemClickListener colorItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            for (int i = 0; i < AddTextActivity.this.colorItems.size(); i++) {
                AddTextActivity.this.colorItems.get(i).enabled = false;
            }
            AddTextActivity.this.colorItems.get(position).enabled = true;
            AddTextActivity.this.colorAdapter.setColors(AddTextActivity.this.colorItems);
            // For example, in multi mode picking entry 3 sets gradientColor to entry 3 and leaves
            // textColor; with the box unticked, the text still shows textColor alone.
            if (AddTextActivity.this.singleColorMode) {
                AddTextActivity.this.textColor = AddTextActivity.this.colorAdapter.colors.get(position).label;
            } else {
                AddTextActivity.this.gradientColor = AddTextActivity.this.colorAdapter.colors.get(position).label;
            }
            // Repaints with the current mode, so a solid-mode pick shows at once.
            if (AddTextActivity.this.useSingleColor) {
                AddTextActivity.this.applyTextGradient(AddTextActivity.this.textColor, AddTextActivity.this.textColor);
            } else {
                AddTextActivity.this.applyTextGradient(AddTextActivity.this.textColor, AddTextActivity.this.gradientColor);
            }
            try {
                // Retints both mode buttons so each shows the colour it currently holds.
                AddTextActivity.this.singleColorButton.setColorFilter(Color.parseColor(AddTextActivity.this.textColor));
                AddTextActivity.this.multiColorButton.setColorFilter(Color.parseColor(AddTextActivity.this.gradientColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Maps the four bars to text size, opacity, shadow offset and shadow radius; only progress
     * changes are handled.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekBar:
                    // Progress is used directly as the size in sp, so progress 0 gives zero-size
                    // text. While the box is checked the gradient is rebuilt, since its span
                    // follows fontSize; solid text keeps its paint.
                    AddTextActivity.this.fontSize = progress;
                    AddTextActivity.this.textView.setTextSize((float) AddTextActivity.this.fontSize);
                    if (!AddTextActivity.this.useSingleColor) {
                        AddTextActivity.this.applyTextGradient(AddTextActivity.this.textColor, AddTextActivity.this.gradientColor);
                    }
                    break;
                case R.id.textOpacitySeekBar:
                    try {
                        // Progress divided by 100 gives the view's alpha, so 100 is fully opaque
                        // and 50 is half transparent; both paths return rather than break.
                        AddTextActivity.this.textView.setAlpha(((float) progress) / 100.0f);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case R.id.shadwoXYSeekBar:
                    // Progress is divided by five and shifted down by ten: 0 gives -10, 50 gives
                    // 0, and 73 gives 4 (73 / 5 = 14, minus 10).
                    AddTextActivity.this.shadowOffset = (progress / 5) - 10;
                    // Reapplies the shadow with the current radius and colour on every change.
                    AddTextActivity.this.textView.setShadowLayer((float) AddTextActivity.this.shadowRadius, (float) AddTextActivity.this.shadowOffset, (float) AddTextActivity.this.shadowOffset, Color.parseColor(AddTextActivity.this.shadowColor));
                    AddTextActivity.this.textView.invalidate();
                    break;
                case R.id.shadowRadiosSeekBar:
                    // Integer division by five: progress 0 to 4 gives radius 0, which removes the
                    // shadow, and 23 gives 4.
                    AddTextActivity.this.shadowRadius = progress / 5;
                    AddTextActivity.this.textView.setShadowLayer((float) AddTextActivity.this.shadowRadius, (float) AddTextActivity.this.shadowOffset, (float) AddTextActivity.this.shadowOffset, Color.parseColor(AddTextActivity.this.shadowColor));
                    AddTextActivity.this.textView.invalidate();
                    break;
            }
        }
    };
    /**
     * Ticked blends textColor into gradientColor; unticked gives solid textColor by passing the
     * same colour as both gradient ends.
     */
    public View.OnClickListener checkBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (((CheckBox) v).isChecked()) {
                AddTextActivity.this.useSingleColor = false;
                AddTextActivity.this.applyTextGradient(AddTextActivity.this.textColor, AddTextActivity.this.gradientColor);
                return;
            }
            AddTextActivity.this.useSingleColor = true;
            AddTextActivity.this.applyTextGradient(AddTextActivity.this.textColor, AddTextActivity.this.textColor);
        }
    };

    /**
     * Opens a modal text entry filled with the current text. Ok copies the input into the
     * TextView, and Cancel leaves the text as it was.
     */
    public void showTextInputDialog() {
        try {
            dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), R.style.Theme_AppCompat_Light_Dialog_Alert);
            // Not cancelable, so the back key and outside taps leave the dialog open; only Ok or
            // Cancel close it.
            builder.setTitle("Enter Text").setCancelable(false);
            final EditText input = new EditText(this.activity);
            input.setHint("Enter Your Text");
            // Black, so the input stays readable on the light dialog theme.
            input.setTextColor(Color.BLACK);
            input.setText(this.textView.getText().toString());
            // TYPE_CLASS_TEXT without the multi-line flag gives a single-line field.
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            builder.setView(input).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        AddTextActivity.this.textView.setText(input.getText().toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
            (this.dialog = builder.create()).show();
        } catch (Exception ex) {
            // Any failure while building or showing the dialog is only printed.
            ex.printStackTrace();
        }
    }

    /**
     * Closes and forgets the tracked dialog and does nothing when none is tracked; exceptions are
     * only printed.
     */
    public void dismissDialog() {
        try {
            if (this.dialog != null) {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.dialog.cancel();
                this.dialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Paints the text with a vertical gradient between the two colours
    public void applyTextGradient(String startColor, String endColor) {
        // The vertical gradient runs from y = fontSize to y = 2 × fontSize. With fontSize 30, the
        // start colour covers y 30 and above, the end colour covers y 60 and below, and the two
        // blend in between; CLAMP holds the end colours beyond that span. Equal ends give a solid
        // fill.
        this.textView.getPaint().setShader(new LinearGradient(0.0f, (float) this.fontSize, 0.0f, (float) (this.fontSize * 2), new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
        this.textView.getPaint().setStrokeWidth(5.0f);
        // Invalidates so the view redraws with the new shader.
        this.textView.invalidate();
    }

    /**
     * Hides all three option panels; each caller then shows the one it wants.
     */
    public void hideOptionPanels() {
        this.colorLayout.setVisibility(View.GONE);
        this.fontLayout.setVisibility(View.GONE);
        this.textStyleLayout.setVisibility(View.GONE);
    }
}
