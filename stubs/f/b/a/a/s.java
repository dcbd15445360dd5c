// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Launches a purchase with extra parameters. */
public class s implements Callable<Bundle> {
    final d_2 client;
    final String id;

    public s(d_2 client, int apiVersion, String id, String type, f_2 params, Bundle extras) {
        this.client = client;
        this.id = id;
    }

    @Override
    public Bundle call() {
        // Type, parameters and extras are ignored.
        return client.buy(id);
    }
}
