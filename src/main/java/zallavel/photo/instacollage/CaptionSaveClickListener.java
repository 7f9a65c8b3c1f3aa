/*
 * Saves the trimmed text typed into the caption dialog and redraws the caption preview from it.
 */
package zallavel.photo.instacollage;

import android.view.View;
import android.widget.EditText;

class CaptionSaveClickListener implements View.OnClickListener
{
	final CaptionTextClickListener captionTextClickListener;
	private final EditText editText;
	CaptionSaveClickListener(CaptionTextClickListener captionTextClickListener,EditText editText)
	{
		this.captionTextClickListener=captionTextClickListener;
		this.editText=editText;
	}
	@Override
	public void onClick(View v) {
		
		// Empty or whitespace-only input leaves the dialog open and the caption unchanged.
		if (editText.getText().toString().trim().length()>0)
		{
		captionTextClickListener.activity.textDialog.cancel();
		// The trimmed text is stored before rendering, so the bitmap and the next text dialog's
		// prefill use the same value; createTextBitmap also receives the activity's current size,
		// color and typeface.
		captionTextClickListener.activity.captionText=editText.getText().toString().trim();
		captionTextClickListener.activity.imageView.setImageBitmap(captionTextClickListener.activity.createTextBitmap(captionTextClickListener.activity.captionText,captionTextClickListener.activity.textSize,captionTextClickListener.activity.textColor,captionTextClickListener.activity.typeface));
		}
	}
}
