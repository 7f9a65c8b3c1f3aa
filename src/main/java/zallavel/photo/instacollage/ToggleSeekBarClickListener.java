/*
 * Click handler that calls the collage activity's showRoundedSeekBarLayout with true, making that
 * layout show.
 */
package zallavel.photo.instacollage;

import android.view.View;

class ToggleSeekBarClickListener implements View.OnClickListener {

    final CollageActivity activity;

    ToggleSeekBarClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRoundedSeekBarLayout(true);
    }
}
