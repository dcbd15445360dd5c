/*
 * Hands a product-details answer back to its BillingHelper. When a_4 of the result is 0, the list
 * goes into productDetails before onProductDetailsReady runs, so that callback already sees the
 * new list.
 */
package app.billing;

import f.b.a.a.g_2;
import f.b.a.a.h_2;
import f.b.a.a.k;

import java.util.List;

public class ProductDetailsListener implements k {
    public final BillingHelper owner;

    public ProductDetailsListener(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a(g_2 billingResult, List<h_2> list) {
        // Only an OK answer replaces the stored details and shows the prices.
        if (billingResult.a_4 == 0) {
            owner.productDetails = list;
            owner.onProductDetailsReady();
        }
    }
}
