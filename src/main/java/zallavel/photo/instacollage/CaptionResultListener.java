/*
 * Confirm button of the caption screen: packs the caption text, size, colour and font choice into
 * a result intent and finishes with RESULT_OK.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CaptionResultListener implements OnClickListener {
    final AddCaptionActivity activity;

    CaptionResultListener(AddCaptionActivity addCaptionActivity) {
        this.activity = addCaptionActivity;
    }

    public void onClick(View v) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Capt_Text", activity.captionText);
        resultIntent.putExtra("Capt_Size", activity.textSize);
        resultIntent.putExtra("Capt_Color", activity.textColor);
        // The font is sent as the list position stored by FontItemClickListener, not as a
        // Typeface.
        resultIntent.putExtra("fontTypeSelect", activity.fontType);
        // setResult has to come before finish, or the caller would not receive this intent.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
