/*
 * Starts the collage activity from the splash screen without finishing the splash activity.
 */
package zallavel.photo.instacollage;

import android.content.Intent;
import android.view.View;

class SplashToCollageClickListener implements View.OnClickListener {
	final SplashActivity activity;
	 SplashToCollageClickListener(SplashActivity activity) {
	this.activity=activity;
}
	 @Override
	    public void onClick(View arg0) {

	    	Intent intent = new Intent(activity,CollageActivity.class);
	    	activity.startActivity(intent);
	    }
}
