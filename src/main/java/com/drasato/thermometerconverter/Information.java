/*
 * Shows the app's version text and preloads an interstitial that is shown on back press to users
 * without pro status. The load callback fills the interstitialAd field asynchronously.
 * onBackPressed shows the ad only if that has already happened, and leaves the screen either way.
 */
package com.drasato.thermometerconverter;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.billing.BillingHelper;

import androidx.appcompat.app.AppCompatActivity;

public class Information extends AppCompatActivity {

    public InterstitialAd interstitialAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        final AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background. Until onAdLoaded runs, the field stays null and back
        // presses skip the ad.
        InterstitialAd.load(
                this, getString(R.string.interstitial_admob),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interInterstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = interInterstitialAd;
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ERROR", loadAdError.toString());
                        // Clearing the field on failure makes onBackPressed fall back to logging.
                        interstitialAd = null;
                    }
                });

        TextView version = (TextView)findViewById(R.id.tv_versi);
        // The version number is a literal appended to a localized prefix, so it must be edited
        // here by hand to change.
        String tvversitext = getString(R.string.version_sy)+" 1.0.1";
        version.setText(tvversitext);
    }

    @Override
    public void onBackPressed() {

        // Both a loaded ad and an inactive pro status are required before the ad is shown.
        if (interstitialAd != null && !BillingHelper.isProActive(getApplicationContext())) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Runs even after show(), so this screen closes behind the ad.
        super.onBackPressed();
    }
}
