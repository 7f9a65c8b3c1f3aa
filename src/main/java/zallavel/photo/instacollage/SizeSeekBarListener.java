/*
 * Copies every progress change, whether from the user or from code, into the activity's
 * sizeProgress, where the size save listener reads it; touch start and stop are ignored.
 */
package zallavel.photo.instacollage;

import android.widget.SeekBar;

class SizeSeekBarListener implements  SeekBar.OnSeekBarChangeListener{

	final CaptionSizeClickListener clickListener;
	SizeSeekBarListener(CaptionSizeClickListener clickListener) {
		this.clickListener=clickListener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		
		clickListener.captionActivity.sizeProgress=progress;

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		


	}
}
