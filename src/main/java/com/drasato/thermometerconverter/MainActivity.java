/*
 * Main converter screen. onCreate sets up the toolbar, banner and interstitial ads, an image
 * carousel, a bottom navigation bar and the conversion inputs, and places a ThermometerFragment in
 * the main container. Navigation, carousel clicks and the convert button are handled by listener
 * objects that each receive this activity. The views they may need are stored in public fields
 * during onCreate, before those listeners are attached. clickhelp opens the help screen, and
 * leaving the app with back takes two presses within three seconds.
 */
package com.drasato.thermometerconverter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import app.pro.BaseActivity;
import app.pro.BottomNavListener;
import app.pro.ConvertClickListener;
import app.pro.MainActivityCallback;
import app.billing.BillingHelper;
import app.thermometer.ui.ThermometerFragment;

import androidx.fragment.app.FragmentTransaction;
import app.util.AdSizes;

public class MainActivity extends BaseActivity {


    public TextView celsiusLabel,fahrenheitLabel,reaumurLabel,kelvinLabel,fahrenheitResult,reaumurResult,kelvinResult;

    public Button convertButton;

    public EditText valueInput;

    /**
     * 0 means no recent back press. The first press sets it to 1, and a delayed task sets it back
     * to 0 three seconds later.
     */
    public int backPressCount = 0;

    public CarouselView carouselView;

    public BottomNavigationView navigationView;
    /**
     * Null until the load callback stores an ad, and set back to null after a failed load.
     */
    public InterstitialAd interstitialAd; //Interstitial ads


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);//MainActivity Layout selection

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Gives the toolbar logo an accessibility description taken from the app name.
        toolbar.setLogoDescription(getString(R.string.app_name));

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        final AdRequest adRequest = new AdRequest.Builder().build();//InterstitialAds
        // Asynchronous: the callbacks below run after onCreate has returned.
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
        AdSize adSize = AdSizes.adaptiveBannerSize(this, adContainerView);
        adView.setAdSize(adSize);
        adContainerView.addView(adView);

        // As on the other screens, pro users get a hidden banner and no banner request.
        if (BillingHelper.isProActive(getApplicationContext())) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The request object is the same one used for the interstitial load
                            // above.
                            adView.loadAd(adRequest);
                        }});

        }

        //Initialization of various layout IDs
        celsiusLabel = (TextView)findViewById(R.id.tv_nama);
        fahrenheitLabel = (TextView)findViewById(R.id.tv_nama1);
        reaumurLabel = (TextView)findViewById(R.id.tv_nama2);
        kelvinLabel = (TextView)findViewById(R.id.tv_nama3);
        convertButton = (Button)findViewById(R.id.btn_konversi);
        valueInput = (EditText)findViewById(R.id.et_nilai);
        fahrenheitResult = (TextView)findViewById(R.id.tv_hasilfahre);
        reaumurResult = (TextView)findViewById(R.id.tv_hasilreamur);
        kelvinResult = (TextView)findViewById(R.id.tv_hasilkelvin);


        carouselView = (CarouselView)findViewById(R.id.carouselView);
        navigationView = (BottomNavigationView)findViewById(R.id.navigasi);
        // The page count comes from the array length, so with four drawables the carousel asks for
        // positions 0 to 3.
        carouselView.setPageCount(backgroundImages.length);
        carouselView.setImageListener(imageListener);


        // The bundle carries the int 1 under the key idpesanan as the fragment's arguments.
        Bundle pesanan=new Bundle();//Membuat Bundle Objek
        pesanan.putInt("idpesanan",1);
        Fragment fragment=new ThermometerFragment();
        fragment.setArguments(pesanan);// Memasukkan data ke Fragment

        // Begin a fragment transaction on the support fragment manager
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fl_main, and the HOME_FRAG tag lets the fragment
        // be looked up later by tag.
        mTransaction.replace(R.id.fl_main, fragment, "HOME_FRAG"); // HOME_FRAG Fragment tag
        // commit is asynchronous: the fragment is attached on a later main-thread pass, not before
        // this line returns.
        mTransaction.commit();

        navigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        //Click clickListener
        carouselView.setImageClickListener(new MainActivityCallback(this));

        //Convert button patterns

        convertButton.setOnClickListener(new ConvertClickListener(this));




    }


    /**
     * Declared below onCreate, but as a field initializer it is filled when the activity is
     * constructed, before onCreate reads its length.
     */
    public int[] backgroundImages = {R.drawable.ui_bg01, R.drawable.ui_bg02,R.drawable.ui_bg03,R.drawable.ui_bg04};

    /**
     * Each page first shows the first image, then switches to its own image after 3000 ms. For
     * position 2, that means ui_bg01 first, then ui_bg03. For position 0, both steps set ui_bg01.
     */
    public ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(final int position, final ImageView imageView) {
            imageView.setImageResource(backgroundImages[0]);
            // A Handler made with no arguments uses the looper of the thread calling
            // setImageForPosition, and the delayed image change runs on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageResource(backgroundImages[position]);
                }
            }, 3000);

        }
    };

    /**
     * Opens the help screen. The MenuItem argument is not read.
     */
    public void clickhelp(MenuItem item) {
        Intent intent = new Intent(MainActivity.this,Help.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    //Countdown to exit the program
    @Override
    public void onBackPressed() {
        // First press (count 0): a toast is shown, count becomes 1 and a reset is scheduled for
        // 3000 ms. A second press before that reset takes the else branch and leaves the app.
        if (backPressCount == 0)
        {
            Toast.makeText(MainActivity.this,R.string.once_again_to_exit,Toast.LENGTH_SHORT).show();
            backPressCount++;
            // Setel flase setelah 3 detik
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread 3000 ms after the first press, so a press after that
                    // starts the sequence again.
                    backPressCount = 0;
                }
            },3*1000);
        }
        else{
            //Kembali ke layar ponsel android
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The home-category intent in a new task brings up the launcher, and
            // super.onBackPressed then finishes this activity.
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            super.onBackPressed();
        }
    }

}
