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
        activityHolder.activity.borderColor = color;
        colorPreview.setTextColor(activityHolder.activity.borderColor);
        // With no shape option checked, only the color and the label change. The 20 passed to
        // applyBorder must match ApplyFilterClickListener so the preview matches the added sticker.
        if (activityHolder.activity.shapeGroup.getCheckedRadioButtonId() == R.id.none) {
            BitmapDrawable background =new BitmapDrawable(activityHolder.activity.getResources(), activityHolder.activity.applyBorder(
                    activityHolder.activity.getSourceBitmap(), activityHolder.activity.borderColor, 20));
            activityHolder.activity.collageImageView.setImageDrawable(background);
        } else if (activityHolder.activity.shapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            BitmapDrawable background = new BitmapDrawable(activityHolder.activity.getResources(), BitmapShaper.roundCorners(
                    activityHolder.activity.getSourceBitmap(), activityHolder.activity.borderColor, activityHolder.activity.radius, activityHolder.activity));
            activityHolder.activity.collageImageView.setImageDrawable(background);
        } else if (activityHolder.activity.shapeGroup.getCheckedRadioButtonId() == R.id.circle) {
            BitmapDrawable background = new BitmapDrawable(activityHolder.activity.getResources(), BitmapShaper.makeCircle(
                    activityHolder.activity.getSourceBitmap(), activityHolder.activity.borderColor));
            activityHolder.activity.collageImageView.setImageDrawable(background);
        }

    }
}
