/*
 * Turns packed ARGB pixels into a mosaic. The image is cut into pixelSize squares, and each square
 * is filled with its average colour while every pixel keeps its own alpha.
 */
package zallavel.photo.instacollage;

public class PixellateFilter {
    private int pixelSize = 2;

    public void setPixelSize(int pixelSize) {
        this.pixelSize = pixelSize;
    }

    public int[] pixellate(int[] data, int width, int height) {
        int[] newData = new int[width * height];
        int[] pixels = new int[pixelSize * pixelSize];
        for (int y = 0; y < height; y += pixelSize) {
            for (int x = 0; x < width; x += pixelSize) {
                // Edge blocks are clipped: with width 5 and pixelSize 2, the block at x 4 is one
                // pixel wide.
                int w = Math.min(pixelSize, width - x);
                int h = Math.min(pixelSize, height - y);
                int count = w * h;
                ImageUtils.extractBlock(data, x, y, w, h, width, pixels);
                int r = 0;
                int g = 0;
                int b = 0;
                int i2 = 0;
                for (int j = 0; j < h; j++) {
                    for (int i = 0; i < w; i++) {
                        int argb = pixels[i2];
                        r += (argb >> 16) & 0xff;
                        g += (argb >> 8) & 0xff;
                        b += argb & 0xff;
                        i2++;
                    }
                }
                // Each channel is an integer average, truncated, so red values 10, 20, 30 and 41
                // give 101 / 4 = 25.
                int rgb = ((r / count) << 16) | ((g / count) << 8) | (b / count);
                i2 = 0;
                for (int j = 0; j < h; j++) {
                    for (int i = 0; i < w; i++) {
                        // Alpha is not averaged: each pixel keeps its own top byte and takes the
                        // shared RGB.
                        pixels[i2] = (pixels[i2] & 0xff000000) | rgb;
                        i2++;
                    }
                }

                ImageUtils.insertBlock(newData, x, y, w, h, width, pixels);
            }
        }

        return newData;
    }


    public String toString() {
        return "Pixellate/Mosaic...";
    }

}
