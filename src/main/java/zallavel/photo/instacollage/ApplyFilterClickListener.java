package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;

/**
 * Adds the picked bitmap to the collage in the checked frame shape, mirroring the preview in
 * ColorChangeListener.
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
        if (activity.frameShapeGroup.getCheckedRadioButtonId() == R.id.none) {
            activity.collageView.addSticker(activity.getApplicationContext(), activity.addFrame(
                    activity.pickedBitmap, activity.frameColor, 20));
        } else if (activity.frameShapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            activity.collageView.addSticker(activity.getApplicationContext(), BitmapShaper.getRoundedBitmap(
                    activity.pickedBitmap, activity.frameColor, activity.cornerRadius,activity));
        } else if (activity.frameShapeGroup.getCheckedRadioButtonId() == R.id.circle) {
            activity.collageView.addSticker(activity.getApplicationContext(), BitmapShaper.getCircleBitmap(
                    activity.pickedBitmap, activity.frameColor));
        }
        // The dialog closes even when no shape is checked and nothing was added.
        dialog.dismiss();
    }
}
