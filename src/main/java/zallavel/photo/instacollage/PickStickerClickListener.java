/*
 * Launches the sticker picker screen for result with request code 1244, which differs from the
 * other request codes the collage activity uses.
 */
package zallavel.photo.instacollage;

import android.content.Intent;
import android.view.View;

class PickStickerClickListener implements View.OnClickListener {
    final CollageActivity activity;

    PickStickerClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pb = new Intent(activity, PickSticker.class);
        activity.startActivityForResult(pb, 1244);
    }
}
