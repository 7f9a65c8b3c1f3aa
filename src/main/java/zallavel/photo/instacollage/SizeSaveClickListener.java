/*
 * Commits the size last reported by the seek bar listener as the caption text size, closes the
 * size dialog and redraws the caption preview with the new size.
 */
package zallavel.photo.instacollage;

import android.view.View;

class SizeSaveClickListener implements View.OnClickListener{

	final CaptionSizeClickListener captionSizeClickListener;
	SizeSaveClickListener(CaptionSizeClickListener clickListener) {
		this.captionSizeClickListener=clickListener;
	}

	@Override
	public void onClick(View v) {
		
		
		captionSizeClickListener.captionActivity.textSize=captionSizeClickListener.captionActivity.sizeProgress;
		captionSizeClickListener.captionActivity.sizeDialog.cancel();
		// Rendering comes after textSize is assigned, so the new bitmap uses the saved size.
		captionSizeClickListener.captionActivity.imageView.setImageBitmap(captionSizeClickListener.captionActivity.createTextBitmap(captionSizeClickListener.captionActivity.captionText,captionSizeClickListener.captionActivity.textSize,captionSizeClickListener.captionActivity.textColor,captionSizeClickListener.captionActivity.typeface));
	}
}
