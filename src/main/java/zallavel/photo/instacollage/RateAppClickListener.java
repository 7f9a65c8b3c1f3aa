/*
 * Opens a store listing through a market: URI, then dismisses the dialog and finishes the splash
 * activity, all on one tap.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener
{
	final SplashActivity activity;
	private final Dialog dialog;
	RateAppClickListener(SplashActivity activity,Dialog dialog)
	{
		this.activity=activity;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) 
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sampleapps.photo.instacollage")));
		dialog.dismiss();
		activity.finish();

	}


}
