/*
 * Closes the caption text dialog stored on the activity, reached through the listener that opened
 * it, and leaves the caption unchanged.
 */
package zallavel.photo.instacollage;

import android.view.View;

class CaptionCancelClickListener implements View.OnClickListener{

	final CaptionTextClickListener captionTextClickListener;
	CaptionCancelClickListener(CaptionTextClickListener captionTextClickListener) {
		this.captionTextClickListener=captionTextClickListener;

	}

	@Override
	public void onClick(View v) {
		captionTextClickListener.activity.textDialog.cancel();
	}
}
