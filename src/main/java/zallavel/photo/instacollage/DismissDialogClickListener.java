/*
 * Click handler that dismisses the dialog passed to its constructor and changes no other state.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final CollageActivity activity;
    private final Dialog dialog;

    DismissDialogClickListener(CollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
