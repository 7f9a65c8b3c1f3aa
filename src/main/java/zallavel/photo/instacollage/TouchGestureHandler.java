package zallavel.photo.instacollage;

import android.view.MotionEvent;

/**
 * Turns touch events into drag, pinch-scale and rotate gestures on the object under the first
 * finger, reporting through StickerTouchListener. Each gesture is measured from an anchor taken
 * when it starts or when a finger is added or lifted.
 */
class TouchGestureHandler {
    private final StickerTouchListener listener;
    private final TouchTracker tracker = new TouchTracker();
    private final StickerRenderer startRenderer = new StickerRenderer();
    private final StickerRenderer renderer = new StickerRenderer();
    private Object selected;
    private float startCentreX, startCentreY, startDistance, startAngle;
    private boolean startTwoFingers;

    TouchGestureHandler(StickerTouchListener listener) {
        this.listener = listener;
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracker.update(event, -1, true);
                selected = listener.getObjectAt(tracker);
                listener.selectObject(selected, tracker);
                anchor();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tracker.update(event, -1, true);
                anchor();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                tracker.update(event, event.getActionIndex(), true);
                anchor();
                break;
            case MotionEvent.ACTION_MOVE:
                tracker.update(event, -1, true);
                if (selected != null) {
                    move();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.update(event, -1, false);
                selected = null;
                listener.selectObject(null, tracker);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reads the selected object's current state and the pointers' centroid, distance and angle.
     */
    private void anchor() {
        if (selected == null) {
            return;
        }
        listener.getPositionAndScale(selected, startRenderer);
        startCentreX = centre(tracker.xs);
        startCentreY = centre(tracker.ys);
        startTwoFingers = tracker.count >= 2;
        if (startTwoFingers) {
            startDistance = distance();
            startAngle = fingerAngle();
        }
    }

    private void move() {
        StickerRenderer start = startRenderer;
        float factor = 1, angle = start.angle;
        if (startTwoFingers && tracker.count >= 2) {
            if (startDistance > 0) {
                factor = distance() / startDistance;
            }
            angle += fingerAngle() - startAngle;
        }
        float x = start.x + centre(tracker.xs) - startCentreX;
        float y = start.y + centre(tracker.ys) - startCentreY;
        renderer.set(x, y, start.updateScale, start.scale * factor, start.updateScaleXY,
                start.scaleX * factor, start.scaleY * factor, start.updateAngle, angle);
        listener.setPositionAndScale(selected, renderer, tracker);
    }

    /** Mean of the tracked pointers' values (xs or ys). */
    private float centre(float[] values) {
        float sum = 0;
        for (int index = 0; index < tracker.count; index++) {
            sum += values[index];
        }
        return tracker.count > 0 ? sum / tracker.count : 0;
    }

    /** Distance between the first two pointers. */
    private float distance() {
        return (float) Math.hypot(tracker.xs[1] - tracker.xs[0], tracker.ys[1] - tracker.ys[0]);
    }

    /** Angle in radians of the line from the first pointer to the second. */
    private float fingerAngle() {
        return (float) Math.atan2(tracker.ys[1] - tracker.ys[0], tracker.xs[1] - tracker.xs[0]);
    }
}
