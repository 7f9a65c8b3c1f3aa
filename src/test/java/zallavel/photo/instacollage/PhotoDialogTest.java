/*
 * Robolectric tests of the dialog that opens after a camera photo: its effects list, the shape
 * choice, the corner radius dialog, the frame colour picker, and apply or cancel. setUp feeds a
 * test photo through Ui.takePhoto and keeps the returned dialog. Checks read the preview bitmap
 * from the collage's collageImageView, which these controls redraw.
 */
package zallavel.photo.instacollage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhotoDialogTest {
    private CollageActivity activity;
    private Bitmap photo;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(CollageActivity.class).setup().get();
        photo = Ui.photo();
        dialog = Ui.takePhoto(activity, photo);
    }

    private Bitmap preview() {
        return Ui.shown(activity.collageImageView);
    }

    /**
     * Picks the effect at index from the list of 13; the effects dialog closes and a progress
     * dialog shows while the effect runs. The loop sleeps 20 ms and drains the main looper up to
     * 500 times, about 10 seconds, until the progress dialog closes.
     */
    private Bitmap pickEffect(int index) throws InterruptedException {
        Ui.tap(dialog, R.id.btn_effects);
        ListView list = (ListView) ((ViewGroup) activity.effectsDialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(13, list.getCount());
        list.performItemClick(null, index, index);
        assertFalse(activity.effectsDialog.isShowing());
        assertTrue(activity.progressDialog.isShowing());
        for (int i = 0; i < 500 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            Ui.idle();
        }
        return preview();
    }

    @Test
    public void eachEffectShowsItsOwnTransformOfThePhoto() throws Exception {
        // Effect 0 leaves the photo unchanged.
        assertTrue(pickEffect(0).sameAs(photo));
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 13; i++) {
            // All 13 effects must give distinct pixels; a repeated hash makes Set.add return
            // false.
            assertTrue("effect " + i, seen.add(Arrays.hashCode(Ui.pixels(pickEffect(i)))));
        }
        Bitmap negative = pickEffect(3);
        // The negative inverts each colour channel and keeps full alpha: pixel 0xFF102030 gives
        // 0xFFFFFFFF - 0xFF102030 + 0xFF000000 = 0xFFEFDFCF.
        assertEquals(0xFFFFFFFF - photo.getPixel(9, 9) + 0xFF000000, negative.getPixel(9, 9));
        // Picking the negative again gives the same image, so effects apply to the photo rather
        // than to the current preview.
        assertTrue(pickEffect(3).sameAs(negative));
    }

    @Test
    public void shapesRedrawThePreviewInTheFrameColour() {
        // With no shape the photo gets a 20 px frame on every side: width grows by 40, the corner
        // is white frame and photo pixel (9, 9) lands at (29, 29).
        activity.shapeGroup.check(R.id.none);
        Bitmap square = preview();
        assertEquals(photo.getWidth() + 40, square.getWidth());
        assertEquals(Color.WHITE, square.getPixel(0, 0));
        assertEquals(photo.getPixel(9, 9), square.getPixel(29, 29));

        // Rounded keeps the 20 px offset, but the outer corner is transparent while the top edge
        // at x 50 is frame.
        activity.shapeGroup.check(R.id.rounded);
        Bitmap rounded = preview();
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(Color.WHITE, rounded.getPixel(50, 1));
        assertEquals(photo.getPixel(9, 9), rounded.getPixel(29, 29));

        activity.shapeGroup.check(R.id.circle);
        Bitmap circle = preview();
        // The circle's size is the photo's height, and its pixel (24, 24) matches photo pixel (32,
        // 24), so the square taken from the photo is shifted 8 px across.
        assertEquals(photo.getHeight(), circle.getWidth());
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertEquals(Color.WHITE, circle.getPixel(24, 1));
        assertEquals(photo.getPixel(32, 24), circle.getPixel(24, 24));
    }

    private SeekBar openRadius() {
        Ui.tap(dialog, R.id.btn_radius);
        assertTrue(activity.radiusDialog.isShowing());
        return activity.radiusSeekBar;
    }

    @Test
    public void radiusDialogSetsTheRoundedCorners() {
        // With the circle shape the radius button opens nothing, so radiusDialog is never created.
        activity.shapeGroup.check(R.id.circle);
        Ui.tap(dialog, R.id.btn_radius);
        assertNull(activity.radiusDialog);

        activity.shapeGroup.check(R.id.rounded);
        // Radius 20 leaves (8, 8) inside the white frame; at 40 the corner curve cuts it off to
        // transparent.
        assertEquals(20, openRadius().getProgress());
        Ui.tap(activity.radiusDialog, R.id.btnDialogSave);
        assertEquals(20, activity.radius);
        assertEquals(Color.WHITE, preview().getPixel(8, 8));

        openRadius().setProgress(40);
        Ui.tap(activity.radiusDialog, R.id.btnDialogSave);
        assertFalse(activity.radiusDialog.isShowing());
        assertEquals(40, activity.radius);
        assertEquals(0, Color.alpha(preview().getPixel(8, 8)));

        // The bar reopens at the saved 40; Cancel drops the 5, and a later Save without changes
        // keeps 40, so a cancelled value never carries over.
        assertEquals(40, openRadius().getProgress());
        activity.radiusSeekBar.setProgress(5);
        Ui.tap(activity.radiusDialog, R.id.btnDialogCancel);
        assertEquals(40, activity.radius);
        assertEquals(0, Color.alpha(preview().getPixel(8, 8)));
        openRadius();
        Ui.tap(activity.radiusDialog, R.id.btnDialogSave);
        assertEquals(40, activity.radius);
    }

    private AlertDialog pickColour(int red, int green, int blue) {
        Ui.tap(dialog, R.id.btn_frame_color);
        AlertDialog picker = (AlertDialog) Ui.dialog();
        View root = picker.getWindow().getDecorView();
        // The picker's red bar starts at the current frame colour's red.
        assertEquals(Color.red(activity.borderColor), ((SeekBar) root.findViewWithTag("red")).getProgress());
        ((SeekBar) root.findViewWithTag("red")).setProgress(red);
        ((SeekBar) root.findViewWithTag("green")).setProgress(green);
        ((SeekBar) root.findViewWithTag("blue")).setProgress(blue);
        return picker;
    }

    @Test
    public void frameColourTintsTheLabelAndRedrawsThePreview() {
        activity.shapeGroup.check(R.id.none);
        TextView label = dialog.findViewById(R.id.frameColorLabel);
        // OK applies blue to the field, to the frame label's text colour and to the preview's
        // frame corner.
        pickColour(0, 0, 255).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(Color.BLUE, activity.borderColor);
        assertEquals(Color.BLUE, label.getCurrentTextColor());
        assertEquals(Color.BLUE, preview().getPixel(0, 0));

        // Red chosen and then cancelled changes none of them.
        pickColour(255, 0, 0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.idle();
        assertEquals(Color.BLUE, activity.borderColor);
        assertEquals(Color.BLUE, preview().getPixel(0, 0));
    }

    @Test
    public void cornersShowsTheRadiusControl() {
        View layout = dialog.findViewById(R.id.roundedLayout);
        // The radius controls stay hidden until Corners is tapped.
        assertEquals(View.GONE, layout.getVisibility());
        Ui.tap(dialog, R.id.btn_corners);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void applyAddsThePhotoWithItsEffectAndShape() throws Exception {
        Bitmap negative = pickEffect(3);
        activity.shapeGroup.check(R.id.none);
        // Apply closes the dialog and adds the framed photo as one sticker, 40 px wider than the
        // photo.
        Ui.tap(dialog, R.id.btn_apply);
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.collageView.stickers.size());
        Sticker sticker = activity.collageView.stickers.get(0);
        assertEquals(photo.getWidth() + 40, sticker.width);
        Bitmap drawn = Ui.draw(activity.collageView);
        // A point inside the drawn sticker shows the negative, so the sticker carries the chosen
        // effect.
        assertEquals(negative.getPixel(36, 28), drawn.getPixel((int) sticker.getX() + 4, (int) sticker.getY() + 4));

        dialog = Ui.takePhoto(activity, photo);
        // Cancel on a second photo adds no sticker.
        Ui.tap(dialog, R.id.btn_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.collageView.stickers.size());
    }
}
