/*
 * On click, deletes the sticker under the collage view's most recent touch, if there is one, and
 * then makes the sticker panel visible. The removal uses the collage view's stored touch, not the
 * clicked view.
 */
package zallavel.photo.instacollage;

import android.view.View;

class ShowStickerPanelClickListener implements View.OnClickListener {
    final CollageActivity activity;

    ShowStickerPanelClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collageView.removeSelected(activity.getApplicationContext());
        if (activity.collageView.stickers.size() > 0) {
            activity.stickerPanel.setVisibility(View.VISIBLE);
        }
        else {
            activity.stickerPanel.setVisibility(View.VISIBLE);
        }
    }
}
