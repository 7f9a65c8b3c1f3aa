package zallavel.photo.instacollage;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies a picked frame color: it stores the color on the activity, tints the preview label and
 * redraws the preview in the checked frame shape.
 */
class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorPickerOpener activityHolder;
    private final TextView colorPreview;

    ColorChangeListener(ColorPickerOpener obj, TextView colorPreview) {
        activityHolder = obj;
        this.colorPreview = colorPreview;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activityHolder.activity.frameColor = color;
        colorPreview.setTextColor(activityHolder.activity.frameColor);
        // With no shape option checked, only the color and the label change. The 20 passed to
        // addFrame must match ApplyFilterClickListener so the preview matches the added sticker.
        if (activityHolder.activity.frameShapeGroup.getCheckedRadioButtonId() == R.id.none) {
            BitmapDrawable background =new BitmapDrawable(activityHolder.activity.getResources(), activityHolder.activity.addFrame(
                    activityHolder.activity.getPreviewBitmap(), activityHolder.activity.frameColor, 20));
            activityHolder.activity.previewImage.setImageDrawable(background);
        } else if (activityHolder.activity.frameShapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            BitmapDrawable background = new BitmapDrawable(activityHolder.activity.getResources(), BitmapShaper.getRoundedBitmap(
                    activityHolder.activity.getPreviewBitmap(), activityHolder.activity.frameColor, activityHolder.activity.cornerRadius, activityHolder.activity));
            activityHolder.activity.previewImage.setImageDrawable(background);
        } else if (activityHolder.activity.frameShapeGroup.getCheckedRadioButtonId() == R.id.circle) {
            BitmapDrawable background = new BitmapDrawable(activityHolder.activity.getResources(), BitmapShaper.getCircleBitmap(
                    activityHolder.activity.getPreviewBitmap(), activityHolder.activity.frameColor));
            activityHolder.activity.previewImage.setImageDrawable(background);
        }

    }
}
