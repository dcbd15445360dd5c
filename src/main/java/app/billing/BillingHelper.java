/*
 * Keeps a "pro" flag and an expiry string in the default SharedPreferences in step with purchase
 * results, fills three price labels from productDetails, and launches a purchase for a chosen
 * product. Purchase updates arrive through a(), which acknowledges new purchases through
 * billingClient, sets the flag and calls saveSubscription to derive the expiry from the purchase
 * time. The static connectAndRestore opens its own client and rebuilds the flag from a query of
 * "subs" purchases, and isProActive reads the flag together with the stored expiry. billingClient
 * must be assigned, and productDetails plus at least three productIds filled, before updatePrices
 * or launchPurchaseFlow run.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.thermometerconverter.R;
import com.drasato.thermometerconverter.SplashActivity;
import com.drasato.thermometerconverter.VersionActivity;
import com.android.billingclient.api.ProxyBillingActivity;

import app.util.DateFormats;

import f.b.a.a.a;
import f.b.a.a.b;
import f.b.a.a.c;
import f.b.a.a.d0;
import f.b.a.a.d_2;
import f.b.a.a.e_2;
import f.b.a.a.f_2;
import f.b.a.a.g_2;
import f.b.a.a.h_2;
import f.b.a.a.j;
import f.b.a.a.l;
import f.b.a.a.m;
import f.b.a.a.m0;
import f.b.a.a.n;
import f.b.a.a.t;
import f.b.a.a.u;
import f.b.a.a.x;
import f.b.a.a.y;
import f.c.b.a.e.n.p;
import f.c.b.a.h.j.i;
import f.c.b.a.h.j.s;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements n, so a() below receives each result code and purchase list and rewrites the stored
 * pro status from them.
 */
public class BillingHelper implements n {

    /**
     * Labels for the prices of productIds entries 0, 1 and 2 in that order; only updatePrices
     * writes them.
     */
    public TextView priceText1, priceText2, priceText3;
    /**
     * Never assigned inside this class, so it must be set before a() acknowledges a purchase or
     * launchPurchaseFlow runs; the latter casts it to d_2.
     */
    public c billingClient;
    /**
     * Used for preferences, toasts and starting SplashActivity; it need not be an Activity, which
     * is why that start adds FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    /**
     * Each entry needs a non-empty h list whose first element has a non-empty b.a list, because
     * updatePrices and launchPurchaseFlow read index 0 of both without checks.
     */
    public List<h_2> productDetails = new ArrayList<>();
    /**
     * Must hold at least three IDs whenever productDetails is non-empty, since updatePrices looks
     * up indexes 0, 1 and 2 inside its loops.
     */
    public List<String> productIds = new ArrayList<>();

    /**
     * Only stores the references; billingClient and both lists stay unset or empty until other
     * code fills them.
     */
    public BillingHelper(Context context, TextView priceText1, TextView priceText2, TextView priceText3) {
        this.context = context;
        this.priceText1 = priceText1;
        this.priceText2 = priceText2;
        this.priceText3 = priceText3;
    }

