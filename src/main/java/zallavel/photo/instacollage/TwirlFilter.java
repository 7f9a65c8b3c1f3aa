/*
 * Twirls the area inside a circle around a chosen centre: mapPoint rotates each point within
 * radius by an angle that is full at the centre and falls to zero at the rim, and leaves points
 * outside unchanged. filter computes the centre and the squared radius before delegating to
 * DistortFilter, so mapPoint depends on that call having run.
 */
package zallavel.photo.instacollage;

public class TwirlFilter extends DistortFilter
{
    private float angle = 0;
    private float centreX, centreY;
    private float centreXRatio = .5f, centreYRatio = .5f;
    private float radius = 100.0f;
    private float radius2 = 0.0f;
    
    public TwirlFilter() {
        super();
        // CLIP makes samples rotated past the image border take the nearest edge pixel.
        setEdgeMode(CLIP);
    }
    
    public void setAngle(float angle) {
		this.angle = angle;
	}
    
    public void setCenter(float centreXRatio, float centreYRatio) {
		this.centreXRatio = centreXRatio;
		this.centreYRatio = centreYRatio;
	}
    
    
    
	@Override
	protected void mapPoint(int x, int y, float[] out) {
        float dx = x-centreX;
        float dy = y-centreY;
        float distance2 = dx*dx+dy*dy;
        if ( distance2 > radius2 ) {
            out[0] = x;
            out[1] = y;
        } else {
            float distance = (float)Math.sqrt( distance2 );
            // For angle 1, radius 100 and distance 50, the point turns an extra 0.5 radians.
            float a = (float) Math.atan2( dy, dx ) + angle * (radius-distance)/radius;
            out[0] = centreX + distance * (float)Math.cos(a);
            out[1] = centreY + distance * (float)Math.sin(a);
        }
    }

	@Override
	public int[] filter(int[] pixels,int width, int height) {
        centreX = width * centreXRatio;
        centreY = height * centreYRatio;
        // A radius of 0 fits the circle to the nearer centre distance of each image. For
        // example, 640x480 centred gives 240.
        float setRadius = radius;
        if ( radius == 0 )
            radius = Math.min(centreX, centreY);
        radius2 = radius*radius;

        int[] result = super.filter(pixels,width, height);
        // Restoring the configured radius keeps a fitted value from carrying over to later calls.
        radius = setRadius;
        return result;
    }
	
	public void setRadius(float radius) {
		this.radius = radius;
	}
	
    @Override
    public String toString() {
        return "Distort/Twirl...";
    }
}
