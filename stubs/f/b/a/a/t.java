// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Launches a purchase. */
public class t implements Callable<Bundle> {
    final d_2 client;
    final String id;

    public t(d_2 client, String id, String type) {
        this.client = client;
        this.id = id;
    }

    @Override
    public Bundle call() {
        // The product type is ignored.
        return client.buy(id);
    }
}
