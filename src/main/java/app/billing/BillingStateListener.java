/*
 * Handles callbacks from the billing client on behalf of the owner BillingHelper, which holds the
 * client and the product ids and receives the product details. When a() gets a result whose a_4 is
 * 0, it first asks for existing "subs" purchases through a PurchaseListener. It then builds a
 * single-type request for owner.productIds and hands it to the client together with a
 * ProductDetailsListener. If the client cannot take that request, owner may instead get an empty
 * product list followed by onProductDetailsReady. b() only logs a disconnect message, and the
 * class keeps no state beyond owner.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import f.b.a.a.d0;
import f.b.a.a.g_2;
import f.b.a.a.h_2;
import f.b.a.a.k0;
import f.b.a.a.l0;
import f.b.a.a.o;
import f.b.a.a.u;
import f.b.a.a.x;
import f.c.b.a.h.j.i;
import f.c.b.a.h.j.s;

import java.util.ArrayList;
import java.util.HashSet;

public class BillingStateListener implements f.b.a.a.e_2 {
    /**
     * BillingHelper that supplies billingClient and productIds and takes productDetails; both
     * listeners built below are given it as well.
     */
    public final BillingHelper owner;
    
    public BillingStateListener(BillingHelper owner) {
        this.owner = owner;
    }
    @Override
    public void b() {
        Log.i("Billing", "Billing connection disconnected");
    }
    
    @Override
    public void a(g_2 billingResult) {
        // A non-zero a_4 skips both queries and only logs the result's b text as an error.
        if(billingResult.a_4 == 0) {
            Log.d("Billing", "Billing response OK");
            final f.b.a.a.c billingClient = owner.billingClient;
            // Purchases are queried before product details, on the same client. A not-ready client
            // here does not stop the product request below.
            queryPurchases(billingClient);
            
            ArrayList<o.b> productList = new ArrayList<>();
            // Each id becomes an entry of type "subs". A null id throws at once, and an empty
            // productIds list makes the next check throw, so a() only goes on with at least one
            // non-null id.
            for (int index = 0; index < owner.productIds.size(); index++) {
                o.b.a productBuilder = new o.b.a();
                String productId = productBuilder.a = owner.productIds.get(index);
                productBuilder.b = "subs";
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                productList.add(new o.b(productBuilder));
            }
            o.a paramsBuilder = new o.a();
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Gathers the distinct types other than "play_pass_subs"; a mix of two or more types
            // throws.
            HashSet<String> productTypes = new HashSet<>();
            for (o.b product : productList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = s.n(productList);
            o params = new o(paramsBuilder);
            ProductDetailsListener detailsListener = new ProductDetailsListener(owner);
            // The cast expects owner.billingClient to be a d_2; any other subtype of c fails here
            // with ClassCastException.
            f.b.a.a.d_2 client = (f.b.a.a.d_2) billingClient;
            ArrayList<h_2> productDetails;
            // There are three outcomes: b() false, p false, or the request handed to h with
            // 30000L. The first two, and an h that returns null, lead to an empty productDetails
            // list, which is delivered only when the chosen result's a_4 is 0. Otherwise a()
            // returns and owner is left untouched.
            if (!client.b()) {
                g_2 notReady = d0.j;
                productDetails = new ArrayList<>();
                if (notReady.a_4 != 0) {
                    return;
                }
            } else if (!client.p) {
                i.j("BillingClient", "Querying product details is not supported.");
                g_2 unsupported = d0.p;
                productDetails = new ArrayList<>();
                if (unsupported.a_4 != 0) {
                    return;
                }
            } else {
                // A non-null return from h ends a() here, so the lines below do not run; k0 and l0
                // were both given detailsListener.
                if (client.h(new k0(client, params, detailsListener), 30000L, new l0(detailsListener), client.d()) != null) {
                    return;
                }
                g_2 failure = client.f();
                productDetails = new ArrayList<>();
                if (failure.a_4 != 0) {
                    return;
                }
            }
            // productDetails is set before onProductDetailsReady is called, so that call sees the
            // new empty list.
            BillingHelper helper = detailsListener.owner;
            helper.productDetails = productDetails;
            helper.onProductDetailsReady();
        } else {
            Log.e("Billing", billingResult.b);
        }
    }
    
    
    /**
     * Asks the client for "subs" purchases. Each path that does not hand the request to h reports
     * to purchaseListener at once with a result and s.o().
     */
    private void queryPurchases(f.b.a.a.c billingClient) {
        // Only logs; the not-ready case is handled again below by reporting d0.j to the listener.
        if (!billingClient.b()) {
            Log.e("Billing", "queryPurchases: BillingClient is not ready");
        }
        PurchaseListener purchaseListener = new PurchaseListener(owner);
        f.b.a.a.d_2 client = (f.b.a.a.d_2) billingClient;
        g_2 result;
        if (!client.b()) {
            result = d0.j;
            purchaseListener.a(result, s.o());
        } else if (TextUtils.isEmpty("subs")) {
            i.j("BillingClient", "Please provide a valid product type.");
            result = d0.e;
            purchaseListener.a(result, s.o());
        } else if (client.h(new x(client, "subs", purchaseListener), 30000L, new u(purchaseListener), client.d()) == null) {
            result = client.f();
            purchaseListener.a(result, s.o());
        }
    }
    
    
}
