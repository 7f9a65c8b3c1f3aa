/*
 * Redraws the collage whenever the shape radio group changes, starting from
 * activity.getSourceBitmap(). It draws a plain border, rounded corners or a circle, each in the
 * current border colour.
 */
package zallavel.photo.instacollage;

import android.graphics.drawable.BitmapDrawable;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ShapeSelectListener implements OnCheckedChangeListener {
    final CollageActivity activity;

    ShapeSelectListener(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // None still draws a border of width BORDER in borderColor. Rounded uses the applied radius.
        // Circle takes no radius.
        if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.none) {

            BitmapDrawable bd = new BitmapDrawable(activity.getResources(), activity.applyBorder(activity.getSourceBitmap(), activity.borderColor, BitmapShaper.BORDER));
            activity.collageImageView.setImageDrawable(bd);
        } else if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            // Uses the radius last applied by the radius dialog, not any value still staged in
            // tempRadius.
            BitmapDrawable bd = new BitmapDrawable(activity.getResources(), BitmapShaper.roundCorners(activity.getSourceBitmap(), activity.borderColor, activity.radius, activity));
            activity.collageImageView.setImageDrawable(bd);
        } else if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.circle) {
            BitmapDrawable bd = new BitmapDrawable(activity.getResources(), BitmapShaper.makeCircle(activity.getSourceBitmap(), activity.borderColor));
            activity.collageImageView.setImageDrawable(bd);
        }
    }
}
