package zallavel.photo.instacollage;

/**
 * Position, scale and angle (radians) passed between the gesture handler and a sticker. The
 * update flags say which of the scales and the angle the sticker should take.
 */
class StickerRenderer {
    float x, y, scale = 1, scaleX = 1, scaleY = 1, angle;
    boolean updateScale, updateScaleXY, updateAngle;

    void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
            float scaleX, float scaleY, boolean updateAngle, float angle) {
        this.x = x;
        this.y = y;
        this.updateScale = updateScale;
        this.scale = scale;
        this.updateScaleXY = updateScaleXY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.updateAngle = updateAngle;
        this.angle = angle;
    }
}
