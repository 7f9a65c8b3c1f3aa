/*
 * Cancel button of the radius dialog: closes it and leaves the applied radius unchanged, so the
 * value staged in tempRadius is dropped.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.view.View.OnClickListener;

class RadiusCancelListener implements OnClickListener {
    final RadiusDialogOpener parent;

    RadiusCancelListener(RadiusDialogOpener radiusDialogListener) {
        this.parent = radiusDialogListener;
    }

    public void onClick(View v) {
        parent.activity.radiusDialog.cancel();
    }
}
