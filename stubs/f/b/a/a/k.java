// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import java.util.List;

/** Product details answer. */
public interface k {
    void a(g_2 result, List<h_2> details);
}
