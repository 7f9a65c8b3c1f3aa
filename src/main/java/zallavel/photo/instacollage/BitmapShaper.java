package zallavel.photo.instacollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Cuts a photo into a framed shape: the frame is drawn in the border colour and the photo inside
 * it, BORDER pixels in from its edge.
 */
class BitmapShaper {
    static final int BORDER = 20;

    /**
     * The photo in a rectangle whose corners are rounded by radius dp, framed in borderColor.
     */
    static Bitmap roundCorners(Bitmap source, int borderColor, int radius, Context context) {
        float r = radius * context.getResources().getDisplayMetrics().density;
        int width = source.getWidth() + 2 * BORDER, height = source.getHeight() + 2 * BORDER;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.translate(BORDER, BORDER);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, r, paint);
        return result;
    }

    /**
     * The middle of the photo in a circle as wide as its shorter side, framed in borderColor.
     */
    static Bitmap makeCircle(Bitmap source, int borderColor) {
        int size = Math.min(source.getWidth(), source.getHeight());
        float r = size / 2f;
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        canvas.drawCircle(r, r, r, paint);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.translate(r - source.getWidth() / 2f, r - source.getHeight() / 2f);
        canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, r - BORDER, paint);
        return result;
    }
}
