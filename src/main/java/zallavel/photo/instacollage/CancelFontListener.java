/*
 * Cancel button of the font dialog: closes it without redrawing the preview, though a font tapped
 * in the list stays stored on the activity.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.view.View.OnClickListener;

class CancelFontListener implements OnClickListener {
    final FontDialogOpener parent;

    CancelFontListener(FontDialogOpener fontDialogOpener) {
        this.parent = fontDialogOpener;
    }

    public void onClick(View v) {
        parent.activity.fontDialog.cancel();
    }
}
