/*
 * Click handler that hands the clear request straight to the collage activity's clear method.
 */
package zallavel.photo.instacollage;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final CollageActivity activity;

    ClearClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clear();
    }
}
