/*
 * Turns a tap on a background grid cell into the picking activity's result: the tapped position
 * goes back under the extra Frame_Selected with RESULT_OK, and then the activity finishes.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BackgroundItemClickListener implements
AdapterView.OnItemClickListener

{
	final PickBackground background;

	BackgroundItemClickListener(PickBackground background) 
	{
		this.background=background;
	
	}

	@Override
	public void onItemClick(AdapterView parent, View  v, int position, long id)
	{

		
		Intent intent = new Intent();
		intent.putExtra("Frame_Selected", position);
		background.setResult(Activity.RESULT_OK, intent);
		background.finish();
	}
}
