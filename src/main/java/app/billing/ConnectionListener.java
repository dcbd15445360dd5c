/*
 * Implements i and keeps the BillingHelper it is given, adding no behaviour of its own.
 */
package app.billing;

import f.b.a.a.i;

public class ConnectionListener implements i {

    public final BillingHelper helper;
    public ConnectionListener(BillingHelper billingHelper) {
        this.helper = billingHelper;
    }
}
