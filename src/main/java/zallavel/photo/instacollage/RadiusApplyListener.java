/*
 * Save button of the radius dialog: commits the staged seek-bar value as the applied radius,
 * closes the dialog, and redraws the collage with corners rounded to that radius in the border
 * colour.
 */
package zallavel.photo.instacollage;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;

class RadiusApplyListener implements OnClickListener {
    final RadiusDialogOpener parent;

    RadiusApplyListener(RadiusDialogOpener radiusDialogListener) {
        this.parent = radiusDialogListener;
    }

    public void onClick(View v) {
        // This has to run before roundCorners, which reads radius.
        parent.activity.radius = parent.activity.tempRadius;
        parent.activity.radiusDialog.cancel();
        BitmapDrawable bd = new BitmapDrawable(parent.activity.getResources(),
                BitmapShaper.roundCorners(parent.activity.getSourceBitmap(), parent.activity.borderColor,
                        parent.activity.radius, parent.activity));
        parent.activity.collageImageView.setImageDrawable(bd);
    }
}
