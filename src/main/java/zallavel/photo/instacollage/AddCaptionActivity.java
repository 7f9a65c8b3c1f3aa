/*
 * Shows a caption preview and lets the user edit its text, size, color and font. onCreate seeds
 * the state from the launching intent's extras and renders it with createTextBitmap into the main
 * image view. It then hands this activity to the per-button listeners, which read and change its
 * package-visible fields. The banner ad is loaded once in onCreate and then paused, resumed and
 * destroyed along with the activity's own lifecycle.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AddCaptionActivity extends Activity {

    ImageView imageView;
    private TextView doneButton, cancelButton;
    /**
     * These defaults hold only when the intent carries no extras; with extras each is replaced,
     * and a numeric key missing from the bundle reads as 0.
     */
    float textSize = 50;
    int textColor = Color.BLUE;
    int selectedIndex = 0;
    int fontType = 0;
    String captionText = "";
    int sizeProgress;
    AdView adView;
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customecaption);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            captionText = extras.getString("Capt_Text");
            textColor = extras.getInt("Capt_Color");
            textSize = extras.getInt("Capt_Size");
            fontType = extras.getInt("fontTypeSelect");
            FontLoader fontLoader = new FontLoader(AddCaptionActivity.this);
            typeface = fontLoader.getTypeface(fontType);
        }

        // Save in the size dialog with the bar untouched keeps the size the screen opened with.
        sizeProgress = (int) textSize;

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // Usable area is the full display width less a 10 dp margin and the height less 100 dp,
        // each converted to pixels and rounded; at density 2.0, 10 dp becomes (int)(20 + 0.5) = 20
        // px.
        mWidth = display.getWidth() - (int) ((10 * density) + 0.5f);
        mHeight = (int) (display.getHeight() - ((100 * density) + 0.5f));

        // Runs whether or not extras existed, so typeface is set from fontType even without
        // extras, when fontType is still 0.
        FontLoader fontLoader = new FontLoader(AddCaptionActivity.this);
        typeface = fontLoader.getTypeface(fontType);

        doneButton = (TextView) findViewById(R.id.done);
        cancelButton = (TextView) findViewById(R.id.cancel);

        imageView = (ImageView) findViewById(R.id.imgViewmain);
        // The preview is a bitmap exactly the size of the rendered text, built from the current
        // state.
        imageView.setImageBitmap(createTextBitmap(captionText, textSize, textColor, typeface));

        addCaptionButton = (ImageView) findViewById(R.id.btn_add_caption);
        sizeButton = (ImageView) findViewById(R.id.btn_caption_size);
        colorButton = (ImageView) findViewById(R.id.btn_caption_color);
        fontButton = (ImageView) findViewById(R.id.btn_caption_font_style);

        // Each listener gets this activity and works on its fields, so they all share one caption
        // state.
        colorButton.setOnClickListener(new OpenColorPickerListener(this));
        sizeButton.setOnClickListener(new CaptionSizeClickListener(this));
        addCaptionButton.setOnClickListener(new CaptionTextClickListener(this));
        fontButton.setOnClickListener(new FontDialogOpener(this));

        doneButton.setOnClickListener(new CaptionResultListener(this));
        cancelButton.setOnClickListener(new CancelCaptionListener(this));

    }

    private int mWidth, mHeight;
    private ImageView colorButton, fontButton, sizeButton, addCaptionButton;
    Dialog textDialog, fontDialog, sizeDialog;
    Typeface typeface;
    SeekBar sizeSeekBar;

    /**
     * Measures the text with a left-aligned paint and makes a bitmap just large enough for one
     * line. The width is the rounded advance width. The baseline sits at the rounded negative
     * ascent, so glyph tops reach the top edge, and the height adds the descent. Example: ascent
     * -46.4 and descent 12.2 give baseline (int)46.9 = 46 and height (int)(46 + 12.2 + 0.5) = 58.
     */
    public static Bitmap createTextBitmap(String text, float textSize, int textColor, Typeface typeface) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Align.LEFT);
        int width = (int) (textPaint.measureText(text) + 0.5f); // round
        float baseline = (int) (-textPaint.ascent() + 0.5f);
        int height = (int) (baseline + textPaint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 on the baseline places the text flush with the left and top edges of the
        // bitmap.
        canvas.drawText(text, 0, baseline, textPaint);
        return image;
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the framework tears down the activity.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad pauses before super.onPause and resumes after super.onResume, mirroring the
        // activity's own state changes.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }
}
