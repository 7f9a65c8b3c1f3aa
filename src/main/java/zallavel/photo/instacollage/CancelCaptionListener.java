/*
 * Closes the caption screen without calling setResult, so the caller gets no caption data and, by
 * default, a cancelled result.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.view.View.OnClickListener;

class CancelCaptionListener implements OnClickListener {
    final AddCaptionActivity activity;

    CancelCaptionListener(AddCaptionActivity addCaptionActivity) {
        this.activity = addCaptionActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
