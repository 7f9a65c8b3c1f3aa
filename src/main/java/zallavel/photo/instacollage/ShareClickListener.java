package zallavel.photo.instacollage;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener
{
	final SplashActivity activity;
	ShareClickListener(SplashActivity activity) 
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) 
	{
		// Shares the app's store address, the page RateAppClickListener opens, as plain text.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "market://details?id=sampleapps.photo.instacollage");
		activity.startActivity(Intent.createChooser(share, "Share via"));
	}
}
