package zallavel.photo.instacollage;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener
{
	final SplashActivity activity;
	private final Dialog dialog;
	DismissDialogClickListener2(SplashActivity activity,Dialog dialog)
	{
		this.activity=activity;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) 
	{
		// Closes the dialog and then the splash activity itself.
		dialog.dismiss();
		activity.finish();
	}
}
