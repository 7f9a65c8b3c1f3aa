/*
 * Builds the collage screen and routes the results of the pickers and the camera back into it:
 * onActivityResult dispatches on the request code, adding stickers to collageView or changing
 * collageFrame's background. A camera photo is decoded at reduced size into pickedBitmap, then
 * showPhotoDialog wires the dialog's controls to listeners that read and write this activity's
 * fields. Effects run through applyEffect on a worker thread, and processImage always starts from
 * pickedBitmap, so a second effect replaces the first instead of stacking on it. resultBitmap
 * holds the outcome until a new photo resets it.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * The collage: stickers, photos and captions on a chosen background. A photo from the camera
 * opens a dialog in which it gets an effect, a frame shape, corner radius and frame colour before
 * it is added as a sticker.
 */
public class CollageActivity extends Activity {

    /**
     * The photo is decoded no larger than the screen and than this, so every effect ends within
     * seconds.
     */
    private static final int MAX_PHOTO_SIDE = 480;
    /**
     * These weights sum to zero, while EMBOSS_KERNEL's sum to one; processImage pairs them with
     * offsets 255 and 0.
     */
    private static final double[][] SKETCH_KERNEL = {{1, 1, 1}, {1, -8, 1}, {1, 1, 1}};
    private static final double[][] EMBOSS_KERNEL = {{-2, -1, 0}, {-1, 1, 1}, {0, 1, 2}};

    InstaPhotoCollgView collageView;
    View collageFrame, stickerPanel;

    // The last caption's settings, sent to AddCaptionActivity and updated from its result.
    String captionText = "Your caption";
    int captionSize = 50;
    int captionColor = Color.BLUE;
    int fontType = 0;

    /**
     * Set by createImageFile and read when the camera returns, because the photo is loaded from
     * this file rather than from the result intent.
     */
    private File photoFile;
    Bitmap pickedBitmap, resultBitmap;
    /**
     * Index picked in the effects list; processImage leaves the pixels as they are for 0 or for
     * any index its switch has no case for.
     */
    int selectedEffect;
    ProgressDialog progressDialog;
    Dialog effectsDialog;
    final Handler handler = new CollageUpdateHandler(this);

