// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import java.util.concurrent.Callable;

/** Asks for the purchase history; the store keeps none. */
public class y implements Callable<Void> {
    public y(d_2 client, String type, l listener) {
    }

    @Override
    public Void call() {
        // The listener is never called.
        return null;
    }
}
