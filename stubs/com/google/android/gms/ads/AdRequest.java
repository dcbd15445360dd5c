// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad server, no network.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {
    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
