/*
 * Opens a radius dialog, but only while the rounded shape is selected. Its seek bar writes each
 * move into activity.tempRadius. Save copies that value into radius and redraws, and Cancel only
 * closes the dialog, so the applied radius changes only on Save. The dialog and seek bar are kept
 * on the activity so those listeners can reach them.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SeekBar;

class RadiusDialogOpener implements OnClickListener {
    final CollageActivity activity;

    RadiusDialogOpener(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    public void onClick(View v) {

        // With None or Circle selected the click does nothing, since only the rounded shape uses a
        // radius.
        if (activity.shapeGroup.getCheckedRadioButtonId() == R.id.rounded) {
            activity.radiusDialog = new Dialog(activity);
            activity.radiusDialog.setTitle("");
            activity.radiusDialog.setContentView(R.layout.radius);
            activity.radiusSeekBar = (SeekBar) activity.radiusDialog
                    .findViewById(R.id.volume_bar);

            final Button btnDialogSave = (Button) activity.radiusDialog
                    .findViewById(R.id.btnDialogSave);
            final Button btnDialogCancel = (Button) activity.radiusDialog
                    .findViewById(R.id.btnDialogCancel);

            // Starts at the applied radius, and so does the staged value that Save applies.
            activity.radiusSeekBar.setProgress(activity.radius);
            activity.tempRadius = activity.radius;
            activity.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
            btnDialogSave.setOnClickListener(new RadiusApplyListener(this));

            btnDialogCancel.setOnClickListener(new RadiusCancelListener(this));
            activity.radiusDialog.show();
        }
    }
}
