/*
 * Dismisses the given dialog and then finishes the splash activity, so one tap closes both.
 */
package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener
{
	final SplashActivity activity;
	private final Dialog dialog;
	DismissAndFinishClickListener(SplashActivity activity,Dialog dialog)
	{
		this.activity=activity;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) 
	{
		dialog.dismiss();
		activity.finish();
	}
}
