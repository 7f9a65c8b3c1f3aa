/*
 * Base for geometric distortions: a subclass supplies mapPoint, which gives the source position to
 * sample for each output pixel, and it may grow the output area through adjustBounds. filter
 * builds both rectangles from the image size and lets adjustBounds edit bounds. It then fills a
 * new width*height array, either by truncating each mapped position in remap or by blending the
 * four surrounding source pixels. Positions that fall outside the source are resolved by edgeMode.
 * The rectangles are instance fields rewritten by each call.
 */
package zallavel.photo.instacollage;

import android.graphics.Rect;
import android.util.Log;

public abstract class DistortFilter
{
	protected Rect sourceRect;
    protected Rect bounds;
    /**
     * Any value other than CLIP, WRAP or BLACK leaves an off-image sample as 0, which is fully
     * transparent black.
     */
    protected int edgeMode = BLACK;
    /**
     * Chooses between remap and the bilinear loop in filter; starts as BILINEAR.
     */
    protected int interpolate = BILINEAR;

    /**
     * Pixels are taken from the nearest edge.
     */
    public static final int CLIP = 1;
    
    /**
     * Pixels wrap around.
     */
    public static final int WRAP = 2;
    
    /**
     * Pixels are taken from the nearest edge with their alpha cleared.
     */
    public static final int BLACK = 3;
    
    public static final int NEAREST_NEIGHBOUR = 0;
    public static final int BILINEAR = 1;
    
    /**
     * Reads one pixel for the bilinear path, resolving coordinates outside width by height through
     * edgeMode.
     */
    private final int sampleEdge( int[] inPixels,int x, int y,int width, int height ) {
        int v = 0;
        if ( x < 0 || x >= width || y < 0 || y >= height ) {
                switch ( edgeMode ) {
                case CLIP:
                        x = MathUtils.clamp( x, 0, width-1 );
                        y = MathUtils.clamp( y, 0, height-1 );
                        v = inPixels[x + y*width];
                        break;
                case WRAP:
                        x = MathUtils.mod( x, width );
                        y = MathUtils.mod( y, height );
                        v = inPixels[x + y*width];
                        break;
                case BLACK:
                        x = MathUtils.clamp( x, 0, width-1 );
                        y = MathUtils.clamp( y, 0, height-1 );
                        v = inPixels[x + y*width] & 0xffffff;
                        break;
                }
        } else
                v = inPixels[x + y*width];

        return v;
    }
    
	/**
	 * Both paths return a fresh array of width*height pixels, and the input array is only read.
	 */
	public int[] filter(int[] pixels,int width, int height) {
        int[] outPixels = null;
        Log.d("DEBUG","width = "+width+"  height = "+height);
        sourceRect = new Rect( 0, 0, width, height );
        bounds = new Rect( 0, 0, width, height );
        adjustBounds(bounds);

        if ( interpolate == NEAREST_NEIGHBOUR ) {
            outPixels = new int[width*height];
            remap(outPixels, width, height, pixels, bounds);
        } else {
            int w = width, h = height;
            int w1 = w-1, h1 = h-1;
            // The loop spans bounds.right columns and bounds.bottom rows, with mapped coordinates
            // starting at bounds.left and bounds.top; with unchanged bounds that is exactly the
            // image.
            int outWidth = bounds.right;
            int outHeight = bounds.bottom;
            int[] outRow = new int[outWidth];
            outPixels = new int[width*height];
            int outX = bounds.left;
            int outY = bounds.top;
            float[] out = new float[2];

            for ( int y = 0; y < outHeight; y++ ) {
                for ( int x = 0; x < outWidth; x++ ) {
                    mapPoint(outX+x, outY+y, out);
                    // floor rather than a cast keeps negative positions on the correct cell; for
                    // example, out (10.25, 4.5) gives corner (10, 4) with weights 0.25 and 0.5.
                    int srcx = (int)Math.floor( out[0] );
                    int srcy = (int)Math.floor( out[1] );
                    float xWeight = out[0]-srcx;
                    float yWeight = out[1]-srcy;
                    int nw, ne, sw, se;

                    // Testing against w1 and h1 guarantees that the +1 neighbours exist, so the
                    // direct reads stay inside the array.
                    if ( srcx >= 0 && srcx < w1 && srcy >= 0 && srcy < h1) {
                        // Easy case, all corners are in the image
                        int i = width*srcy + srcx;
                        nw = pixels[i];
                        ne = pixels[i+1];
                        sw = pixels[i+width];
                        se = pixels[i+width+1];
                    } else {
                        // Some of the corners are off the image
                        nw = sampleEdge(pixels, srcx, srcy, width, height);
                        ne = sampleEdge(pixels, srcx+1, srcy, width, height);
                        sw = sampleEdge(pixels, srcx, srcy+1, width, height);
                        se = sampleEdge(pixels, srcx+1, srcy+1, width, height);
                    }
                    // The four corners and the fractional parts go to
                    // MathUtils.bilinearInterpolate, with the fractions as the blend weights.
                    outRow[x] = MathUtils.bilinearInterpolate(xWeight, yWeight, nw, ne, sw, se);
                 }
                 // Rows past the image height are computed but not stored, and setRow copies only
                 // the first width entries of outRow.
                 if ( y < height )
                     ImageUtils.setRow(outPixels,y,width,outRow);
            }
        }

        return outPixels;
    }
    
    protected void adjustBounds(Rect rect) {
    }
    

    /**
     * Must write the source x into out[0] and the source y into out[1] for output pixel (x, y);
     * the same out array is reused for every pixel.
     */
    protected abstract void mapPoint(int x, int y, float[] out);
    
    protected int[] remap(int[] pixels,int width, int height, int[] inPixels, Rect bounds) {
        int outWidth = bounds.right;
        int outHeight = bounds.bottom;
        int[] outRow = new int[outWidth];
        int outX = bounds.left;
        int outY = bounds.top;
        float[] out = new float[2];

        for ( int y = 0; y < outHeight; y++ ) {
            for ( int x = 0; x < outWidth; x++ ) {
                mapPoint(outX+x, outY+y, out);
                // Casting truncates toward zero, so the sign check uses the float values: -0.5
                // truncates to 0 but still counts as outside.
                int rx = (int)out[0];
                int ry = (int)out[1];
                if ( out[0] < 0 || rx >= width || out[1] < 0 || ry >= height ) {
                    int v = 0;
                    switch ( edgeMode ) {
                    case CLIP:
                            rx = MathUtils.clamp( rx, 0, width-1 );
                            ry = MathUtils.clamp( ry, 0, height-1 );
                            v = inPixels[rx + ry*width];
                            break;
                    case WRAP:
                            rx = MathUtils.mod( rx, width );
                            ry = MathUtils.mod( ry, height );
                            v = inPixels[rx + ry*width];
                            break;
                    case BLACK:
                            rx = MathUtils.clamp( rx, 0, width-1 );
                            ry = MathUtils.clamp( ry, 0, height-1 );
                            v = inPixels[rx + ry*width] & 0xffffff;
                            break;
                    }
                    outRow[x] = v;
                }
                else {
                	outRow[x] = inPixels[rx + ry*width];
                }
            }
            if ( y < height )
                ImageUtils.setRow(pixels,y, width, outRow);
        }
        return pixels;
    }
    
    public void setEdgeMode(int edgeMode) {
		this.edgeMode = edgeMode;
	}
}
