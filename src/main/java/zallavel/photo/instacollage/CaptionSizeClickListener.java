/*
 * Opens a dialog with a seek bar for the caption text size, starting at the current size. It wires
 * the bar and the save and cancel buttons to listeners that keep this object as their route back
 * to the activity.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

class CaptionSizeClickListener implements View.OnClickListener{

	final AddCaptionActivity captionActivity;
	CaptionSizeClickListener (AddCaptionActivity captionActivity){
		this.captionActivity=captionActivity;

	}
	
	@Override
	public void onClick(View v) {
		
			captionActivity.sizeDialog = new Dialog(captionActivity);
	 		captionActivity.sizeDialog.setTitle("");
	 		captionActivity.sizeDialog.setContentView(R.layout.comment_size);
 	    	captionActivity.sizeSeekBar = (SeekBar)captionActivity.sizeDialog.findViewById(R.id.volume_bar);
 	    	Button save=(Button) captionActivity.sizeDialog.findViewById(R.id.btnDialogSave);
 			Button cancel=(Button) captionActivity.sizeDialog.findViewById(R.id.btnDialogCancel);
			
 			
 			captionActivity.sizeSeekBar.setProgress((int)captionActivity.textSize);
 			
 			// Attached after setProgress, so the starting position is not copied into
 			// sizeProgress; only later moves are.
 			captionActivity.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));

 	    	save.setOnClickListener(new SizeSaveClickListener(this));
 	    	cancel.setOnClickListener(new SizeCancelClickListener(this));

 	    	captionActivity.sizeDialog.show();
	}
}
