/*
 * Builds and shows a full-screen font picker on each click. A list backed by FontListAdapter shows
 * the fonts. Tapping one stores the choice on the activity and highlights it, Save renders the
 * caption bitmap with that font, and Cancel closes the dialog. The dialog is kept in
 * activity.fontDialog so the button listeners can close it.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

class FontDialogOpener implements OnClickListener {
    final AddCaptionActivity activity;

    FontDialogOpener(AddCaptionActivity addCaptionActivity) {
        this.activity = addCaptionActivity;
    }

    public void onClick(View v) {
        // A new dialog is made on every click, replacing the reference that the Save and Cancel
        // listeners close.
        activity.fontDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        activity.fontDialog.setTitle("");
        activity.fontDialog.setContentView(R.layout.font_layout);
        final ListView listView = (ListView) activity.fontDialog
                .findViewById(R.id.listtypeface);
         Button btnDialogSave = (Button) activity.fontDialog
                .findViewById(R.id.btnDialogSave);
         Button btnDialogCancel = (Button) activity.fontDialog
                .findViewById(R.id.btnDialogCancel);
        FontListAdapter fontAdapter = new FontListAdapter(activity,
                activity);

        listView.setAdapter(fontAdapter);
        listView.setOnItemClickListener(new FontItemClickListener(this,fontAdapter));
         btnDialogSave
                .setOnClickListener(new ApplyFontListener(this));
         btnDialogCancel.setOnClickListener(new CancelFontListener(this));

        activity.fontDialog.show();
    }
}
