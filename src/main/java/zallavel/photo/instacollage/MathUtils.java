package zallavel.photo.instacollage;

/**
 * Number helpers for the distortion filters: clamping, wrapping, the triangle wave and bilinear
 * interpolation of packed ARGB pixels.
 */
public class MathUtils {

    public static int clamp(int x, int min, int max) {
        return x < min ? min : x > max ? max : x;
    }

    /**
     * The remainder of a divided by b in [0, b), also for negative a: mod(-1, 5) is 4.
     */
    public static int mod(int a, int b) {
        int r = a % b;
        return r < 0 ? r + b : r;
    }

    public static float mod(float a, float b) {
        float r = a % b;
        return r < 0 ? r + b : r;
    }

    /**
     * A triangle wave of period 1: 0 at whole numbers, rising to 1 at every half.
     */
    public static float wave(float a) {
        float r = mod(a, 1.0f);
        return r < 0.5f ? 2 * r : 2 * (1 - r);
    }

    /**
     * Mixes the four corner pixels channel by channel, xWeight towards the east and yWeight
     * towards the south.
     */
    public static int bilinearInterpolate(float xWeight, float yWeight, int nw, int ne, int sw, int se) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            float top = lerp(xWeight, (nw >>> shift) & 0xff, (ne >>> shift) & 0xff);
            float bottom = lerp(xWeight, (sw >>> shift) & 0xff, (se >>> shift) & 0xff);
            result |= ((int) (lerp(yWeight, top, bottom) + 0.5f)) << shift;
        }
        return result;
    }

    private static float lerp(float t, float a, float b) {
        return a + t * (b - a);
    }
}
