/*
 * Help screen that lists three localized entries and, depending on the tapped row, opens the
 * contact form, the information screen or the app's store page through an ACTION_VIEW intent. It
 * shows the same adaptive banner as the other screens, hidden for pro users, but loads no
 * interstitial.
 */
package com.drasato.thermometerconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.billing.BillingHelper;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AdSizes;

public class Help extends AppCompatActivity {

    public ListView helpList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works only because the toolbar was made the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The request is built once and captured by the layout callback below.
        final AdRequest adRequest = new AdRequest.Builder().build();
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_admob));
        AdSize adSize = AdSizes.adaptiveBannerSize(this, adContainerView);
        adView.setAdSize(adSize);
        adContainerView.addView(adView);
        // The banner is created for every user; pro status only decides whether it is hidden or
        // requested.
        if (BillingHelper.isProActive(getApplicationContext())) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // The banner request is made from the container's layout callback, after the container
            // has been measured.
            adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            adView.loadAd(adRequest);
                        }});

        }

        // Defined Array values to show in ListView
        final String[] labels = {getString(R.string.contact_us), getString(R.string.app_information), getString(R.string.rate_us)};
        /// Get ListView object from xml
        helpList = (ListView)findViewById(R.id.lv_help);
        // Define a new Adapter
// First parameter - Context
// Second parameter - Layout for the row
// Third - the Array of data
// Assign adapter to ListView
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.
                R.layout.simple_list_item_1, labels);
        // onItemClick depends on the order of labels: position 0 is contact, 1 is information, 2
        // is rating. Reordering the array without changing the switch would open the wrong screen.
        helpList.setAdapter(adapter);
        helpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String[] values = new String[labels.length];
                Intent intent;
                // Positions outside 0 to 2 match no case and do nothing.
                switch(position) {
                    case 0:
                        // Help.this is needed because a plain this here would be the anonymous
                        // listener, which is not a Context.
                        intent = new Intent(Help.this,Contact.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(Help.this, Information.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.thermometerconverter");
                        // No package is set on the intent, so the system picks whichever app
                        // handles this https link.
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(rateIntent);
                        break;
                }
            }
        });
    }
}
