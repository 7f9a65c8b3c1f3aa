/*
 * Custom view that holds a stack of stickers, draws them and lets touch gestures move, scale and
 * rotate them. Touch events go to a TouchGestureHandler built with this view as its
 * StickerTouchListener. The listener methods route to findStickerAt, moveSticker, drawSticker and
 * transformSticker, which share touchTracker as the latest touch state. The end of the stickers
 * list is the top of the stack: drawing goes from start to end, hit testing from end to start, and
 * a picked sticker is moved to the end.
 */
package zallavel.photo.instacollage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class InstaPhotoCollgView extends View implements StickerTouchListener {
    private Context context;

    public ArrayList<Sticker> stickers;
    private Drawable background;
    private TouchGestureHandler touchHandler;
    private TouchTracker touchTracker;
    private boolean showControls;
    /**
     * touchFlags bits set what drawSticker reports: bit value 2 switches from one averaged scale
     * to separate x and y scales, and bit value 1 is passed with the angle.
     */
    int touchFlags, screenLong, screenShort;
    private Paint paint;

    public InstaPhotoCollgView(Context context) {
        this(context, null);
        this.context = context;
    }

    public InstaPhotoCollgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Every field must be set up before init runs at the end, because init clears stickers and
     * configures paint.
     */
    public InstaPhotoCollgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.stickers = new ArrayList<>();
        this.touchHandler = new TouchGestureHandler(this);
        this.touchTracker = new TouchTracker();
        this.showControls = false;
        this.touchFlags = 1;
        this.paint = new Paint();
        this.init(context);
    }

    /**
     * In landscape, screenLong takes the larger display dimension and screenShort the smaller; in
     * any other orientation the two are swapped. For example, a 1080 by 1920 display in portrait
     * gives screenLong 1080 and screenShort 1920.
     */
    private void updateScreenSize(Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        int index = res.getConfiguration().orientation;
        if (index == Configuration.ORIENTATION_LANDSCAPE) {
            this.screenLong = Math.max(dm.widthPixels, dm.heightPixels);
        } else {
            this.screenLong = Math.min(dm.widthPixels, dm.heightPixels);
        }
        if (index == Configuration.ORIENTATION_LANDSCAPE) {
            this.screenShort = Math.min(dm.widthPixels, dm.heightPixels);
        } else {
            this.screenShort = Math.max(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     * Draws nothing unless a touch is down. Each of up to two touch points gets a circle whose
     * radius grows with the reported touch size; size 0.5 gives 50 + 40 = 90 px. When there are
     * two points, a line joins them.
     */
    private void drawSelection(Canvas canvas) {
        if (!this.touchTracker.isDown()) {
            return;
        }
        int index;
        float[] x = this.touchTracker.getXs();
        float[] y = this.touchTracker.getYs();
        float[] sizes = this.touchTracker.getSizes();
        int pCount = Math.min(this.touchTracker.getPointCount(), 2);
        for (index = 0; index < pCount; index++) {
            canvas.drawCircle(x[index], y[index], 50.f + 80.f * sizes[index], paint);
        }
        if (pCount == 2) {
            canvas.drawLine(x[0], y[0], x[1], y[1], paint);

        }
    }

    /**
     * Scans from the end of the list so the topmost sticker, drawn last, wins where stickers
     * overlap; returns null if no sticker contains the point.
     */
    public Sticker findStickerAt(TouchTracker touch) {
        float x, y;
        int index;
        x = touch.getX();
        y = touch.getY();
        Sticker sticker;
        for (index = this.stickers.size() - 1; index >= 0; index--) {
            sticker = this.stickers.get(index);
            if (sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;

    }

    /**
     * Uses the view's own last recorded touch, so it removes the sticker under the most recent
     * gesture; if none is there, remove(null) finds no match and the view only redraws.
     */
    void removeSelected(Context context) {
        Sticker sticker = findStickerAt(touchTracker);
        stickers.remove(sticker);
        invalidate();
    }

    /**
     * Adds the bitmap as a new sticker and sets up the selection paint.
     */
    void addSticker(Context context, Bitmap bitmap) {
        background = new BitmapDrawable(getResources(), bitmap);
        // The new sticker goes at the end of the list and is drawn on top. Every sticker is then
        // reloaded with the stored context's resources.
        stickers.add(new Sticker(this, background));
        this.paint.setColor(Color.YELLOW);
        this.paint.setStrokeWidth(5);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        updateStickers(this.context);
        invalidate();
    }

    @Override
    public void selectObject(Object sticker, TouchTracker touch) {
        this.moveSticker((Sticker) sticker, touch);
    }

    @Override
    public void getPositionAndScale(Object sticker, StickerRenderer render) {
        this.drawSticker((Sticker) sticker, render);
    }

    /**
     * Re-adding the sticker moves it to the end of the list, bringing it to the top for both
     * drawing and hit testing; a null sticker only updates the touch state.
     */
    public void moveSticker(Sticker sticker, TouchTracker touch) {
        this.touchTracker.set(touch);
        if (sticker != null) {
            this.stickers.remove(sticker);
            this.stickers.add(sticker);
        }
        this.invalidate();
    }

    /**
     * Passes the sticker's position, scale and angle to the renderer according to the flags.
     */
    public void drawSticker(Sticker sticker, StickerRenderer render) {
        // With the default touchFlags of 1, the boolean before the averaged scale is true, the one
        // before the separate scales is false, and the one before the angle is true. For example,
        // scaleX 1.2 and scaleY 0.8 pass an average of 1.0.
        render.set(sticker.getX(), sticker.getY(), (this.touchFlags & 2) == 0, (sticker.getScaleX() + sticker.getScaleY()) / 2.f,
                (this.touchFlags & 2) != 0, sticker.getScaleX(), sticker.getScaleY(), (this.touchFlags & 1) != 0, sticker.getAngle());
    }

    @Override
    public boolean setPositionAndScale(Object sticker, StickerRenderer render, TouchTracker touch) {
        return this.transformSticker((Sticker) sticker, render, touch);
    }

    /**
     * Records the touch and asks the sticker to take the renderer's values. It redraws only when
     * the sticker reports a change, and returns that same result to the caller.
     */
    public boolean transformSticker(Sticker sticker, StickerRenderer render, TouchTracker touch) {
        this.touchTracker.set(touch);
        boolean result = sticker.applyTransform(render);
        if (result) {
            this.invalidate();
        }
        return result;
    }

    @Override
    public Object getObjectAt(TouchTracker touch) {
        return this.findStickerAt(touch);
    }

    /**
     * Clears the stickers, sets up the selection paint and reads the screen size.
     */
    void init(Context context) {
        // Any stickers already present are dropped, so a later call to init resets the collage.
        this.stickers.clear();
        Resources resources = context.getResources();
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // A transparent background lets whatever lies behind the view show between stickers.
        this.setBackgroundColor(Color.TRANSPARENT);
        updateScreenSize(resources);
        updateStickers(this.context);
    }

    /**
     * Reloads every sticker with the given context's resources.
     */
    public void updateStickers(Context context) {
        Resources resources = context.getResources();
        int count = this.stickers.size();
        for (int index = 0; index < count; index++) {
            Sticker sticker = this.stickers.get(index);
            // load gets the resources of the context passed in, which addSticker and init supply
            // as the view's stored context.
            sticker.load(resources);
        }
    }

    /**
     * Draws the stickers and, when enabled, the touch points.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // List order is paint order, so index 0 is at the bottom.
        int count = this.stickers.size();
        for (int index = 0; index < count; index++) {
            Sticker sticker = this.stickers.get(index);
            sticker.draw(canvas);
        }
        // showControls starts false in the constructor, so touch circles appear only once it is
        // set.
        if (this.showControls) {
            this.drawSelection(canvas);
        }
    }

    /**
     * Passes touch events to the gesture handler.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The handler's result is returned unchanged; on a down event, false stops this view from
        // receiving the rest of that gesture.
        return touchHandler.onTouchEvent(motionEvent);
    }
}
