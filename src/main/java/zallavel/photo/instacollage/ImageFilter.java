/*
 * Base for per-pixel filters: filter resets sourceRect and bounds to the image size, lets a
 * subclass edit bounds, and then returns whatever the subclass's filterPixels builds from the
 * pixels.
 */
package zallavel.photo.instacollage;

import android.graphics.Rect;

public abstract class ImageFilter
{
    protected Rect sourceRect;
    protected Rect bounds;

    public int[] filter(int[] pixels,int width, int height) 
    {
        this.sourceRect = new Rect( 0, 0, width, height );
        this.bounds = new Rect( 0, 0, width, height );
        adjustBounds(bounds);
        return filterPixels( width, height, pixels, bounds );
    }

    protected void adjustBounds( Rect rect ) {
    }

     protected abstract int[] filterPixels(int width, int height, int[] pixels,Rect transformedSpace);
}
