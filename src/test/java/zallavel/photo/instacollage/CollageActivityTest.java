/*
 * Robolectric tests of the collage screen: choosing a background or sticker through picker
 * screens, taking a camera photo, clearing, and sending a caption to the caption editor and back.
 * Robolectric records started activities without running them, so a test builds the started screen
 * itself when needed and hands its result back with receiveResult and the same intent, which
 * reaches the collage's onActivityResult. Drawn output is checked by rendering views with Ui.draw
 * and reading pixels.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {
    private CollageActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CollageActivity.class).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // Returns the intent from the last startActivityForResult; a button that starts nothing
        // leaves no entry and the caller fails on it.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Taps the button, checks the picker's grid shows every image, taps one and returns. */
    private void pick(int button, Class<? extends Activity> picker, int[] imageIds, int position) {
        Intent intent = tap(button);
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        // The picker is built from the very intent the collage sent.
        Activity grid = Robolectric.buildActivity(picker, intent).setup().get();
        GridView view = (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's content is a GridView, whose child count covers only laid-out cells, so
        // this also requires every image to fit on screen.
        assertEquals(imageIds.length, view.getChildCount());
        for (int i = 0; i < imageIds.length; i++) {
            // A positive intrinsic width shows each cell holds a loaded image.
            assertTrue(((ImageView) view.getChildAt(i)).getDrawable().getIntrinsicWidth() > 0);
        }
        view.performItemClick(view.getChildAt(position), position, position);
        ShadowActivity result = shadowOf(grid);
        assertTrue(grid.isFinishing());
        // Passes the picker's result code and data back under the original request.
        shadowOf(activity).receiveResult(intent, result.getResultCode(), result.getResultIntent());
    }

    private int backgroundColor() {
        // Pixel (1, 1) sits at the frame's corner, where the background shows.
        return Ui.draw(activity.collageFrame).getPixel(1, 1);
    }

    @Test
    public void pickedBackgroundIsShown() {
        pick(R.id.btn_background, PickBackground.class, PickBackground.imageIds, 2);
        // Background 2 draws as rgb(197, 202, 233) at that corner.
        assertEquals(Color.rgb(197, 202, 233), backgroundColor());
    }

    @Test
    public void pickedStickerIsAddedAndDrawn() {
        pick(R.id.btn_sticker, PickSticker.class, PickSticker.imageIds, 0);
        assertEquals(1, activity.collageView.stickers.size());
        Bitmap drawn = Ui.draw(activity.collageView);
        // Sticker 0 is drawn over the view's centre.
        assertEquals(Color.rgb(229, 57, 53), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void photoFromTheCameraOpensThePhotoDialog() throws Exception {
        // Each camera launch asks for a capture into a new output Uri, compared here between two
        // launches.
        Intent first = Ui.camera(activity), second = Ui.camera(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, second.getAction());
        assertNotEquals(first.getParcelableExtra(MediaStore.EXTRA_OUTPUT), second.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        Bitmap photo = Ui.photo();
        assertTrue(Ui.takePhoto(activity, photo).isShowing());
        assertTrue(Ui.shown(activity.collageImageView).sameAs(photo));
    }

    @Test
    public void cancelledCameraChangesNothing() {
        // A cancelled capture leaves no picked bitmap and opens no dialog.
        shadowOf(activity).receiveResult(Ui.camera(activity), Activity.RESULT_CANCELED, null);
        assertNull(activity.pickedBitmap);
        assertNull(Ui.dialog());
    }

    @Test
    public void clearRemovesStickersAndRefreshAlsoTheBackground() {
        Bitmap sticker = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        activity.collageView.addSticker(activity, sticker);
        // The background result is delivered directly, without running the picker; Frame_Selected
        // 1 is the background that reads rgb(178, 223, 219).
        shadowOf(activity).receiveResult(tap(R.id.btn_background), Activity.RESULT_OK,
                new Intent().putExtra("Frame_Selected", 1));
        // Clear removes the stickers but keeps background 1; refresh below also resets the
        // background to white.
        activity.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, activity.collageView.stickers.size());
        assertEquals(Color.rgb(178, 223, 219), backgroundColor());

        activity.collageView.addSticker(activity, sticker);
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(0, activity.collageView.stickers.size());
        assertEquals(Color.WHITE, backgroundColor());
    }

    @Test
    public void captionScreenResultIsAddedAndSentBackNextTime() {
        Intent intent = tap(R.id.btn_caption);
        assertEquals(AddCaptionActivity.class.getName(), intent.getComponent().getClassName());
        AddCaptionActivity caption = Robolectric.buildActivity(AddCaptionActivity.class, intent).setup().get();
        // The editor opens with the collage's current caption text.
        assertEquals(activity.captionText, caption.captionText);
        // The editor's fields are set directly instead of through its dialogs.
        caption.captionText = "Hi";
        caption.textSize = 30;
        caption.textColor = Color.RED;
        caption.fontType = 2;
        caption.findViewById(R.id.done).performClick();
        shadowOf(activity).receiveResult(intent, shadowOf(caption).getResultCode(), shadowOf(caption).getResultIntent());
        assertEquals(1, activity.collageView.stickers.size());
        Sticker sticker = activity.collageView.stickers.get(0);
        Bitmap expected = AddCaptionActivity.createTextBitmap("Hi", 30, Color.RED, new FontLoader(activity).getTypeface(2));
        // Only the width is compared: the new sticker is as wide as the caption bitmap for these
        // values.
        assertEquals(expected.getWidth(), sticker.width);

        Intent again = tap(R.id.btn_caption);
        assertEquals("Hi", again.getStringExtra("Capt_Text"));
        // getIntExtra returns 30 only if the size was sent as an int, although the editor returns
        // it as a float.
        assertEquals(30, again.getIntExtra("Capt_Size", 0));
        assertEquals(Color.RED, again.getIntExtra("Capt_Color", 0));
        assertEquals(2, again.getIntExtra("fontTypeSelect", 0));

        // A cancelled second edit adds no sticker and keeps the caption "Hi".
        shadowOf(activity).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.collageView.stickers.size());
        assertEquals("Hi", activity.captionText);
    }
}
