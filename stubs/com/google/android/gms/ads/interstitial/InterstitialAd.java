// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad server, no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/** A full-screen ad: it is loaded at once and shows nothing. */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always loads at once; the SDK loads asynchronously and may call onAdFailedToLoad.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        Log.i("Ads", "interstitial shown over " + activity.getClass().getSimpleName());
    }
}
