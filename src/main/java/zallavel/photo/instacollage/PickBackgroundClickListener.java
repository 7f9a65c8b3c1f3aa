/*
 * Launches the background picker screen for result with request code 123, which lets the collage
 * activity tell this reply apart from its other results.
 */
package zallavel.photo.instacollage;

import android.content.Intent;
import android.view.View;

class PickBackgroundClickListener implements View.OnClickListener {

    final CollageActivity activity;

    PickBackgroundClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pb = new Intent(activity, PickBackground.class);
        activity.startActivityForResult(pb, 123);
    }
}
