/*
 * Drives VersionActivity and BillingHelper against the billing library under Robolectric. The
 * tests fill d_2.owned themselves, and it is cleared after each test. purchase builds a j from a
 * JSON string, setExpiry writes proTanggalBayar, and reported purchases are passed straight to
 * proManager.a. The checks cover the prices and cards a free user sees, which product each card
 * launches, how a reported purchase sets the pro flag, the expiry and the plan text, and which
 * expiries count as active.
 */
package com.drasato.thermometerconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.billing.BillingHelper;
import app.util.DateFormats;
import f.b.a.a.d0;
import f.b.a.a.d_2;
import f.b.a.a.g_2;
import f.b.a.a.j;

@RunWith(RobolectricTestRunner.class)
public class ProScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void emptyStore() {
        // d_2.owned is static, so anything a test adds would carry into the next test without
        // this.
        d_2.owned.clear();
    }

    static j purchase(String product, int state, boolean acknowledged, long time) throws Exception {
        // For example, purchase("bulananpro", 1, true, t) yields productIds [bulananpro],
        // purchaseState 1, purchaseToken token-bulananpro, acknowledged true and purchaseTime t.
        return new j("{\"productIds\":[\"" + product + "\"],\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + product + "\",\"acknowledged\":" + acknowledged
                + ",\"purchaseTime\":" + time + "}");
    }

    /** The store reports an owned monthly plan bought now (its expiry is set when the screen reads it). */
    static void ownMonthlyPlan(Context context, int daysAhead) throws Exception {
        d_2.owned.add(purchase("bulananpro", 1, true, System.currentTimeMillis()));
        setExpiry(context, daysAhead);
    }

    static void setExpiry(Context context, int daysAhead) {
        // The expiry is today plus daysAhead, so -1 gives yesterday and 0 gives today.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_MONTH, daysAhead);
        // commit writes synchronously, so the next read already sees the new expiry.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("proTanggalBayar", DateFormats.dateFormat.format(expiry.getTime())).commit();
    }

    private VersionActivity open() {
        return Robolectric.buildActivity(VersionActivity.class).setup().get();
    }

    @Test
    public void freeUserSeesTheStorePricesAndThePlans() {
        VersionActivity activity = open();
        // A free user gets the three plan prices and the upgrade cards, while titleText1,
        // buttonLayout and bottomLayout stay hidden.
        assertEquals("$0.99", activity.monthlyPriceText.getText().toString());
        assertEquals("$2.49", activity.threeMonthPriceText.getText().toString());
        assertEquals("$8.99", activity.yearlyPriceText.getText().toString());
        assertEquals(View.VISIBLE, activity.upgradeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.titleText4.getVisibility());
        assertEquals(View.GONE, activity.titleText1.getVisibility());
        assertEquals(View.GONE, activity.buttonLayout.getVisibility());
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
    }

    private static String launchedProduct(VersionActivity activity, View card) {
        // A card click starts ProxyBillingActivity, whose BUY_INTENT PendingIntent holds an intent
        // with the productId extra of the chosen plan.
        card.performClick();
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        PendingIntent buyIntent = proxy.getParcelableExtra("BUY_INTENT");
        return shadowOf(buyIntent).getSavedIntent().getStringExtra("productId");
    }

    @Test
    public void eachCardBuysItsPlanAndTheStoreLeavesTheUserFree() {
        VersionActivity activity = open();
        assertEquals("bulananpro", launchedProduct(activity, activity.monthlyCard));
        assertEquals("tigabulanpro", launchedProduct(activity, activity.threeMonthCard));
        assertEquals("tahunanpro", launchedProduct(activity, activity.yearlyCard));
        // The click also starts an animation on the card.
        assertTrue(activity.monthlyCard.getAnimation() != null);

        activity.yearlyCard.performClick();
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        // pro is set true first, so finding it false afterwards shows that handling the proxy's
        // result reset it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pro", true).commit();
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup().get().isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pro", true));
    }

    @Test
    public void cardBeforeThePricesAskToWait() {
        VersionActivity activity = open();
        // An empty productDetails list makes a card toast mohon_tunggu_harga_muncul and start
        // nothing.
        activity.proManager.productDetails = new ArrayList<>();
        activity.monthlyCard.performClick();
        assertEquals(context.getString(R.string.mohon_tunggu_harga_muncul), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reportedPurchaseIsAcknowledgedSavedAndRestartsTheApp() throws Exception {
        VersionActivity activity = open();
        long bought = System.currentTimeMillis();
        // The purchase has state 1, is not acknowledged and was bought now; it also goes into
        // d_2.owned so the pro check below finds an owned plan.
        j purchase = purchase("tigabulanpro", 1, false, bought);
        d_2.owned.add(purchase);
        activity.proManager.a(d0.i, Collections.singletonList(purchase));

        assertTrue(purchase.d());
        assertTrue(BillingHelper.isProActive(context));
        assertEquals(bought, (long) BillingHelper.getPurchaseTime(context));
        Calendar expiry = Calendar.getInstance();
        expiry.setTimeInMillis(bought);
        // tigabulanpro adds three calendar months to the purchase time, computed here with the
        // same Calendar steps.
        expiry.add(Calendar.MONTH, 3);
        assertEquals(DateFormats.dateFormat.format(expiry.getTime()), PreferenceManager
                .getDefaultSharedPreferences(context).getString("proTanggalBayar", ""));
        assertEquals(context.getString(R.string._3_bulan), activity.typeText.getText().toString());
        assertEquals(DateFormats.dateFormat.format(bought), activity.dateText.getText().toString());
        // The restart at SplashActivity is started through the application, not the activity.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void planLengthsSetTheExpiry() throws Exception {
        VersionActivity activity = open();
        long bought = System.currentTimeMillis();
        // Each row holds a product id, the months it adds and the name of its label string:
        // bulananpro adds 1 month and tahunanpro adds 12.
        String[][] plans = {{"bulananpro", "1", "monthly"}, {"tahunanpro", "12", "annual"}};
        for (String[] plan : plans) {
            activity.proManager.a(d0.i, Collections.singletonList(purchase(plan[0], 1, false, bought)));
            Calendar expiry = Calendar.getInstance();
            expiry.setTimeInMillis(bought);
            expiry.add(Calendar.MONTH, Integer.parseInt(plan[1]));
            assertEquals(DateFormats.dateFormat.format(expiry.getTime()), PreferenceManager
                    .getDefaultSharedPreferences(context).getString("proTanggalBayar", ""));
            // getIdentifier turns a name such as monthly into its string resource id.
            assertEquals(context.getString(context.getResources().getIdentifier(plan[2], "string",
                    context.getPackageName())), activity.typeText.getText().toString());
        }
    }

    @Test
    public void pendingOrFailedPurchaseLeavesTheUserFree() throws Exception {
        VersionActivity activity = open();
        // purchaseState 2 only toasts payment_on_process and leaves pro false.
        activity.proManager.a(d0.i, Collections.singletonList(purchase("bulananpro", 2, false, 0)));
        assertEquals(context.getString(R.string.payment_on_process), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pro", true));

        // pro is forced true first, so finding it false after a(d0.k, none) shows that this call
        // reset it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pro", true).commit();
        // A typed null local fixes which overload of a is called.
        List<j> none = null;
        activity.proManager.a(d0.k, none);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pro", true));
    }

    @Test
    public void proNeedsAnOwnedSubscriptionAndAnExpiryMoreThanADayAhead() throws Exception {
        setExpiry(context, 10);
        // An expiry alone is not enough: with d_2.owned empty, the user is not pro.
        assertFalse(BillingHelper.isProActive(context));
        ownMonthlyPlan(context, 10);
        assertTrue(BillingHelper.isProActive(context));
        setExpiry(context, -1);
        assertFalse(BillingHelper.isProActive(context));
        // An expiry of today (0) is refused, as is yesterday (-1).
        setExpiry(context, 0);
        assertFalse(BillingHelper.isProActive(context));
    }

    @Test
    public void proUserSeesThePlanAndNoBanner() throws Exception {
        ownMonthlyPlan(context, 10);
        VersionActivity activity = open();
        // An owned monthly plan ten days from expiry shows sudah_menggunakan_versi_pro, hides the
        // upgrade cards and shows the buttons and bottom layout.
        assertEquals(View.VISIBLE, activity.titleText1.getVisibility());
        assertEquals(context.getString(R.string.sudah_menggunakan_versi_pro), activity.titleText1.getText().toString());
        assertEquals(View.GONE, activity.upgradeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertEquals(context.getString(R.string.monthly), activity.typeText.getText().toString());
        // The shown date is the stored purchase time in dd-MM-yyyy.
        assertEquals(DateFormats.dateFormat.format(BillingHelper.getPurchaseTime(context)),
                activity.dateText.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = ((android.view.ViewGroup) main.findViewById(R.id.ad_view_container)).getChildAt(0);
        // A pro user's MainActivity keeps the banner view but hides it.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void buttonsToggleThePlansAndOpenTheStoreAndHelp() throws Exception {
        ownMonthlyPlan(context, 10);
        VersionActivity activity = open();
        // packageButton toggles upgradeLayout on each press.
        activity.packageButton.performClick();
        assertEquals(View.VISIBLE, activity.upgradeLayout.getVisibility());
        activity.packageButton.performClick();
        assertEquals(View.GONE, activity.upgradeLayout.getVisibility());
        activity.subscriptionButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // otherButton opens Help, and backButton finishes the screen.
        activity.otherButton.performClick();
        assertEquals(Help.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesWithoutAnInterstitial() {
        VersionActivity activity = open();
        // Logs are cleared after opening, so only ad activity caused by Back would show up.
        ShadowLog.clear();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }
}
