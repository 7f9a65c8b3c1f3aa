// Stand-in for the ads SDK, not the SDK itself: there is no ad network here.
package com.google.android.gms.ads;

/**
 * Ad callbacks; all do nothing by default.
 */
public abstract class AdListener {

    /** Called when an ad fails to load. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** Called when an ad has loaded. */
    public void onAdLoaded() {
    }
}
