/*
 * Robolectric tests drive the caption editor through its buttons and dialogs and check both the
 * preview and the result it returns. setUp starts the activity with text "Hello", size 40, red and
 * font 5. Every check of the preview compares the ImageView's bitmap with one rendered by
 * AddCaptionActivity.createTextBitmap from the expected values. The open helper clicks a button,
 * lets queued main-thread work run, then takes the newest dialog; Save and Cancel are pressed
 * through Ui.tap.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCaptionActivityTest {
    private AddCaptionActivity activity;

    @Before
    public void setUp() {
        // The same four extra keys come back in the result intent, as the last test checks; font 5
        // is also the row the font list starts with highlighted.
        Intent intent = new Intent().putExtra("Capt_Text", "Hello").putExtra("Capt_Size", 40)
                .putExtra("Capt_Color", Color.RED).putExtra("fontTypeSelect", 5);
        // setup() takes the activity through create, start and resume, so its views and first
        // preview exist before any test step.
        activity = Robolectric.buildActivity(AddCaptionActivity.class, intent).setup().get();
    }

    private Bitmap caption(String text, float size, int color, int font) {
        // Both this bitmap and the preview go through the activity's own static renderer, so a
        // match means the preview was drawn with exactly these four values.
        return AddCaptionActivity.createTextBitmap(text, size, color, new FontLoader(activity).getTypeface(font));
    }

    private void assertShows(String text, float size, int color, int font) {
        assertTrue(Ui.shown(activity.imageView).sameAs(caption(text, size, color, font)));
    }

    private Dialog open(int button) {
        // Ui.idle runs between the click and Ui.dialog so the dialog the click opened is already
        // showing when it is fetched.
        activity.findViewById(button).performClick();
        Ui.idle();
        return Ui.dialog();
    }

    @Test
    public void opensShowingTheCaptionItWasGiven() {
        assertShows("Hello", 40, Color.RED, 5);
    }

    @Test
    public void textDialogSavesOnlyRealText() {
        Dialog dialog = open(R.id.btn_add_caption);
        EditText field = dialog.findViewById(R.id.audiofile);
        assertEquals("Hello", field.getText().toString());
        // Empty and all-space text both leave the dialog open and the preview unchanged, so Save
        // rejects text that is blank after trimming.
        for (String blank : new String[]{"", "   "}) {
            field.setText(blank);
            Ui.tap(dialog, R.id.btnDialogSave);
            assertTrue(dialog.isShowing());
            assertShows("Hello", 40, Color.RED, 5);
        }
        // The padded input is shown as "Hi there", so the saved caption is trimmed.
        field.setText(" Hi there ");
        Ui.tap(dialog, R.id.btnDialogSave);
        assertFalse(dialog.isShowing());
        assertShows("Hi there", 40, Color.RED, 5);

        dialog = open(R.id.btn_add_caption);
        ((EditText) dialog.findViewById(R.id.audiofile)).setText("Other");
        // Cancel closes the dialog and drops the typed "Other".
        Ui.tap(dialog, R.id.btnDialogCancel);
        assertFalse(dialog.isShowing());
        assertShows("Hi there", 40, Color.RED, 5);
    }

    @Test
    public void sizeDialogAppliesTheBarOnSave() {
        Dialog dialog = open(R.id.btn_caption_size);
        // The bar opens at the current size, 40.
        assertEquals(40, ((SeekBar) dialog.findViewById(R.id.volume_bar)).getProgress());
        Ui.tap(dialog, R.id.btnDialogSave);
        assertShows("Hello", 40, Color.RED, 5);

        dialog = open(R.id.btn_caption_size);
        ((SeekBar) dialog.findViewById(R.id.volume_bar)).setProgress(80);
        Ui.tap(dialog, R.id.btnDialogSave);
        assertFalse(dialog.isShowing());
        assertShows("Hello", 80, Color.RED, 5);

        dialog = open(R.id.btn_caption_size);
        ((SeekBar) dialog.findViewById(R.id.volume_bar)).setProgress(10);
        // Cancel discards the bar's 10: both the field and the preview stay at 80.
        Ui.tap(dialog, R.id.btnDialogCancel);
        assertFalse(dialog.isShowing());
        assertEquals(80, activity.textSize, 0);
        assertShows("Hello", 80, Color.RED, 5);
    }

    /**
     * Opens the colour picker, checks its red bar starts at the caption colour's red, then sets
     * red to 0 and either green (bar 1) or blue (otherwise) to 255 before pressing the given
     * button. From red 0xFFFF0000, bar 1 gives 0xFF00FF00, which is Color.GREEN.
     */
    private void pickColour(int bar, int button) {
        AlertDialog picker = (AlertDialog) open(R.id.btn_caption_color);
        View root = picker.getWindow().getDecorView();
        assertEquals(Color.red(activity.textColor), ((SeekBar) root.findViewWithTag("red")).getProgress());
        ((SeekBar) root.findViewWithTag("red")).setProgress(0);
        ((SeekBar) root.findViewWithTag(bar == 1 ? "green" : "blue")).setProgress(255);
        picker.getButton(button).performClick();
        Ui.idle();
    }

    @Test
    public void colourPickerRedrawsTheCaptionOnOk() {
        pickColour(1, DialogInterface.BUTTON_POSITIVE);
        assertShows("Hello", 40, Color.GREEN, 5);
        // Here the red bar starts at 0, since green has no red; the blue choice is then dropped by
        // the negative button, so the caption stays green.
        pickColour(2, DialogInterface.BUTTON_NEGATIVE);
        assertShows("Hello", 40, Color.GREEN, 5);
    }

    private int rowColour(ListView list, int row) {
        // Each font row's background is a ColorDrawable: yellow marks the chosen font, transparent
        // the rest.
        return ((ColorDrawable) list.getChildAt(row).findViewById(R.id.fonttype).getBackground()).getColor();
    }

    @Test
    public void fontListSetsTheFont() {
        Set<Integer> looks = new HashSet<>();
        // Each of the ten fonts must render "Hello" differently: Set.add returns false when a
        // pixel hash repeats.
        for (int font = 0; font < 10; font++) {
            assertTrue("font " + font, looks.add(Arrays.hashCode(Ui.pixels(caption("Hello", 40, Color.RED, font)))));
        }

        Dialog dialog = open(R.id.btn_caption_font_style);
        ListView list = dialog.findViewById(R.id.listtypeface);
        assertEquals(10, list.getCount());
        assertEquals(Color.YELLOW, rowColour(list, 5));
        // Clicking row 2 moves the yellow mark at once, before Save is pressed.
        list.performItemClick(null, 2, 2);
        Ui.idle();
        assertEquals(Color.YELLOW, rowColour(list, 2));
        assertEquals(Color.TRANSPARENT, rowColour(list, 5));
        Ui.tap(dialog, R.id.btnDialogSave);
        assertFalse(dialog.isShowing());
        assertShows("Hello", 40, Color.RED, 2);

        // Cancel closes the font dialog as well.
        dialog = open(R.id.btn_caption_font_style);
        Ui.tap(dialog, R.id.btnDialogCancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doneReturnsTheCaptionAndCancelNothing() {
        // Done finishes with RESULT_OK and the current caption values as extras; getFloatExtra
        // only returns 40 if the size was put as a float.
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("Hello", data.getStringExtra("Capt_Text"));
        assertEquals(40, data.getFloatExtra("Capt_Size", 0), 0);
        assertEquals(Color.RED, data.getIntExtra("Capt_Color", 0));
        assertEquals(5, data.getIntExtra("fontTypeSelect", 0));

        // A fresh activity is needed since the first is already finishing; Cancel sets
        // RESULT_CANCELED and leaves no data intent.
        setUp();
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
