package zallavel.photo.instacollage;

/**
 * One-dimensional gradient noise for the marble ripple.
 */
public class WaveUtils {

    /**
     * Smooth noise in about -1..1: 0 at whole numbers, with a slope there that a hash of the
     * number picks, blended by a smoothstep in between.
     */
    public static float wave(float x) {
        int i = (int) Math.floor(x);
        float f = x - i;
        float u = f * f * (3 - 2 * f);
        return 2 * ((1 - u) * gradient(i) * f + u * gradient(i + 1) * (f - 1));
    }

    private static float gradient(int i) {
        int h = i * 0x27d4eb2d;
        h ^= h >>> 15;
        h *= 0x2c1b3c6d;
        h ^= h >>> 13;
        return (h & 0xffff) / 32767.5f - 1;
    }
}
