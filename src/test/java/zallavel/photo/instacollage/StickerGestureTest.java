/*
 * Each test builds a fresh CollageActivity in Robolectric and drives its collage view as a finger
 * would. Stickers are solid-colour squares made from bitmaps and added through the view.
 * Hand-built MotionEvents go straight to the view's dispatchTouchEvent. The tests then check
 * sticker position, scale, angle, stacking order, drawn pixels and the delete button.
 */
package zallavel.photo.instacollage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerGestureTest {
    private CollageActivity activity;
    private InstaPhotoCollgView view;
    private float centreX, centreY;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CollageActivity.class).setup().get();
        view = activity.collageView;
        // The centre is read after setup(), once the view has been laid out; new stickers are
        // placed here.
        centreX = view.getWidth() / 2f;
        centreY = view.getHeight() / 2f;
    }

    /** Adds a square sticker of that size and colour; new stickers start in the view's centre. */
    private Sticker add(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        view.addSticker(activity, bitmap);
        // The sticker list runs from back to front, so the sticker just added is the last entry.
        return view.stickers.get(view.stickers.size() - 1);
    }

    /** Sends a touch event with a pointer at each (x, y) pair. */
    private void touch(int action, float... xy) {
        // Each pointer takes an x and a y value, so an odd trailing value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The test fails unless the view consumes every event; the remaining arguments give no
        // meta state, no buttons, a precision of 1 and zero device, edge flags, source and flags.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0)));
    }

    private void drag(float fromX, float fromY, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, fromX + dx, fromY + dy);
        touch(MotionEvent.ACTION_UP, fromX + dx, fromY + dy);
    }

    @Test
    public void newStickerAppearsInsideTheViewAndIsDrawn() {
        Sticker sticker = add(600, Color.RED);
        // The 600-pixel sticker must be scaled down to fit the smaller side of the view, with half
        // a pixel of slack.
        assertTrue(sticker.getScaleX() * 600 < Math.min(view.getWidth(), view.getHeight()) + 0.5);
        assertEquals(centreX, sticker.getX(), 0.01);
        assertEquals(centreY, sticker.getY(), 0.01);
        assertEquals(Color.RED, Ui.draw(view).getPixel((int) centreX, (int) centreY));
    }

    @Test
    public void oneFingerDragsTheStickerUnderItToTheFront() {
        Sticker big = add(100, Color.RED);
        Sticker small = add(20, Color.BLUE);
        // The touch at centre+30 misses the 20-pixel sticker, which spans centre±10, but hits the
        // 100-pixel one, which spans centre±50. So the lower sticker is picked and moved by (10,
        // 20).
        drag(centreX + 30, centreY, 10, 20);
        assertEquals(centreX + 10, big.getX(), 0.01);
        assertEquals(centreY + 20, big.getY(), 0.01);
        // With two stickers, index 1 is the front, so the dragged sticker must have been moved to
        // the top.
        assertSame(big, view.stickers.get(1));
        assertEquals(centreX, small.getX(), 0.01);
        assertEquals(Color.RED, Ui.draw(view).getPixel((int) centreX + 10, (int) centreY + 20));

        // The point (2, 2) lies outside both stickers, so this drag must move nothing.
        drag(2, 2, 50, 50);
        assertEquals(centreX + 10, big.getX(), 0.01);
        assertEquals(centreX, small.getX(), 0.01);
    }

    @Test
    public void twoFingersScaleAndRotate() {
        Sticker sticker = add(40, Color.RED);
        touch(MotionEvent.ACTION_DOWN, centreX - 10, centreY);
        // The pointer index 1 sits in the action's index bits, marking the second finger as the
        // one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                centreX - 10, centreY, centreX + 10, centreY);
        // The fingers go from 20 px apart horizontally to 40 px apart vertically. That gives a
        // scale of 40/20 = 2 and a turn from 0 to 90 degrees, π/2.
        touch(MotionEvent.ACTION_MOVE, centreX, centreY - 20, centreX, centreY + 20);
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(Math.PI / 2, sticker.getAngle(), 0.01);

        // Fingers 0.2 px apart would give a scale of 0.2/20 = 0.01; the test expects the scale to
        // stay at 2.
        touch(MotionEvent.ACTION_MOVE, centreX, centreY - 0.1f, centreX, centreY + 0.1f);
        assertEquals(2, sticker.getScaleX(), 0.01);
    }

    @Test
    public void theTopOfOverlappingStickersIsPicked() {
        Sticker under = add(40, Color.RED);
        Sticker top = add(40, Color.BLUE);
        // Both 40-pixel squares cover the centre, so the later-added sticker, drawn on top, must
        // be the one that moves.
        drag(centreX, centreY, 0, 100);
        assertEquals(centreY + 100, top.getY(), 0.01);
        assertEquals(centreY, under.getY(), 0.01);
    }

    @Test
    public void deleteRemovesTheStickerUnderTheLastTouch() {
        Sticker big = add(100, Color.RED);
        add(20, Color.BLUE);
        View delete = activity.findViewById(R.id.btn_delete);
        // A zero-length drag at (2, 2) is a tap on empty space. Delete then removes nothing, and
        // the sticker panel stays visible.
        drag(2, 2, 0, 0);
        delete.performClick();
        assertEquals(2, view.stickers.size());
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());

        drag(centreX + 30, centreY, 0, 0);
        delete.performClick();
        assertEquals(1, view.stickers.size());
        assertTrue(!view.stickers.contains(big));
    }
}
