package zallavel.photo.instacollage;

public class ImageUtils
{
    /**
     * Limits a channel value to 0..255.
     */
    public static int clamp(int v) {
        if (v < 0)
            v = 0;
        else if (v > 0xff)
            v = 0xff;
        return v;
    }

    /**
     * Copies a w1-by-h1 block at (x1,y1), from an image sourceWidth wide, into pixels2 row after
     * row. pixels2 needs at least w1*h1 entries.
     */
    public static void extractBlock(int[] pixels1,int x1, int y1,int w1, int h1,int sourceWidth, int[] pixels2) {
		int j=0;
		for(int y=y1;y<y1+h1;y++) {
			for(int x=x1;x<x1+w1;x++) {
				pixels2[j++]=pixels1[(y*sourceWidth)+x];
			}
		}
	}
	
	public static void setRow(int[] p,int y,int w, int[] pixels) {
		int start = w * y;
		for(int j=0;j<w;j++) {
			p[start+j] = pixels[j];
		}
	}
	
	/**
	 * Reverse of extractBlock: writes the packed block back into an image w2 wide.
	 */
	public static void insertBlock(int[] pixels1,int x1, int y1,int w1, int h1,int w2, int[] pixels2) {
		int j=0;
		for(int y=y1;y<y1+h1;y++) {
			for(int x=x1;x<x1+w1;x++) {
				pixels1[(y*w2)+x] = pixels2[j++];
			}
		}
	}
}
