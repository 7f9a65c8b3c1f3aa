/*
 * Unit tests of the pixel filters on tiny ARGB arrays. Shift, a DistortFilter with a constant
 * offset, isolates how sampling treats points off the image and between pixels; separate tests
 * cover block averaging in pixellate and the ripple's split wave.
 */
package zallavel.photo.instacollage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /** Reads every pixel from dx, dy further on. */
    private static class Shift extends DistortFilter {
        private final float dx, dy;

        Shift(float dx, float dy, int edgeMode) {
            this.dx = dx;
            this.dy = dy;
            setEdgeMode(edgeMode);
        }

        @Override
        protected void mapPoint(int x, int y, float[] out) {
            out[0] = x + dx;
            out[1] = y + dy;
        }
    }

    /**
     * Three opaque pixels differing only in blue, so each output shows which source it read.
     */
    private static final int[] ROW = {0xFF000010, 0xFF000020, 0xFF000030};

    @Test
    public void pointsOffTheImageFollowTheEdgeMode() {
        // CLIP with dx -1: x 0 reads -1, clamped to pixel 0; x 1 and 2 read pixels 0 and 1.
        assertArrayEquals(new int[]{0xFF000010, 0xFF000010, 0xFF000020},
                new Shift(-1, 0, DistortFilter.CLIP).filter(ROW, 3, 1));
        assertArrayEquals(new int[]{0xFF000030, 0xFF000010, 0xFF000020},
                new Shift(-1, 0, DistortFilter.WRAP).filter(ROW, 3, 1));
        // WRAP with dx 4: x 0, 1, 2 read 4, 5, 6, which mod 3 are pixels 1, 2, 0.
        assertArrayEquals(new int[]{0xFF000020, 0xFF000030, 0xFF000010},
                new Shift(4, 0, DistortFilter.WRAP).filter(ROW, 3, 1));
        // BLACK: the off-image read keeps the edge pixel's colour bits but has alpha 0.
        assertArrayEquals(new int[]{0x00000010, 0xFF000010, 0xFF000020},
                new Shift(-1, 0, DistortFilter.BLACK).filter(ROW, 3, 1));
        int[] column = {0xFF000010, 0xFF000020};
        assertArrayEquals(new int[]{0xFF000020, 0xFF000020},
                new Shift(0, 5, DistortFilter.CLIP).filter(column, 1, 2));
    }

    @Test
    public void pointsBetweenPixelsMixEveryChannel() {
        int[] pixels = {0x00FF0000, 0xFF0000FF, 0x00FF0000, 0xFF0000FF};
        // Channels mix separately, without premultiplying: x 0 reads 0.5, halfway between
        // 0x00FF0000 and 0xFF0000FF, so alpha, red and blue become 0x80; x 1 reads 1.5 and clamps
        // to pixel 1.
        assertArrayEquals(new int[]{0x80800080, 0xFF0000FF, 0x80800080, 0xFF0000FF},
                new Shift(0.5f, 0, DistortFilter.CLIP).filter(pixels, 2, 2));
        // WRAP dx -1.25: x 0 reads 0.75, a quarter of pixel 0 and three quarters of pixel 1,
        // giving alpha and blue 0xBF and red 0x40; x 1 reads 1.75, between pixel 1 and wrapped
        // pixel 0, for the reverse mix.
        assertArrayEquals(new int[]{0xBF4000BF, 0x40BF0040, 0xBF4000BF, 0x40BF0040},
                new Shift(-1.25f, 0, DistortFilter.WRAP).filter(pixels, 2, 2));
    }

    @Test
    public void blocksTakeTheAverageColourAndKeepTheirAlpha() {
        int[] pixels = {0xFF0A0000, 0xFF0D0000, 0xFF640000, 0xFF320000, 0xFF070000,
                0x80140000, 0x801E0000, 0x80000000, 0x80020000, 0x80090000};
        PixellateFilter filter = new PixellateFilter();
        // Blocks are 2 by 2: reds 10, 13, 20, 30 average 18.25, stored as 0x12; the last column's
        // part block averages 7 and 9 to 8; every pixel keeps its own alpha.
        filter.setPixelSize(2);
        assertArrayEquals(new int[]{0xFF120000, 0xFF120000, 0xFF260000, 0xFF260000, 0xFF080000,
                0x80120000, 0x80120000, 0x80260000, 0x80260000, 0x80080000}, filter.pixellate(pixels, 5, 2));
    }

    @Test
    public void splitRippleShiftsBySawtoothOfTheRow() {
        RippleFilter ripple = new RippleFilter();
        ripple.setWaveType(1);
        ripple.setAmplitudeX(2);
        ripple.setWavelengthY(2);
        ripple.setEdgeMode(DistortFilter.CLIP);
        int[] image = new int[8];
        for (int i = 0; i < 8; i++) {
            // Each row runs blue 0x00, 0x40, 0x80, 0xC0.
            image[i] = 0xFF000000 | (i % 4) * 0x40;
        }
        // Row 0 has phase 0 and stays; row 1 has phase 0.5 and reads one pixel further on.
        assertArrayEquals(new int[]{0xFF000000, 0xFF000040, 0xFF000080, 0xFF0000C0,
                0xFF000040, 0xFF000080, 0xFF0000C0, 0xFF0000C0}, ripple.filter(image, 4, 2));
        // mod keeps negative input in 0..1, where Java's % would give -0.25.
        assertEquals(0.75f, MathUtils.mod(-0.25f, 1f), 0);
    }
}
