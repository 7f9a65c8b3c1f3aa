package zallavel.photo.instacollage;

import android.view.View;
import android.widget.EditText;

class CaptionSaveClickListener implements View.OnClickListener
{
	final CaptionTextClickListener captionTextClickListener;
	private final EditText e;
	CaptionSaveClickListener(CaptionTextClickListener captionTextClickListener,EditText e)
	{
		this.captionTextClickListener=captionTextClickListener;
		this.e=e;
	}
	@Override
	public void onClick(View v) {
		
		// Empty or whitespace-only input leaves the dialog open and the caption unchanged.
		if (e.getText().toString().trim().length()>0)
		{
		captionTextClickListener.activity.colorDialog.cancel();
		captionTextClickListener.activity.captionText=e.getText().toString().trim();
		captionTextClickListener.activity.imageView.setImageBitmap(captionTextClickListener.activity.createTextBitmap(captionTextClickListener.activity.captionText,captionTextClickListener.activity.textSize,captionTextClickListener.activity.textColor,captionTextClickListener.activity.typeface));
		}
	}
}
