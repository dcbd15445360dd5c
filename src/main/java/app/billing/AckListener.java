/*
 * Logs a message when the acknowledgement result's a_4 code is 0; the helper passed to the
 * constructor is not kept.
 */
package app.billing;

import android.util.Log;

import f.b.a.a.b;
import f.b.a.a.g_2;

public class AckListener implements b {
    public AckListener(BillingHelper billingHelper) {
    }

    @Override
    public void a(g_2 billingResult) {
        if (billingResult.a_4 == 0) {
            Log.e("Billing", "Billing success");
        }
    }
}
