/*
 * Holds a 3x3 kernel with a divisor (factor) and a bias (offset) and applies it to a bitmap.
 * applyConvolution slides the kernel over every pixel that has a full 3x3 neighborhood. It weights
 * each neighbor's red, green and blue by the matching kernel entry, divides by factor, adds offset
 * and clamps the result to 0..255. The center pixel's alpha is kept.
 */
package zallavel.photo.instacollage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ConvolutionMatrix {
    private static final int SIZE = 3;
    public double[][] matrix;
    public double factor;
    public double offset;

    /**
     * Factor starts at 1 and offset at 1, so an unchanged kernel adds 1 to every channel sum
     * before clamping.
     */
    public ConvolutionMatrix(int size) {
        this.factor = 1;
        this.offset = 1;
        this.matrix = new double[size][size];
    }

    /**
     * Fills the first SIZE rows and columns with one value.
     */
    public void setAll(double value) {
        for (int x = 0; x < SIZE; ++x) {
            for (int y = 0; y < SIZE; ++y) {
                this.matrix[x][y] = value;
            }
        }
    }

    public static Bitmap applyConvolution(Bitmap bitmap, ConvolutionMatrix matrix) {
        int alpha = 0, COLOR_MAX = 0xFF;
        int width = bitmap.getWidth(), height = bitmap.getHeight(), pixel;
        // Only pixels with a full neighborhood are written, so the one-pixel border of the result
        // stays as createBitmap made it.
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        int[][] pixels = new int[SIZE][SIZE];

        // x and y are the top-left corner of the window, and the pixel written is its center at (x
        // + 1, y + 1); a 5x4 bitmap gives 3x2 windows.
        for (int y = 0, row; y < height - 2; ++y) {
            for (int x = 0, column; x < width - 2; ++x) {

                for (row = 0; row < SIZE; ++row) {
                    for (column = 0; column < SIZE; ++column) {
                        pixels[row][column] = bitmap.getPixel(x + row, y + column);
                    }
                }

                pixel = pixels[1][1];
                alpha = Color.alpha(pixel);

                int newRed = 0, newGreen = 0, newBlue = 0;
                // Each product is added into an int, so the running sum is truncated toward zero
                // after every addition.
                for (row = 0; row < SIZE; ++row) {
                    for (column = 0; column < SIZE; ++column) {
                        newRed += Color.red(pixels[row][column]) * matrix.matrix[row][column];
                        newGreen += Color.green(pixels[row][column]) * matrix.matrix[row][column];
                        newBlue += Color.blue(pixels[row][column]) * matrix.matrix[row][column];
                    }
                }
                // Example: a kernel of all 1s with factor 9 and offset 0 on a flat gray of 100
                // gives 900 / 9 + 0 = 100, while a sum of 2700 would give 300 and clamp to 255.
                newRed = (int) (newRed / matrix.factor + matrix.offset);
                if (newRed < 0) {
                    newRed = 0;
                } else if (newRed > COLOR_MAX) {
                    newRed = COLOR_MAX;
                }

                newGreen = (int) (newGreen / matrix.factor + matrix.offset);
                if (newGreen < 0) {
                    newGreen = 0;
                } else if (newGreen > COLOR_MAX) {
                    newGreen = COLOR_MAX;
                }

                newBlue = (int) (newBlue / matrix.factor + matrix.offset);
                if (newBlue < 0) {
                    newBlue = 0;
                } else if (newBlue > COLOR_MAX) {
                    newBlue = COLOR_MAX;
                }
                result.setPixel(x + 1, y + 1, Color.argb(alpha, newRed, newGreen, newBlue));
            }
        }
        return result;
    }
}
