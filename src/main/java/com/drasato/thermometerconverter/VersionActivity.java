/*
 * Pro upgrade screen that shows three subscription prices, the current pro status and, for pro
 * users, the purchase date. onCreate creates a BillingHelper bound to the three price views and
 * registers three product ids. It then builds the helper's billingClient, hands it a
 * BillingStateListener and calls refreshProStatus. refreshProStatus updates prices and switches
 * between the upgrade and bottom layouts at once and again 200 ms later. A static field holds the
 * most recently created instance. Clicks on the cards and buttons go to listener objects that each
 * receive this activity.
 */
package com.drasato.thermometerconverter;

import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.pro.BaseActivity;
import app.pro.CloseClickListener;
import app.pro.FirstTabClickListener;
import app.thermometer.pro.OtherClickListener;
import app.pro.SecondTabClickListener;
import app.pro.SubscriptionsClickListener;
import app.pro.ThirdTabClickListener;
import app.pro.ToggleVisibilityClickListener;
import app.billing.BillingHelper;
import app.billing.BillingStateListener;
import app.util.DateFormats;

import f.b.a.a.d_2;

import java.text.ParseException;
import java.util.Date;

public class VersionActivity extends BaseActivity {

    /**
     * Assigned in onCreate to the instance being created, so other code can reach the current
     * screen without a reference to it.
     */
    public static VersionActivity instance;

    public TextView titleText1, titleText2, titleText3, titleText4, typeText;
    public Button packageButton,subscriptionButton,otherButton;
    public LinearLayout buttonLayout,bottomLayout,monthlyLayout,threeMonthLayout, upgradeLayout;
    public CardView monthlyCard,threeMonthCard,yearlyCard;
    public ImageView backButton;
    public Animation scaleAnimation;
    public BillingHelper proManager;
    /**
     * Null until the load callback stores an ad, and set back to null on a failed load.
     */
    public InterstitialAd interstitialAd; //Interstitial ads
    public TextView monthlyPriceText,threeMonthPriceText,yearlyPriceText;
    public TextView dateText;

