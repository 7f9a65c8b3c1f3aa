// Stand-in for the ads SDK, not the SDK itself: there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad that "loads" on the next main-thread turn and only records being shown.
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts the load to the main thread, so a listener set right after this call is notified.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Records the ad as shown when it has loaded. */
    public void show() {
        if (loaded) {
            shown = true;
        }
    }

    /** True once show() was called on a loaded ad. */
    public boolean wasShown() {
        return shown;
    }
}
