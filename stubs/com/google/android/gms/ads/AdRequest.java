// Stand-in for the ads SDK, not the SDK itself: there is no ad network here.
package com.google.android.gms.ads;

/**
 * An empty ad request.
 */
public class AdRequest {

    /**
     * Builds an empty ad request.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
