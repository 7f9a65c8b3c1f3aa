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
		// The text dialog is kept in colorDialog, the same field its save and cancel listeners
		// close.
		activity.colorDialog = new Dialog(activity);
		activity.colorDialog.setTitle("Enter Text");
	    activity.colorDialog.setContentView(R.layout.add_comment);
	    EditText e=(EditText) activity.colorDialog.findViewById(R.id.audiofile);
	    // Prefills the field with the current caption.
	    e.setText(""+activity.captionText);
	    
	    Button save=(Button) activity.colorDialog.findViewById(R.id.btnDialogSave);
	 	Button cancel=(Button) activity.colorDialog.findViewById(R.id.btnDialogCancel);

	 	// The EditText is passed in so Save reads what was typed in this dialog.
	 	save.setOnClickListener(new CaptionSaveClickListener(this,e));
	    cancel.setOnClickListener(new CaptionCancelClickListener(this));

	    activity.colorDialog.show();
	}
}
