/*
 * Click handler that passes the refresh request straight to the collage activity's refresh method.
 */
package zallavel.photo.instacollage;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final CollageActivity activity;

    RefreshClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
