/*
 * Shows the splash activity's interstitial as soon as an ad loads; a failed load does nothing.
 */
package zallavel.photo.instacollage;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
 final SplashActivity activity;
	SplashAdListener(SplashActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onAdFailedToLoad(int error) 
	{
		
	}
	@Override
	public void onAdLoaded() {	
         activity.showInterstitial();
    }
}
