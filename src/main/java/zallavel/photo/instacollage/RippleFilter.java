/*
 * Ripples an image by shifting each pixel along x by a wave of its y coordinate and along y by a
 * wave of its x coordinate; DistortFilter then samples the shifted positions. With the defaults
 * only the horizontal shift is active, since amplitudeY is 0.
 */
package zallavel.photo.instacollage;

import android.graphics.Rect;

public class RippleFilter extends DistortFilter
{
    private float amplitudeX = 5;
    private float amplitudeY = 0;
    private float wavelengthX = 16;
    private float wavelengthY = 16;
    private int waveType;

	public void setAmplitudeX(float amplitudeX) {
		this.amplitudeX = amplitudeX;
	}
	
	public void setWaveType(int waveType) {
		this.waveType = waveType;
	}


	@Override
	protected void mapPoint(int x, int y, float[] out) {
        float newX = 0, newY = 0;
        float nx = y / wavelengthY;
        float ny = x / wavelengthX;
        // Wave type 0 and any unrecognised value use a sine; for example, y = 8 with wavelengthY
        // 16 gives sin(0.5) ≈ 0.479, a shift of about 2.4 pixels at amplitudeX 5.
        switch (waveType) {
                case 1:
                    newX = MathUtils.mod(nx, 1.0f);
                    newY = MathUtils.mod(ny, 1.0f);
                    break;
                case 2:
                    newX = MathUtils.wave(nx);
                    newY = MathUtils.wave(ny);
                    break;
                case 3:
                    newX = WaveUtils.wave(nx);
                    newY = WaveUtils.wave(ny);
                    break;
                case 0:
                default:
                    newX = (float)Math.sin(nx);
                    newY = (float)Math.sin(ny);
                    break;
            }
        out[0] = x+amplitudeX*newX;
        out[1] = y+amplitudeY*newY;
    }

    @Override
    protected void adjustBounds(Rect rect) {
        // Only edge mode 0 grows the area: with amplitudeX 5 and width 100, left becomes -5 and
        // right becomes 110, so 110 columns are mapped from x = -5 and setRow keeps the first 100.
        if(edgeMode == 0) {
            rect.left -= (int) amplitudeX;
            rect.right += (int) (2*amplitudeX);
            rect.top -= (int) amplitudeY;
            rect.bottom += (int) (2*amplitudeY);
        }
    }

	public void setWavelengthY(float wavelengthY) {
		this.wavelengthY = wavelengthY;
	}

	public void setAmplitudeY(float amplitudeY) {
		this.amplitudeY = amplitudeY;
	}

	public void setWavelengthX(float wavelengthX) {
		this.wavelengthX = wavelengthX;
	}

    @Override
    public String toString() {
        return "Distort/Ripple...";
    }
}