    /**
     * Writes the stored purchase time, formatted with DateFormats.dateFormat, into dateText. It
     * then calls BillingHelper.connectAndRestore and parses the date saved under proTanggalBayar
     * to compute a day count. A ParseException is caught and printed, and the method still returns
     * normally.
     */
    public void showRemainingDays(){
        dateText.setText(DateFormats.dateFormat.format(BillingHelper.getPurchaseTime(getApplicationContext())));
        // Remaining days
        try {
            Date first = new Date();
            BillingHelper.connectAndRestore(this);
            Date last = DateFormats.dateFormat.parse(PreferenceManager.getDefaultSharedPreferences(this).getString("proTanggalBayar", ""));
            long diff = last.getTime() - first.getTime();
            // Dividing by 86,400,000 ms gives whole days, and the result is then taken modulo 365.
            // For example, 40 days ahead gives 40 and 400 days ahead gives 35.
            diff = (diff / (1000 * 60 * 60 * 24)) % 365;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature has to happen before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_version);
        // Set right after the layout is inflated and before any click listener is attached.
        instance = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        final AdRequest adRequest = new AdRequest.Builder().build();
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

        titleText1 = (TextView)findViewById(R.id.tv_1);
        titleText2 = (TextView)findViewById(R.id.tv_2);
        titleText3 = (TextView)findViewById(R.id.tv_3);
        titleText4 = (TextView)findViewById(R.id.tv_4);
        packageButton = (Button)findViewById(R.id.btn_paket);
        subscriptionButton = (Button)findViewById(R.id.btn_langganan);
        otherButton = (Button)findViewById(R.id.btn_lainnya);
        buttonLayout = (LinearLayout)findViewById(R.id.ll_button);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
        monthlyPriceText = (TextView)findViewById(R.id.tv_bulanan);
        monthlyLayout = (LinearLayout)findViewById(R.id.ll2) ;
        monthlyCard = (CardView)findViewById(R.id.cv_bulanan);
        threeMonthPriceText = (TextView)findViewById(R.id.tv_3bulan);
        threeMonthLayout = (LinearLayout)findViewById(R.id.ll1) ;
        threeMonthCard = (CardView)findViewById(R.id.cv_3bulan);
        yearlyPriceText = (TextView)findViewById(R.id.tV_tahunan);
        yearlyCard = (CardView)findViewById(R.id.cv_tahunan);
        upgradeLayout = (LinearLayout)findViewById(R.id.ll_upgrade);
        typeText = (TextView)findViewById(R.id.tv_jenis);
        dateText = (TextView)findViewById(R.id.tv_tanggal);
        backButton = (ImageView)findViewById(R.id.iv_back);

        // Placeholder text in the three price views, which are passed to BillingHelper on the next
        // line.
        threeMonthPriceText.setText("?");
        yearlyPriceText.setText("?");
        monthlyPriceText.setText("?");
        proManager = new BillingHelper(getApplicationContext(),monthlyPriceText,threeMonthPriceText,yearlyPriceText);
        // One product id for each of the three price views handed to the helper above.
        proManager.productIds.add("bulananpro");
        proManager.productIds.add("tigabulanpro");
        proManager.productIds.add("tahunanpro");
        // Stops with an IllegalArgumentException before a null context reaches the billing client
        // built below.
        if (proManager.context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        //Membangun sebuah pelanggan penagihan
        proManager.billingClient = new d_2(true, proManager.context, proManager);
        // The client is given a BillingStateListener built around proManager, so state callbacks
        // reach the same helper that owns the price views.
        proManager.billingClient.c(new BillingStateListener(proManager));

        //Clicking animation
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.button_scale);
        // One reverse repeat at 100 ms per pass makes the scale play out and back in about 200 ms.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(100);


        // Refresh the data
        refreshProStatus();


        // This block runs after the immediate pass of refreshProStatus and sets upgradeLayout
        // again. The delayed 200 ms pass, which runs later still, also sets it.
        if (!BillingHelper.isProActive(getApplicationContext())) {
            //Version switch
            upgradeLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            titleText2.setVisibility(View.VISIBLE);
            titleText3.setVisibility(View.VISIBLE);
            titleText4.setVisibility(View.VISIBLE);
            titleText1.setVisibility(View.GONE);

        }
        else
        {
            upgradeLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            titleText2.setVisibility(View.GONE);
            titleText3.setVisibility(View.GONE);
            titleText4.setVisibility(View.GONE);
            titleText1.setVisibility(View.VISIBLE);
            titleText1.setText(R.string.sudah_menggunakan_versi_pro);

        }

        // Each listener receives this activity as its only argument.
        otherButton.setOnClickListener(new OtherClickListener(this));

        backButton.setOnClickListener(new CloseClickListener(this));

        monthlyCard.setOnClickListener(new FirstTabClickListener(this));

        threeMonthCard.setOnClickListener(new ThirdTabClickListener(this));

        yearlyCard.setOnClickListener(new SecondTabClickListener(this));

        subscriptionButton.setOnClickListener(new SubscriptionsClickListener(this));

        packageButton.setOnClickListener(new ToggleVisibilityClickListener(this));


    }

    @Override
    public void onBackPressed() {

        // Calls finish() without super.onBackPressed, so back closes this screen directly and
        // shows no interstitial.
        finish();
    }



    /**
     * Updates prices and switches upgradeLayout and bottomLayout by pro status right away, then
     * runs the same steps once more after 200 ms. A pro status stored within that window is
     * therefore still reflected.
     */
    public void refreshProStatus() {
        proManager.updatePrices();
        if (BillingHelper.isProActive(getApplicationContext())) {
            upgradeLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            // For pro users this also refreshes the purchase date and starts another restore
            // through showRemainingDays.
            showRemainingDays();
        } else {
            upgradeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
        // Check the status again after a short delay
        final Handler handler = new Handler();
        // The Handler uses the calling thread's looper, so the delayed pass runs on that thread,
        // here the UI thread that called onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                proManager.updatePrices();
                if (BillingHelper.isProActive(getApplicationContext())) {
                    upgradeLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    showRemainingDays();
                } else {
                    upgradeLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        }, 200);
    }
}
