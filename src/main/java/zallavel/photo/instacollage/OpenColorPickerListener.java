/*
 * Opens the color picker seeded with the caption's current text color. The chosen color is handled
 * by a CaptionColorChangeListener that is given this opener.
 */
package zallavel.photo.instacollage;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class OpenColorPickerListener implements View.OnClickListener {
    final AddCaptionActivity activity;

    OpenColorPickerListener(AddCaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AmbilWarnaDialog(activity, activity.textColor,
                new CaptionColorChangeListener(this)).show();
    }
}
