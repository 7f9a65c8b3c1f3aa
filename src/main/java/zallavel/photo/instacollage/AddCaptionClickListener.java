/*
 * Opens the caption editor for result with request code 12555. It passes the collage's current
 * caption text, size, color and font index under the same extra keys AddCaptionActivity reads in
 * onCreate, so the editor opens with the existing caption.
 */
package zallavel.photo.instacollage;

import android.content.Intent;
import android.view.View;

class AddCaptionClickListener implements View.OnClickListener {
    final CollageActivity activity;

    AddCaptionClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent captionIntent = new Intent(activity, AddCaptionActivity.class);
        captionIntent.putExtra("Capt_Text", activity.captionText);
        captionIntent.putExtra("Capt_Size", activity.captionSize);
        captionIntent.putExtra("Capt_Color", activity.captionColor);
        captionIntent.putExtra("fontTypeSelect", activity.fontType);
        activity.startActivityForResult(captionIntent, 12555);
    }
}
