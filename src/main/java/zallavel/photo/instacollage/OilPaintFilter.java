/*
 * Gives each pixel an oil-paint look. For every pixel it sorts each colour channel of the square
 * window of the given radius, clipped at the image edges, into levels bins. It then picks the
 * fullest bin per channel and outputs the mean of the values in that bin. The result's alpha is
 * always opaque.
 */
package zallavel.photo.instacollage;

import android.graphics.Rect;

public class OilPaintFilter extends ImageFilter
{
    private int radius = 3;
    private int levels = 256;
	
	public void setRadius(int radius) {
		this.radius = radius;
	}
    
    public void setLevels(int levels) {
		this.levels = levels;
	}

	@Override
	protected int[] filterPixels(int width, int height, int[] src, Rect bounds)
    {
        // Bin arrays are allocated once and cleared for each pixel, so the cost per pixel grows
        // with levels as well as with the window size.
        int[] rc = new int[levels];
        int[] gc = new int[levels];
        int[] bc = new int[levels];
        int[] rCount = new int[levels];
        int[] gCount = new int[levels];
        int[] bCount = new int[levels];
        int[] dest = new int[width * height];

        int index = 0;
        for(int y = 0;y < height;++y) {
            for(int x = 0;x < width;++x) {
                for(int p = 0;p < levels;p++) {
                    rc[p] = gc[p] = bc[p] = rCount[p] = gCount[p] = bCount[p] = 0;
                }
                for(int ny = -radius;ny <= radius;ny++) {
                    int iy = y + ny;
                    if ( 0 <= iy && iy < height) {
                        for(int nx = -radius;nx <= radius;nx++) {
                            int ix = x + nx;
                            if ( 0 <= ix && ix < width) {
                                int rgb = src[ix + iy * width];
                                int r = (rgb >> 16) & 0xFF;
                                int g = (rgb >> 8) & 0xFF;
                                int b = rgb & 0xFF;
                                // Scales a 0..255 value into a bin; for example, 200 with 4 levels
                                // gives 800/256 = 3. For any positive levels the index stays below
                                // levels.
                                int ri = r * levels / 256;
                                int gi = g * levels / 256;
                                int bi = b * levels / 256;
                                rc[ri] += r;
                                gc[gi] += g;
                                bc[bi] += b;
                                rCount[ri]++;
                                gCount[gi]++;
                                bCount[bi]++;
                            }
                        }
                    }
                }
                int rm = 0, gm = 0, bm = 0;
                // The strict comparison makes ties go to the lower bin.
                for(int p = 1;p < levels;p++) {
                    if ( rCount[p] > rCount[rm])
                        rm = p;
                    if ( gCount[p] > gCount[gm])
                        gm = p;
                    if ( bCount[p] > bCount[bm])
                        bm = p;
                }
                // When radius is not negative, the centre pixel is always in its own window, so
                // the winning bin holds at least one sample.
                int nr = rc[rm] / rCount[rm];
                int ng = gc[gm] / gCount[gm];
                int nb = bc[bm] / bCount[bm];
                dest[index++] = 0xFF000000 | (nr << 16) | (ng << 8) | nb;
            }
        }
        return dest;
    }

    @Override
    public String toString() {
        return "Stylize/Oil...";
    }
}
