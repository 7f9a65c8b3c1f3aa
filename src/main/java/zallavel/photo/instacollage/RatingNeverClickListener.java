/*
 * Handles a button on a SplashActivity dialog: it dismisses the dialog, stores a choice in the
 * app's private preferences and then finishes the activity, in that order.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RatingNeverClickListener implements View.OnClickListener
{
	final SplashActivity activity;
	private final Dialog dialog;
	RatingNeverClickListener(SplashActivity activity,Dialog dialog)
	{
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) 
	{

		// Dismissed before finish so the dialog is not left attached to a closing window.
		dialog.dismiss();

		// Records "rating" = "Never" in the app preferences. commit writes synchronously, before
		// the activity finishes.
		SharedPreferences settings = activity.getSharedPreferences("zallavel.photo.instacollage",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("rating", "Never");
		editor.commit();


		activity.finish();

	}


}
