package zallavel.photo.instacollage;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies a picked caption colour: it stores the colour in textColor and redraws the caption.
 */
class CaptionColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final OpenColorPickerListener parent;

    CaptionColorChangeListener(OpenColorPickerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        AddCaptionActivity activity = parent.activity;
        activity.textColor = color;
        activity.imageView.setImageBitmap(activity.createTextBitmap(activity.captionText,
                activity.textSize, activity.textColor, activity.typeface));
    }
}
