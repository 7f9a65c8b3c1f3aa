/*
 * Turns a tap on a sticker cell into the picking activity's result: the position goes back under
 * the extra sticker_Selected with RESULT_OK, and then the activity finishes.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements
AdapterView.OnItemClickListener

{
	final PickSticker sticker;

	StickerItemClickListener(PickSticker sticker) 
	{
		this.sticker=sticker;
	
	}

	@Override
	public void onItemClick(AdapterView parent, View  v, int position, long id)
	{

		
		Intent intent = new Intent();
		intent.putExtra("sticker_Selected", position);
		sticker.setResult(Activity.RESULT_OK, intent);
		sticker.finish();
	}
}
