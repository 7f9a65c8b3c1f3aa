// Stand-in for the ads SDK, not the SDK itself: there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A labelled banner placeholder; the ad calls only record state.
 */
public class AdView extends TextView {

    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad banner (stand-in)");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF333333);
        setBackgroundColor(0xFFDDDDDD);
        setPadding(8, 8, 8, 8);
    }

    /** Marks the banner as loaded unless it was destroyed. */
    public void loadAd(AdRequest request) {
        loaded = !destroyed;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
