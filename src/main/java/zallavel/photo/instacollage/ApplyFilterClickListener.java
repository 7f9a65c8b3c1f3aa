/*
 * Click handler for the dialog's apply button: it builds the shaped, bordered photo, adds it as a
 * sticker and closes the dialog.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;

/**
 * Adds the source bitmap, the photo with its effect, to the collage in the checked frame shape,
 * mirroring the preview in ColorChangeListener.
 */
class ApplyFilterClickListener implements View.OnClickListener {

    final CollageActivity activity;
    private final Dialog dialog;

    ApplyFilterClickListener(CollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The checked radio button picks the shape. None uses applyBorder with
        // BitmapShaper.BORDER, rounded uses the activity's radius, and circle uses makeCircle. All
        // three take the current borderColor, which ColorChangeListener sets.
        if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.none) {
            activity.collageView.addSticker(activity.getApplicationContext(), activity.applyBorder(
                    activity.getSourceBitmap(), activity.borderColor, BitmapShaper.BORDER));
        } else if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            activity.collageView.addSticker(activity.getApplicationContext(), BitmapShaper.roundCorners(
                    activity.getSourceBitmap(), activity.borderColor, activity.radius,activity));
        } else if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.circle) {
            activity.collageView.addSticker(activity.getApplicationContext(), BitmapShaper.makeCircle(
                    activity.getSourceBitmap(), activity.borderColor));
        }
        // Dismissed on every click, so if no shape button is checked the dialog closes without
        // adding anything.
        dialog.dismiss();
    }
}
