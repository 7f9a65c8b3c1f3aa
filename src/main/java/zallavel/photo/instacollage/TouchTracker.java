package zallavel.photo.instacollage;

import android.view.MotionEvent;

/**
 * The pointers of a touch, at most MAX_POINTS of them. After the last finger lifts, isDown() is
 * false but the coordinates still hold where the fingers were.
 */
class TouchTracker {
    static final int MAX_POINTS = 10;
    final float[] xs = new float[MAX_POINTS];
    final float[] ys = new float[MAX_POINTS];
    final float[] sizes = new float[MAX_POINTS];
    int count;
    boolean down;

    /**
     * Copies the other touch into this one.
     */
    void set(TouchTracker other) {
        System.arraycopy(other.xs, 0, xs, 0, MAX_POINTS);
        System.arraycopy(other.ys, 0, ys, 0, MAX_POINTS);
        System.arraycopy(other.sizes, 0, sizes, 0, MAX_POINTS);
        count = other.count;
        down = other.down;
    }

    /**
     * Reads the event's pointers, leaving out skipIndex (the lifting pointer on ACTION_POINTER_UP,
     * or -1 for none).
     */
    void update(MotionEvent event, int skipIndex, boolean down) {
        int n = 0;
        int pointers = event.getPointerCount();
        for (int index = 0; index < pointers && n < MAX_POINTS; index++) {
            if (index == skipIndex) {
                continue;
            }
            xs[n] = event.getX(index);
            ys[n] = event.getY(index);
            sizes[n] = event.getSize(index);
            n++;
        }
        count = n;
        this.down = down;
    }

    boolean isDown() {
        return down;
    }

    int getPointCount() {
        return count;
    }

    /**
     * The first pointer's position.
     */
    float getX() {
        return xs[0];
    }

    float getY() {
        return ys[0];
    }

    float[] getXs() {
        return xs;
    }

    float[] getYs() {
        return ys;
    }

    float[] getSizes() {
        return sizes;
    }
}
