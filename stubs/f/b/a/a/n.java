// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import java.util.List;

/** Purchases-updated listener. */
public interface n {
    void a(g_2 result, List<j> purchases);
}
