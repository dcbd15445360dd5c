// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad server, no network.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, at the plain banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is fixed at 50; the SDK computes the adaptive height per device.
        return new AdSize(width, 50);
    }
}
