/*
 * Closes the text size dialog without copying the seek bar value into textSize, so the caption
 * keeps its previous size.
 */
package zallavel.photo.instacollage;

import android.view.View;

class SizeCancelClickListener implements View.OnClickListener{
	
	final CaptionSizeClickListener captionSizeClickListener;
	SizeCancelClickListener(CaptionSizeClickListener sizeClickListener) {
		this.captionSizeClickListener=sizeClickListener;
	}

	@Override
	public void onClick(View v) {
		captionSizeClickListener.captionActivity.sizeDialog.cancel();
	}
}
