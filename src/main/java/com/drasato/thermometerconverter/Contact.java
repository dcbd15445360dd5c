/*
 * Shows a contact form that passes the typed subject and message to an email app through the
 * system chooser. It also shows a banner ad and preloads an interstitial ad for users without pro
 * status. onCreate sets up the toolbar, starts the ads SDK, requests an interstitial, adds an
 * adaptive banner and wires the send button. The load callback stores the interstitial in the
 * interstitialAd field. onBackPressed reads that field later: it shows the ad only if one has
 * already been stored and pro is not active, then leaves the screen as usual.
 */
package com.drasato.thermometerconverter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.billing.BillingHelper;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AdSizes;

public class Contact extends AppCompatActivity {

    public EditText emailInput, messageInput, subjectInput;
    public Button sendButton;
    /**
     * Set by the load callback and read by onBackPressed. It stays null until an ad arrives and is
     * set back to null on a failed load, so a back press before loading finishes shows no ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, so that the toolbar is the action bar that gets the
        // up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The completion listener is empty, so nothing here waits for initialization, and the ad
        // loads below are issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // One request object serves both the interstitial load and, through the final capture, the
        // banner's layout callback.
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: onCreate returns before either callback runs, so the field can
        // still be null when the user presses back.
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
                        interstitialAd = null;
                    }
                });

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_admob));
        // AdSizes computes the size from this activity and the container. The size is set on the
        // AdView before the view is added and before any load, as the ads SDK requires.
        AdSize adSize = AdSizes.adaptiveBannerSize(this, adContainerView);
        adView.setAdSize(adSize);
        adContainerView.addView(adView);


        // Pro users keep the banner view in the container, hidden with GONE, and no banner request
        // is made for them.
        if (BillingHelper.isProActive(getApplicationContext())) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // The banner request is sent from the container's global layout callback, after the
            // container has been laid out, rather than directly from onCreate.
            adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            adView.loadAd(adRequest);
                        }});

        }

        emailInput = (EditText)findViewById(R.id.et_emailct);
        messageInput = (EditText)findViewById(R.id.et_messageemailct);
        subjectInput = (EditText)findViewById(R.id.et_subjekEmailct);
        sendButton = (Button)findViewById(R.id.btn_sendemailct);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient is fixed in code and wrapped in a one-element array below, because
                // EXTRA_EMAIL expects a String array.
                String toAddress = "admin@mail.example";
// get email details
                String fromEmail = emailInput.getText().toString();
                String emailSubject = subjectInput.getText().toString();
                String emailMessage = messageInput.getText().toString();
                Log.i("Send email", "");

                String[] TO = {toAddress};
                String[] CC = {""};
                // An ACTION_SEND intent of type text/plain carries recipients, subject and body as
                // extras, which apps that accept plain-text sends can read.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");

                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
/* Construct the email message */
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailMessage);
// Send it off to the Activity-Chooser

                try {
                    // The chooser lets the user pick the app. finish() closes the form right after
                    // the chooser starts, so returning from the email app lands on the previous
                    // screen instead of this form.
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
                    finish();
                    Log.i("Finished Sending Email", "");
                } catch (ActivityNotFoundException ex) {
                    // Reached when no activity can handle the intent. The form stays open and only
                    // a short toast is shown.
                    Toast.makeText(Contact.this, R.string.there_is_no_email_client_installed,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both conditions must hold: an ad must already be loaded and pro must be inactive.
        // Otherwise only a debug line is logged.
        if (interstitialAd != null && !BillingHelper.isProActive(getApplicationContext())) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // Runs in both branches, so the activity is left even while the interstitial is on screen.
        super.onBackPressed();
    }
}