    RadioGroup shapeGroup;
    ImageView collageImageView;
    private View roundedLayout;
    int borderColor = Color.WHITE;
    Dialog radiusDialog;
    SeekBar radiusSeekBar;
    int radius = 20, tempRadius = radius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_collage);
        collageView = (InstaPhotoCollgView) findViewById(R.id.collageView);
        collageFrame = findViewById(R.id.collageFrame);
        stickerPanel = findViewById(R.id.stickerPanel);

        findViewById(R.id.btn_camera).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.btn_background).setOnClickListener(new PickBackgroundClickListener(this));
        findViewById(R.id.btn_sticker).setOnClickListener(new PickStickerClickListener(this));
        findViewById(R.id.btn_caption).setOnClickListener(new AddCaptionClickListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new ShowStickerPanelClickListener(this));
        findViewById(R.id.btn_clear).setOnClickListener(new ClearClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(new RefreshClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Applying effect...");
        progressDialog.setCancelable(false);

        // The effects list and its dialog are built once here and reused by every photo dialog.
        ListView effectList = new ListView(this);
        effectList.setAdapter(new EffectsAdapter(this, this));
        effectList.setOnItemClickListener(new FilterItemClickListener(this));
        effectsDialog = new Dialog(this);
        effectsDialog.setTitle("Effects");
        effectsDialog.setContentView(effectList);
    }

    /**
     * Removes every sticker and redraws the collage.
     */
    void clear() {
        // Emptying the list does not redraw by itself; invalidate schedules the new, empty frame.
        collageView.stickers.clear();
        collageView.invalidate();
    }

    /**
     * Starts afresh: no stickers and the default background.
     */
    void refresh() {
        clear();
        collageFrame.setBackgroundResource(android.R.color.white);
    }

    /**
     * A new, unique file for the camera to write, remembered for its result.
     */
    File createImageFile(Context context) {
        try {
            // createTempFile adds a unique part to the name, so each capture gets its own file in
            // the app's pictures folder.
            photoFile = File.createTempFile("collage_", ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            // Wrapped in an unchecked exception so callers need no try block; the failure still
            // propagates.
            throw new IllegalStateException(e);
        }
        return photoFile;
    }

    Intent getCameraIntent(Uri output) {
        // EXTRA_OUTPUT asks the camera app to write the full-size image to output.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the collage unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // resultBitmap is cleared so the previous photo's effect is not shown or applied
                // for this one.
                pickedBitmap = decodePhoto(photoFile.getPath());
                resultBitmap = null;
                showPhotoDialog();
                break;
            case 123:
                // A missing extra falls back to position 0, the first background.
                collageFrame.setBackgroundResource(PickBackground.imageIds[data.getIntExtra("Frame_Selected", 0)]);
                break;
            case 1244:
                collageView.addSticker(this, BitmapFactory.decodeResource(getResources(),
                        PickSticker.imageIds[data.getIntExtra("sticker_Selected", 0)]));
                break;
            case 12555:
                captionText = data.getStringExtra("Capt_Text");
                // The size stays a float for this drawing but is kept as an int for next time:
                // 42.7 draws at 42.7, yet captionSize keeps 42.
                float size = data.getFloatExtra("Capt_Size", captionSize);
                captionSize = (int) size;
                captionColor = data.getIntExtra("Capt_Color", captionColor);
                fontType = data.getIntExtra("fontTypeSelect", fontType);
                collageView.addSticker(this, AddCaptionActivity.createTextBitmap(captionText, size,
                        captionColor, new FontLoader(this).getTypeface(fontType)));
                break;
        }
    }

    /**
     * Decodes the photo halved as often as it takes to fit the screen and MAX_PHOTO_SIDE.
     */
    private Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int maxWidth = Math.min(dm.widthPixels, MAX_PHOTO_SIDE);
        int maxHeight = Math.min(dm.heightPixels, MAX_PHOTO_SIDE);
        options.inSampleSize = 1;
        // Doubles until both sides fit, using integer division: a 3000x4000 photo with a 480 limit
        // gives 1, 2, 4, 8 (4000/8 = 500, still too tall), then 16, decoding at 187x250.
        while (options.outWidth / options.inSampleSize > maxWidth
                || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes the pixels at that sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The photo dialog: preview, effects, frame shape, corner radius and frame colour, then Apply
     * adds the photo to the collage.
     */
    private void showPhotoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Your photo");
        dialog.setContentView(R.layout.photo_dialog);
        // These fields are reassigned for each new dialog, so listeners that reach them through
        // this activity act on the dialog now shown.
        collageImageView = (ImageView) dialog.findViewById(R.id.collageImageView);
        collageImageView.setImageBitmap(pickedBitmap);
        shapeGroup = (RadioGroup) dialog.findViewById(R.id.shapeGroup);
        shapeGroup.setOnCheckedChangeListener(new ShapeSelectListener(this));
        roundedLayout = dialog.findViewById(R.id.roundedLayout);
        TextView colorLabel = (TextView) dialog.findViewById(R.id.frameColorLabel);
        // The label starts in the current borderColor, so the last frame colour carries over to
        // the next photo.
        colorLabel.setTextColor(borderColor);

        dialog.findViewById(R.id.btn_effects).setOnClickListener(v -> effectsDialog.show());
        dialog.findViewById(R.id.btn_corners).setOnClickListener(new ToggleSeekBarClickListener(this));
        dialog.findViewById(R.id.btn_radius).setOnClickListener(new RadiusDialogOpener(this));
        dialog.findViewById(R.id.btn_frame_color).setOnClickListener(new ColorPickerOpener(this, colorLabel));
        dialog.findViewById(R.id.btn_apply).setOnClickListener(new ApplyFilterClickListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    void showRoundedSeekBarLayout(boolean show) {
        // GONE, unlike INVISIBLE, also frees the space the controls take in the layout.
        roundedLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The photo with its chosen effect, or the photo itself before any.
     */
    Bitmap getSourceBitmap() {
        return resultBitmap != null ? resultBitmap : pickedBitmap;
    }

    /**
     * The bitmap inside a border of the given width and colour.
     */
    Bitmap applyBorder(Bitmap source, int color, int width) {
        // Grows each side by twice the border: a 100x80 bitmap with width 20 becomes 140x120.
        Bitmap result = Bitmap.createBitmap(source.getWidth() + 2 * width,
                source.getHeight() + 2 * width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The whole canvas is filled first; the photo then covers everything except a band width
        // pixels wide on each side.
        canvas.drawColor(color);
        canvas.drawBitmap(source, width, width, null);
        return result;
    }

    /**
     * Shows the progress dialog and computes the selected effect off the UI thread;
     * CollageUpdateHandler then shows the result.
     */
    void applyEffect() {
        // Shown before the thread starts and set not cancelable in onCreate, so the user waits
        // while the pixels change.
        progressDialog.show();
        new ProcessImageThread(this).start();
    }

    /**
     * Computes resultBitmap from the unfiltered photo for selectedEffect, in EffectsAdapter's
     * order.
     */
    void processImage() {
        int width = pickedBitmap.getWidth(), height = pickedBitmap.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are always read from pickedBitmap, never from resultBitmap, so effects replace
        // one another.
        pickedBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        switch (selectedEffect) {
            // Sketch: the grey image is built first, then convolved with the zero-sum kernel at
            // offset 255.
            case 1:
                resultBitmap = ConvolutionMatrix.applyConvolution(Bitmap.createBitmap(
                        mapColors(pixels, 4), width, height, Bitmap.Config.ARGB_8888), kernel(SKETCH_KERNEL, 255));
                // Returns early because the convolution already yields the finished bitmap.
                return;
            case 2:
            case 3:
            case 4:
                // The effect index doubles as mapColors' mode: 2 sepia, 3 negative, 4 grey.
                pixels = mapColors(pixels, selectedEffect);
                break;
            case 5:
                OilPaintFilter oilPaint = new OilPaintFilter();
                oilPaint.setLevels(32);
                pixels = oilPaint.filter(pixels, width, height);
                break;
            case 6:
                PixellateFilter pixellate = new PixellateFilter();
                pixellate.setPixelSize(8);
                pixels = pixellate.pixellate(pixels, width, height);
                break;
            case 7:
                pixels = ripple(1, 20).filter(pixels, width, height);
                break;
            case 8:
                TwirlFilter twirl = new TwirlFilter();
                twirl.setAngle(2);
                twirl.setRadius(0);
                pixels = twirl.filter(pixels, width, height);
                break;
            case 9:
                pixels = ripple(0, 10).filter(pixels, width, height);
                break;
            case 10:
                // Mirrors the left half onto the right, row by row: with width 4, x = 2 copies
                // pixel 1 and x = 3 copies pixel 0. Only right-half entries are written, so each
                // source pixel is still unchanged when it is read.
                for (int y = 0; y < height; y++) {
                    for (int x = width / 2; x < width; x++) {
                        pixels[y * width + x] = pixels[y * width + width - 1 - x];
                    }
                }
                break;
            case 11:
                // Emboss works on the original colours, not on a grey copy.
                resultBitmap = ConvolutionMatrix.applyConvolution(pickedBitmap, kernel(EMBOSS_KERNEL, 0));
                return;
            case 12:
                pixels = ripple(3, 10).filter(pixels, width, height);
                break;
        }
        // For 0 or an index with no case, this is a plain copy of the photo.
        resultBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Sepia (2), negative (3) or grey (4) of each pixel, keeping its alpha.
     */
    private static int[] mapColors(int[] pixels, int effect) {
        int[] result = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            // Weighted luminance in integers: r 200, g 100, b 50 gives (6000 + 5900 + 550) / 100 =
            // 124, and sepia then makes 164, 144, 104.
            int grey = (30 * r + 59 * g + 11 * b) / 100;
            if (effect == 2) {
                r = grey + 40;
                g = grey + 20;
                b = grey - 20;
            } else if (effect == 3) {
                r = 255 - r;
                g = 255 - g;
                b = 255 - b;
            } else {
                r = g = b = grey;
            }
            // Alpha is copied so transparent areas stay transparent; grey + 40 can reach 295 and
            // grey - 20 can fall below 0, so each channel goes through ImageUtils.clamp before
            // packing.
            result[i] = Color.argb(Color.alpha(p), ImageUtils.clamp(r), ImageUtils.clamp(g), ImageUtils.clamp(b));
        }
        return result;
    }

    private static ConvolutionMatrix kernel(double[][] values, double offset) {
        ConvolutionMatrix matrix = new ConvolutionMatrix(3);
        matrix.matrix = values;
        matrix.offset = offset;
        return matrix;
    }

    private static RippleFilter ripple(int waveType, float amplitude) {
        // The same amplitude is set on both axes.
        RippleFilter ripple = new RippleFilter();
        ripple.setWaveType(waveType);
        ripple.setAmplitudeX(amplitude);
        ripple.setAmplitudeY(amplitude);
        return ripple;
    }
}
