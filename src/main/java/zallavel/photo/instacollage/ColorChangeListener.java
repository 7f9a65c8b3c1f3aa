/*
 * Receives the color chosen in the color picker dialog and applies it as the collage's border
 * color. onOk stores the color on the activity and tints the preview label with it. It then
 * rebuilds the preview image for the checked frame shape, using the same three shapes
 * ApplyFilterClickListener uses when the photo is added.
 */
package zallavel.photo.instacollage;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorPickerOpener parent;
    private final TextView colorPreview;

    ColorChangeListener(ColorPickerOpener parent, TextView colorPreview) {
        this.parent = parent;
        this.colorPreview = colorPreview;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored first so that both the preview below and a later apply use the new color.
        parent.activity.borderColor = color;
        colorPreview.setTextColor(parent.activity.borderColor);
        // With no shape option checked, only the color and the label change.
        if (parent.activity.shapeGroup.getCheckedRadioButtonId() == R.id.none) {
            // Each branch wraps a freshly shaped copy of getSourceBitmap in a new BitmapDrawable,
            // so the preview is redrawn from the source every time rather than from the previous
            // preview.
            BitmapDrawable background =new BitmapDrawable(parent.activity.getResources(), parent.activity.applyBorder(
                    parent.activity.getSourceBitmap(), parent.activity.borderColor, BitmapShaper.BORDER));
            parent.activity.collageImageView.setImageDrawable(background);
        } else if (parent.activity.shapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            BitmapDrawable background = new BitmapDrawable(parent.activity.getResources(), BitmapShaper.roundCorners(
                    parent.activity.getSourceBitmap(), parent.activity.borderColor, parent.activity.radius, parent.activity));
            parent.activity.collageImageView.setImageDrawable(background);
        } else if (parent.activity.shapeGroup.getCheckedRadioButtonId() == R.id.circle) {
            BitmapDrawable background = new BitmapDrawable(parent.activity.getResources(), BitmapShaper.makeCircle(
                    parent.activity.getSourceBitmap(), parent.activity.borderColor));
            parent.activity.collageImageView.setImageDrawable(background);
        }

    }
}
