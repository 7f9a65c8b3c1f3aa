/*
 * Opens the AmbilWarna colour picker, starting from the activity's current border colour, and
 * hands the chosen colour to a ColorChangeListener together with the given text view.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerOpener implements OnClickListener {
    final CollageActivity activity;
    private final TextView textView;

    ColorPickerOpener(CollageActivity collageActivity, TextView textview) {
        this.activity = collageActivity;
        this.textView = textview;
    }


    public void onClick(View v) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(activity, activity.borderColor, new ColorChangeListener(this, textView));
        dialog.show();
    }

}
