package zallavel.photo.instacollage;

/**
 * Callbacks from TouchGestureHandler to the view that owns the stickers.
 */
interface StickerTouchListener {
    /**
     * Returns the object under the touch's first pointer, or null when there is none.
     */
    Object getObjectAt(TouchTracker touch);

    /**
     * Fills the renderer with the object's current position, scale and angle.
     */
    void getPositionAndScale(Object obj, StickerRenderer render);

    /**
     * Applies the renderer to the object; false when the object refused it.
     */
    boolean setPositionAndScale(Object obj, StickerRenderer render, TouchTracker touch);

    /**
     * Called with the touched object when a gesture starts, and with null when it ends.
     */
    void selectObject(Object obj, TouchTracker touch);
}
