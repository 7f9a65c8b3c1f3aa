/*
 * Opens a text-entry dialog prefilled with the current caption and hands its edit field and
 * buttons to the save and cancel listeners.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class CaptionTextClickListener implements View.OnClickListener{
	final AddCaptionActivity activity;
	CaptionTextClickListener(AddCaptionActivity addCaptionActivity) {
		this.activity=addCaptionActivity;
	}

	@Override
	public void onClick(View view) {
		// The text dialog is kept on the activity, where its save and cancel listeners close it.
		activity.textDialog = new Dialog(activity);
		activity.textDialog.setTitle("Enter Text");
	    activity.textDialog.setContentView(R.layout.add_comment);
	    EditText editText=(EditText) activity.textDialog.findViewById(R.id.audiofile);
	    // Concatenating with an empty string turns a null caption into the text null rather than
	    // throwing.
	    editText.setText(""+activity.captionText);
	    
	    Button save=(Button) activity.textDialog.findViewById(R.id.btnDialogSave);
	 	Button cancel=(Button) activity.textDialog.findViewById(R.id.btnDialogCancel);

	 	// The save listener is given the edit field directly because it reads the typed text at
	 	// click time.
	 	save.setOnClickListener(new CaptionSaveClickListener(this,editText));
	    cancel.setOnClickListener(new CaptionCancelClickListener(this));

	    activity.textDialog.show();
	}
}
