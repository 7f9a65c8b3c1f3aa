package zallavel.photo.instacollage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AllAppsClickListener implements View.OnClickListener
{
	final SplashActivity activity;
	AllAppsClickListener(SplashActivity activity) 
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) 
	{

		// Opens the publisher's store search, as the action_settings menu item does, only when a
		// network is reported. Otherwise it shows a short toast and stays on the splash.
		if(activity.isNetworkAvailable())
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:ExampleStudio")));
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), "Network not available.", Toast.LENGTH_SHORT).show();
		}


	}
}
