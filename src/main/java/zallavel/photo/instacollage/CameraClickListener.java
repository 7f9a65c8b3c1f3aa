/*
 * Starts the camera for result with request code 1, after creating the image file whose file URI
 * is passed to the activity's camera intent builder.
 */
package zallavel.photo.instacollage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final CollageActivity activity;

    CameraClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View uv) {
        Uri imageUri = Uri.fromFile(activity.createImageFile(activity
                .getApplicationContext()));
        Intent openCamera = activity.getCameraIntent(imageUri);
        activity.startActivityForResult(openCamera, 1);
    }
}
