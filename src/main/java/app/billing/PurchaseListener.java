/*
 * Turns a purchase result into stored status through a BillingHelper: each state-1 purchase has
 * its purchase time logged, is acknowledged through the helper's billingClient if it is not yet,
 * and then has its subscription dates saved and the "pro" flag set. Any other state clears the
 * flag, with a payment_on_process toast for state 2, and a nonzero code or null list clears it
 * too.
 */
package app.billing;

import android.util.Log;
import android.widget.Toast;

import com.drasato.thermometerconverter.R;

import f.b.a.a.a;
import f.b.a.a.b;
import f.b.a.a.g_2;
import f.b.a.a.j;
import f.b.a.a.m;

import java.text.SimpleDateFormat;
import java.util.List;

public class PurchaseListener implements m {
    public final BillingHelper billing;
    public PurchaseListener(BillingHelper billingHelper) {
        this.billing = billingHelper;
    }
    @Override
    public void a(g_2 billingResult, List<j> list) {

        if (billingResult.a_4 == 0 && list != null) {
            for (j purchase : list) {
                if (purchase.b() == 1) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
                    Log.e("Billing", "Billing success 12 "+dateFormat.format(Long.valueOf(purchase.c.optLong("purchaseTime"))));
                    if (!purchase.d()) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            // Throwing here leaves the loop, so later purchases in the list are
                            // not handled.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        a acknowledgePurchaseParams =
                                new a();
                        acknowledgePurchaseParams.a = purchaseToken;
                        b acknowledgePurchaseResponseListener = new AckListener(billing);
                        billing.billingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                        // The flag is set without waiting for AckListener, which only logs.
                        billing.setProStatus(true);

                    }
                    // Runs for acknowledged and unacknowledged purchases alike, recomputing the
                    // expiry on every callback.
                    billing.saveSubscription(purchase);
                    billing.setProStatus(true);

                } else {
                    if (purchase.b() == 2) {
                        Toast.makeText(billing.context, R.string.payment_on_process, Toast.LENGTH_SHORT).show();
                    }
                    billing.setProStatus(false);
                }
            }
        } else {
            billing.setProStatus(false);
        }
    }

}
