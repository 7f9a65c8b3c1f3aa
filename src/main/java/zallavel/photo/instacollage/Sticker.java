package zallavel.photo.instacollage;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A drawable placed on the collage view: (x, y) is its centre, angle is in radians.
 */
class Sticker {
    /** Smallest drawn width or height a transform may shrink the sticker to, in px. */
    private static final float MIN_SIZE = 10f;
    /** Largest drawn width or height, as a multiple of the view's larger side. */
    private static final float MAX_VIEW_MULTIPLE = 3f;
    private final InstaPhotoCollgView view;
    private final Drawable drawable;
    private boolean placed;
    int width, height;
    float x, y, scaleX = 1, scaleY = 1, angle;

    Sticker(InstaPhotoCollgView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    /**
     * Reads the drawable's size. The first load centres it in the view at scale 1, scaled down
     * uniformly when it is larger than the view; later loads keep position, scale and angle.
     */
    void load(Resources res) {
        width = Math.max(drawable.getIntrinsicWidth(), 0);
        height = Math.max(drawable.getIntrinsicHeight(), 0);
        if (placed) {
            return;
        }
        placed = true;
        int viewWidth = view.getWidth(), viewHeight = view.getHeight();
        x = viewWidth / 2f;
        y = viewHeight / 2f;
        float scale = 1;
        if (viewWidth > 0 && viewHeight > 0 && width > 0 && height > 0) {
            scale = Math.min(1, Math.min(viewWidth / (float) width, viewHeight / (float) height));
        }
        scaleX = scale;
        scaleY = scale;
        angle = 0;
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scaleX, scaleY);
        int left = -width / 2, top = -height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * True when the point lies on the drawn (rotated, scaled) area.
     */
    boolean contains(float px, float py) {
        float dx = px - x, dy = py - y;
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double localX = dx * cos + dy * sin;
        double localY = -dx * sin + dy * cos;
        return Math.abs(localX) <= width * Math.abs(scaleX) / 2
                && Math.abs(localY) <= height * Math.abs(scaleY) / 2;
    }

    float getX() {
        return x;
    }

    float getY() {
        return y;
    }

    float getScaleX() {
        return scaleX;
    }

    float getScaleY() {
        return scaleY;
    }

    float getAngle() {
        return angle;
    }

    /**
     * Takes the renderer's position and, per its flags, scales and angle. Refuses (returns false
     * and keeps its state) when that would shrink the drawn size below MIN_SIZE or grow it past
     * MAX_VIEW_MULTIPLE times the view's larger side.
     */
    boolean applyTransform(StickerRenderer r) {
        float newScaleX = scaleX, newScaleY = scaleY;
        if (r.updateScaleXY) {
            newScaleX = r.scaleX;
            newScaleY = r.scaleY;
        } else if (r.updateScale) {
            newScaleX = r.scale;
            newScaleY = r.scale;
        }
        float maxSize = MAX_VIEW_MULTIPLE * Math.max(view.getWidth(), view.getHeight());
        if (!sizeAllowed(width, scaleX, newScaleX, maxSize)
                || !sizeAllowed(height, scaleY, newScaleY, maxSize)) {
            return false;
        }
        x = r.x;
        y = r.y;
        scaleX = newScaleX;
        scaleY = newScaleY;
        if (r.updateAngle) {
            angle = r.angle;
        }
        return true;
    }

    /**
     * A size outside the limits is still allowed when it is no further out than the current one,
     * so a sticker that already is (say a tiny bitmap) can still be dragged.
     */
    private static boolean sizeAllowed(int size, float oldScale, float newScale, float maxSize) {
        float oldSize = size * Math.abs(oldScale), newSize = size * Math.abs(newScale);
        if (newSize < MIN_SIZE && newSize < oldSize) {
            return false;
        }
        return !(newSize > maxSize && newSize > oldSize);
    }
}
