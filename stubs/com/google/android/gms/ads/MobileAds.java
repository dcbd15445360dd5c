// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad server, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ad service: it is ready at once. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once; the SDK calls it later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
