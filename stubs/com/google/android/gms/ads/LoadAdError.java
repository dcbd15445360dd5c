// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad server, no network.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
    @Override
    public String toString() {
        return "LoadAdError";
    }
}
