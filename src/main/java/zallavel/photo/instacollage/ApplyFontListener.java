/*
 * Save button of the font dialog: renders the caption with the activity's current text, size,
 * colour and typeface into a bitmap, shows it in the preview, then closes the dialog.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.view.View.OnClickListener;

class ApplyFontListener implements OnClickListener {
    final FontDialogOpener parent;

    ApplyFontListener(FontDialogOpener fontDialogOpener) {
        this.parent = fontDialogOpener;
    }

    public void onClick(View v) {
        parent.activity.imageView.setImageBitmap(parent.activity.createTextBitmap(parent.activity.captionText, parent.activity.textSize, parent.activity.textColor, parent.activity.typeface));
        parent.activity.fontDialog.cancel();
    }
}