    /**
     * Creates a new client on every call, starts its connection and returns at once; the "pro"
     * flag changes later inside the setup callback. isProActive and getPurchaseTime call this too,
     * so reading the status also starts a refresh in the background. A null context is rejected
     * before any client exists.
     */
    public static void connectAndRestore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
       // Updates delivered to this client are ignored; only the query below rewrites the flag.
       n purchasesUpdatedListener = new n() {
            @Override
            public void a(g_2 billingResult, List<j> list) {

            }
        };
        c billingClient = new d_2(true, context, purchasesUpdatedListener);
        billingClient.c(new e_2() {
            @Override
            public void a(g_2 setupResult) {
                if (setupResult.a_4 == 0) {
                    Log.d("Billing", "Billing response OK");
                    // Rebuilds the flag from the query result: it is cleared first, then each
                    // state-1 purchase sets it and any other purchase clears it, so the last
                    // purchase in the list decides. For example, states [1, 2] leave it false, [2,
                    // 1] leave it true, and an empty list leaves it false.
                    m purchaseListener = (g_2 billingResult, List<j> purchases) -> {
                        if (billingResult.a_4 == 0) {
                            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            prefs.putBoolean("pro", false);
                            prefs.apply();
                            for (j purchase : purchases) {
                                if (purchase.b() == 1) {
                                    // Only unacknowledged purchases are acknowledged, and the
                                    // payment_success toast comes from that acknowledgement's
                                    // callback, not from the query.
                                    if (!purchase.d()) {
                                        String purchaseToken = purchase.c();
                                        if (purchaseToken == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        a acknowledgePurchaseParams =
                                                new a();
                                        acknowledgePurchaseParams.a = purchaseToken;
                                        b acknowledgePurchaseResponseListener = new b() {
                                            @Override
                                            public void a(g_2 ackResult) {
                                                if (ackResult.a_4 == 0) {
                                                    Toast.makeText(context, R.string.payment_success, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        };
                                        // The acknowledgement finishes later; the flag is set
                                        // right away without waiting for its result.
                                        billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                                        SharedPreferences.Editor prefs1 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                        prefs1.putBoolean("pro", true);
                                        prefs1.apply();
                                    }
                                    // A fresh editor replaces the one opened at the start; the
                                    // single apply after the if/else commits whichever branch
                                    // wrote to it.
                                    prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                    prefs.putBoolean("pro", true);
                                } else {
                                    if (purchase.b() == 2) {
                                        Toast.makeText(context, R.string.payment_on_process, Toast.LENGTH_SHORT).show();
                                    }
                                    prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                    prefs.putBoolean("pro", false);
                                }
                                prefs.apply();
                            }

                        } else {
                            // Any nonzero code clears the flag, the same outcome as an empty
                            // purchase list.
                            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            prefs.putBoolean("pro", false);
                            prefs.apply();
                        }
                    };
                    // Query the active subscriptions
                    d_2 queryClient = (d_2) billingClient;
                    g_2 queryResult;
                    // purchaseListener is called directly with d0.j and s.o() when b() is false,
                    // or with f() when h returns null; otherwise the query submitted to h with a
                    // 30000 ms timeout is left to deliver the result.
                    if (!queryClient.b()) {
                        queryResult = d0.j;
                        purchaseListener.a(queryResult, s.o());
                    } else if (TextUtils.isEmpty("subs")) {
                        i.j("BillingClient", "Please provide a valid product type.");
                        queryResult = d0.e;
                        purchaseListener.a(queryResult, s.o());
                    } else if (queryClient.h(new x(queryClient, "subs", purchaseListener), 30000L,
                            new u(purchaseListener), queryClient.d()) == null) {
                        queryResult = queryClient.f();
                        purchaseListener.a(queryResult, s.o());
                    }

                    // Query the subscription purchase history
                    l subsResponseListener = new l() {};
                    d_2 historyClient = (d_2) billingClient;
                    if (!historyClient.b()) {
                        g_2 notReadyResult = d0.j;
                    } else if (historyClient.h(new y(historyClient, "subs", subsResponseListener), 30000L,
                            new m0(subsResponseListener), historyClient.d()) == null) {
                        historyClient.f();
                    }

                } else {
                    // Only logs the debug message b; the flag keeps whatever value it had before.
                    Log.e("Billing", setupResult.b);
                }

            }

            @Override
            public void b() {
                Log.i("Billing", "Billing connection disconnected");
            }
        });
    }

    /**
     * Returns true only when the "pro" flag is set and the whole days until the saved
     * proTanggalBayar date, taken modulo 365, come out above zero. The refresh that
     * connectAndRestore starts completes later, so this reads the stored values as they were
     * before it.
     */
    public static boolean isProActive(Context context) {
        connectAndRestore(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean sisa = false;
        try {
            Date tanggalSekarang = new Date();
            SimpleDateFormat dateFormat = DateFormats.dateFormat;
            connectAndRestore(context);
            String tanggalBayarStr = PreferenceManager.getDefaultSharedPreferences(context).getString("proTanggalBayar","");
            // A value that fails to parse raises ParseException, which is caught, so sisa stays
            // false and the method returns false regardless of the flag.
            Date tanggalBayar = dateFormat.parse(tanggalBayarStr);

            Long duration  = tanggalBayar.getTime() - tanggalSekarang.getTime() ;
            // toDays truncates toward zero and the count is taken modulo 365 before the test. For
            // example, 10 days ahead gives 10 and true, 400 days gives 35 and true, exactly 365
            // days gives 0 and false, 12 hours gives 0 and false, and a past date gives a negative
            // count and false.
            Long sisaHari = TimeUnit.MILLISECONDS.toDays(duration) % 365;
            if(sisaHari > 0){
                sisa = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return prefs.getBoolean("pro", false) && sisa;

    }

    /**
     * For each state-1 purchase not yet acknowledged it sends the acknowledgement, sets the flag,
     * saves the subscription dates, refreshes VersionActivity and starts SplashActivity; a state-1
     * purchase that is already acknowledged clears the flag instead. Any other state clears the
     * flag, with a payment_on_process toast for state 2, and a nonzero code or a null list clears
     * it as well.
     */
    @Override
    public void a(g_2 billingResult, List<j> list) {
        if (billingResult.a_4 == 0 && list != null) {
            for (j purchase : list) {
                if (purchase.b() == 1) {
                    if (!purchase.d()) {
                        Log.e("Billing", "Billing success");
                        String purchaseToken = purchase.c();
                        // Throwing here leaves the loop, so purchases later in the list are not
                        // handled.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        a acknowledgePurchaseParams =
                                new a();
                        acknowledgePurchaseParams.a = purchaseToken;
                        b acknowledgePurchaseResponseListener = new b() {
                            @Override
                            public void a(g_2 ackResult) {
                                if (ackResult.a_4 == 0) {
                                    Log.e("Billing", "Billing success");
                                }
                            }
                        };
                        billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        // Flag and dates are written before the acknowledgement result arrives;
                        // saveSubscription catches its own errors, so a failure there does not
                        // stop this branch.
                        setProStatus(true);
                        saveSubscription(purchase);
                        // Any exception from VersionActivity.instance or startActivity is printed
                        // and swallowed, and the loop continues with the next purchase.
                        try {
                            VersionActivity.instance.refreshProStatus();
                            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        prefs.putBoolean("pro", false);
                        prefs.apply();
                    }

                } else {
                    if (purchase.b() == 2) {
                        Toast.makeText(context, R.string.payment_on_process, Toast.LENGTH_SHORT).show();
                    }
                    setProStatus(false);
                }
            }
        } else {
            // A nonzero code or a null list clears the flag even if an earlier callback set it.
            setProStatus(false);
        }
    }

    /**
     * Only delegates to updatePrices, so the same three-entry productIds requirement applies.
     */
    public void onProductDetailsReady() {
        updatePrices();
    }

    /**
     * Makes one pass over productDetails per label, writing the a value from the first b.a entry
     * of the first h entry of every product whose c equals productIds 0, 1 or 2. If two products
     * match the same ID the later one wins, and a label with no match keeps its old text. For
     * example, with productIds [X, Y, Z] and details for Z then X, the first pass sets priceText1
     * from X, the second finds no Y and leaves priceText2, and the third sets priceText3 from Z.
     */
    public void updatePrices(){
        for(int i=0 ; i<productDetails.size() ; i++ ){
            String price = String.valueOf(((h_2.b) ((h_2.d_2) productDetails.get(i).h.get(0)).b.a.get(0)).a);
            if(productDetails.get(i).c.equals(productIds.get(0))){
                priceText1.setText(price);
            }
        }
        for(int i=0 ; i<productDetails.size() ; i++ ){
            String price = String.valueOf(((h_2.b) ((h_2.d_2) productDetails.get(i).h.get(0)).b.a.get(0)).a);
            if(productDetails.get(i).c.equals(productIds.get(1))){
                priceText2.setText(price);
            }
        }
        for(int i=0 ; i<productDetails.size() ; i++ ){
            String price = String.valueOf(((h_2.b) ((h_2.d_2) productDetails.get(i).h.get(0)).b.a.get(0)).a);
            if(productDetails.get(i).c.equals(productIds.get(2))){
                priceText3.setText(price);
            }
        }
    }

    /**
     * Builds flow parameters for the product at position, checks them, and, if the client is ready
     * and supports the request, fetches a Bundle within 5000 ms and starts ProxyBillingActivity
     * with its BUY_INTENT. Every outcome ends in billingResult, whose a_4 code picks the toast at
     * the end; with no productDetails only the wait toast appears.
     */
    public void launchPurchaseFlow(Activity activity,int position) {
        // Called first, so launchPurchaseFlow shares updatePrices' need for three productIds.
        updatePrices();
        Toast toast;

        if(productDetails.size()!=0) {
            // Build the flow params for the selected product
            ArrayList paramsList = new ArrayList<>();
            List selectedParams = paramsList;
            // position is not range-checked, so an index outside productDetails throws
            // IndexOutOfBoundsException; only the offer token a of the first h entry is used.
            String offerToken = ((h_2.d_2) productDetails.get(position).h.get(0)).a;
            // Both branches build the same one-entry parameter list; on SDK 30 and above it is an
            // immutable List.of, otherwise it is added to paramsList, which selectedParams already
            // refers to.
            if (Build.VERSION.SDK_INT >= 30) {
                f_2.a.a_2 paramsBuilder = new f_2.a.a_2();
                paramsBuilder.a(productDetails.get(position));
                paramsBuilder.b = offerToken;
                p.P(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                p.P(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                selectedParams = List.of(new f_2.a(paramsBuilder));
            } else {
                f_2.a.a_2 paramsBuilder = new f_2.a.a_2();
                paramsBuilder.a(productDetails.get(position));
                paramsBuilder.b = offerToken;
                p.P(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                p.P(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                paramsList.add(new f_2.a(paramsBuilder));
            }
            // Copying into allParams gives the checks one list whichever branch ran; since it
            // always has one entry here, the type and package-name checks below cannot throw.
            ArrayList allParams = new ArrayList<>(selectedParams);
            boolean hasParams = !allParams.isEmpty();
            if (!hasParams) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            f_2.a firstParams = (f_2.a) allParams.get(0);
            for (int k = 0; k < allParams.size(); k++) {
                f_2.a params = (f_2.a) allParams.get(k);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // Entries after the first must share its d value unless theirs is
                // "play_pass_subs".
                if (k != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            String packageName = firstParams.a.b();
            // Package names are compared only when neither the first nor the current entry has d
            // equal to "play_pass_subs".
            for (f_2.a params : (ArrayList<f_2.a>) allParams) {
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                        && !packageName.equals(params.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            f_2 flowParams = new f_2();
            // a becomes true whenever the first product's b() is non-empty, and that alone makes
            // the request count as having extra params at the support check, so a client whose k
            // is false then returns d0.f.
            flowParams.a = hasParams && !((f_2.a) allParams.get(0)).a.b().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // TextUtils.isEmpty(null) is true, so hasOldPurchase is always 0,
            // hasExternalTransaction always false, and this check never throws.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalTransaction) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // With a null token and b at 0, the update params do not add to the extra-params test
            // at launch.
            f_2.b updateParams = new f_2.b();
            updateParams.a = null;
            updateParams.b = 0;
            flowParams.d = updateParams;
            // f stays empty, so skuList is empty and firstSku null at launch, and the bundle is
            // always built from the product list.
            flowParams.f = new ArrayList<>();
            flowParams.g = false;
            // e is read back as productParamsList when the flow launches.
            flowParams.e = s.n(allParams);

            // Launch the billing flow
            d_2 client = (d_2) billingClient;
            g_2 billingResult;
            // The nested labels route every outcome: break done skips the report at the end, used
            // when the code was already reported or the buy intent started; break report sends
            // billingResult to client.e; break notReady first sets d0.j and then reports it.
            done: {
                report: {
                    notReady: {
                        // A false b() leaves notReady normally, so billingResult becomes d0.j and
                        // is reported.
                        if (client.b()) {
                            ArrayList skuList = new ArrayList<>();
                            skuList.addAll(flowParams.f);
                            s productParamsList = flowParams.e;
                            Iterator skuIterator = skuList.iterator();
                            f.b.a.a.p firstSku = (f.b.a.a.p) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productIterator = productParamsList.iterator();
                            f_2.a firstProduct = (f_2.a) (productIterator.hasNext() ? productIterator.next() : null);
                            if (firstSku != null) {
                                throw null;
                            }
                            h_2 firstDetails = firstProduct.a;
                            String productId = firstDetails.c;
                            String productType = firstDetails.d;
                            checked: {
                                // The first unsupported feature decides the result: "subs" needs
                                // client.h, extra params need client.k, several skus need
                                // client.o, and a non-empty product list needs client.p, failing
                                // with d0.l, d0.f, d0.n or d0.p.
                                if (productType.equals("subs") && !client.h) {
                                    i.j("BillingClient", "Current client doesn't support subscriptions.");
                                    billingResult = d0.l;
                                } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0
                                        && !flowParams.a && !flowParams.g ? 0 : 1) != 0 && !client.k) {
                                    i.j("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    billingResult = d0.f;
                                } else if (skuList.size() > 1 && !client.o) {
                                    i.j("BillingClient", "Current client doesn't support multi-item purchases.");
                                    billingResult = d0.n;
                                } else {
                                    if (productParamsList.isEmpty() || client.p) {
                                        Callable callable;
                                        // With k true a Bundle from i.d is extended with the keys
                                        // below and passed to an f.b.a.a.s; with k false a t is
                                        // built from productId and productType alone.
                                        if (client.k) {
                                            Bundle bundle = i.d(flowParams, client.l, client.q, client.r, client.b);
                                            if (!skuList.isEmpty()) {
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                Iterator remainingSkus = skuList.iterator();
                                                if (remainingSkus.hasNext()) {
                                                    if ((f.b.a.a.p) remainingSkus.next() != null) {
                                                        throw null;
                                                    }
                                                    throw null;
                                                }
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (skuList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                                    if (1 < skuList.size()) {
                                                        if ((f.b.a.a.p) skuList.get(1) != null) {
                                                            throw null;
                                                        }
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                // For each product it collects f_3 and g when
                                                // non-empty and the offer token b always; products
                                                // after the first also fill additionalSkus and
                                                // additionalSkuTypes. With the single product built
                                                // above this yields one offer token, and
                                                // additionalSkus stays empty and is not put.
                                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                                for (int k = 0; k < productParamsList.size(); k++) {
                                                    f_2.a params = (f_2.a) productParamsList.get(k);
                                                    h_2 details = params.a;
                                                    if (!details.f_3.isEmpty()) {
                                                        skuDetailsTokens.add(details.f_3);
                                                    }
                                                    offerIdTokens.add(params.b);
                                                    if (!TextUtils.isEmpty(details.g)) {
                                                        serializedDocIds.add(details.g);
                                                    }
                                                    if (k > 0) {
                                                        additionalSkus.add(((f_2.a) productParamsList.get(k)).a.c);
                                                        additionalSkuTypes.add(((f_2.a) productParamsList.get(k)).a.d);
                                                    }
                                                }
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (!serializedDocIds.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            // SKU_OFFER_ID_TOKEN_LIST is always present on the
                                            // product path, so a client whose m is false stops
                                            // here with d0.o, which break checked then hands to
                                            // the final report.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                                billingResult = d0.o;
                                                break checked;
                                            }
                                            if (firstSku != null) {
                                                throw null;
                                            }
                                            int hasPackageName;
                                            // hasPackageName is 1 only when the first product's
                                            // b() is non-empty, and feeds the version choice
                                            // below.
                                            if (!TextUtils.isEmpty(firstProduct.a.b())) {
                                                bundle.putString("skuPackageName", firstProduct.a.b());
                                                hasPackageName = 1;
                                            } else {
                                                hasPackageName = 0;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            Intent intent = activity.getIntent();
                                            // A null intent is only logged and the launch goes on
                                            // without proxy keys; a PROXY_PACKAGE extra is copied
                                            // along with that package's versionName, or "package
                                            // not found" when PackageManager cannot resolve it.
                                            if (intent == null) {
                                                i.j("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException ex) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // Chooses 17 when p is true and products exist, else
                                            // 15 when n is true and a package name was set, else 9
                                            // when l is true, else 6. Reaching here with products
                                            // already requires p, so the product path always
                                            // yields 17.
                                            int apiVersion = client.p && !productParamsList.isEmpty() ? 17
                                                    : client.n && hasPackageName != 0 ? 15 : client.l ? 9 : 6;
                                            callable = new f.b.a.a.s(client, apiVersion, productId, productType, flowParams, bundle);
                                        } else {
                                            callable = new t(client, productId, productType);
                                        }
                                        // The callable is submitted to h on client.c and its
                                        // Bundle awaited for at most 5000 ms.
                                        Future future = client.h(callable, 5000L, null, client.c);
                                        try {
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = i.b(response, "BillingClient");
                                            String debugMessage = i.g(response, "BillingClient");
                                            // A nonzero response code is wrapped in a new g_2 with
                                            // the Bundle's debug message, reported once through
                                            // client.e, and break done skips the report at the
                                            // end.
                                            if (responseCode != 0) {
                                                i.j("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                billingResult = new g_2();
                                                billingResult.a_4 = responseCode;
                                                billingResult.b = debugMessage;
                                                client.e(billingResult);
                                                break done;
                                            }
                                            // ProxyBillingActivity is given the Bundle's
                                            // BUY_INTENT; after it starts, billingResult becomes
                                            // d0.i and the final report is skipped.
                                            Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT",
                                                    (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            activity.startActivity(buyIntent);
                                        } catch (TimeoutException | CancellationException ex) {
                                            i.k("BillingClient",
                                                    "Time out while launching billing flow. Try to reconnect", ex);
                                            billingResult = d0.k;
                                            break report;
                                        } catch (Exception ex) {
                                            i.k("BillingClient",
                                                    "Exception while launching billing flow. Try to reconnect", ex);
                                            break notReady;
                                        }
                                        billingResult = d0.i;
                                        break done;
                                    }
                                    i.j("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    billingResult = d0.p;
                                }
                            }
                            break report;
                        }
                    }
                    billingResult = d0.j;
                }
                client.e(billingResult);
            }

            // Codes -3 and -1 show payment_failed, 7 and 4 show payment_not_allowed, 3 shows
            // mohon_tunggu_harga_muncul, and any other code, 0 included, returns with no toast.
            int resultCode = billingResult.a_4;
            if (resultCode != -3 && resultCode != -1) {
                if (resultCode != 7) {
                    if (resultCode == 3) {
                        toast = Toast.makeText(context, R.string.mohon_tunggu_harga_muncul, Toast.LENGTH_SHORT);
                    } else {
                        if (resultCode != 4) {
                            return;
                        }
                        toast = Toast.makeText(activity, R.string.payment_not_allowed, Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(activity, R.string.payment_not_allowed, Toast.LENGTH_SHORT);
                }
            } else {
                toast = Toast.makeText(activity, R.string.payment_failed, Toast.LENGTH_SHORT);
            }
        } else {

            // With no product details nothing is launched and only this toast is shown.
            toast = Toast.makeText(context, context.getString(R.string.mohon_tunggu_harga_muncul), Toast.LENGTH_SHORT);

        }
        toast.show();
    }

    /**
     * Saves purchaseTime under proTanggalPembelian, reads it back through getPurchaseTime and adds
     * a period chosen by the first entry of a(): 3 months for "tigabulanpro", 1 year for
     * "tahunanpro" and 1 month for anything else. The end, formatted by DateFormats.dateFormat, is
     * stored as proTanggalBayar, which isProActive later parses with the same format;
     * VersionActivity's type label and remaining days are updated along the way.
     */
    public void saveSubscription(j purchase) {
        Long purchaseTime = purchase.c.optLong("purchaseTime");

        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefs.putLong("proTanggalPembelian",purchaseTime);
        prefs.apply();
        Calendar cal = Calendar.getInstance();
        try {
            if (purchase.a().get(0).equals("tigabulanpro")) {
                VersionActivity.instance.typeText.setText(R.string._3_bulan);
                // Reading the value back right after apply() works because apply updates the
                // in-memory preferences at once; getPurchaseTime also starts another
                // connectAndRestore.
                cal.setTime(new Date(Long.valueOf(getPurchaseTime(context))));
                cal.add(Calendar.MONTH, 3);

            } else {
                if (purchase.a().get(0).equals("tahunanpro")) {
                    cal.setTime(new Date(Long.valueOf(getPurchaseTime(context))));
                    cal.add(Calendar.YEAR, 1);
                    VersionActivity.instance.typeText.setText(R.string.annual);
                } else
                {
                    VersionActivity.instance.typeText.setText(R.string.monthly);
                    cal.setTime(new Date(Long.valueOf(getPurchaseTime(context))));
                    cal.add(Calendar.MONTH, 1);
                }

            }

            String expiredDate = DateFormats.dateFormat.format(cal.getTime());
            SharedPreferences.Editor prefs1 = PreferenceManager.getDefaultSharedPreferences(context).edit();
            prefs1.putString("proTanggalBayar",expiredDate);
            prefs1.apply();
            VersionActivity.instance.showRemainingDays();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Returns the saved purchase time, or 0 when none is stored; each call also starts
     * connectAndRestore, whose result arrives later.
     */
    public static Long getPurchaseTime(Context context) {
        connectAndRestore(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong("proTanggalPembelian",0);
    }
    /**
     * The one place instance methods write the flag; apply() makes it visible to readers at once
     * while the disk write runs in the background.
     */
    public final void setProStatus(boolean status) {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefs.putBoolean("pro", status);
        prefs.apply();
    }
}
