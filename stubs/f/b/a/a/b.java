// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** Acknowledge answer. */
public interface b {
    void a(g_2 result);
}
