/*
 * Handles every message the same way, whatever its contents: it closes the progress dialog and
 * shows resultBitmap, so resultBitmap must be set before the message is sent.
 */
package zallavel.photo.instacollage;

import android.os.Handler;
import android.os.Message;

class CollageUpdateHandler extends Handler {
    final CollageActivity activity;

    CollageUpdateHandler(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        activity.collageImageView.setImageBitmap(activity.resultBitmap);
    }
}
