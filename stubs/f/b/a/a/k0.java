// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Asks the store for product details. */
public class k0 implements Callable<Void> {
    final d_2 client;
    final o query;
    final k listener;

    public k0(d_2 client, o query, k listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<h_2> details = new ArrayList<>();
        // Answers from the fixed catalog only; ids missing from it are dropped, not looked up.
        for (Map.Entry<String, String> product : d_2.catalog.entrySet()) {
            for (o.b asked : query.a) {
                if (asked.a.equals(product.getKey())) {
                    details.add(new h_2(asked.a, asked.b, product.getValue(), client.e.getPackageName()));
                }
            }
        }
        listener.a(d0.i, details);
        return null;
    }
}
