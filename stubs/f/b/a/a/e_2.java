// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** Connection state listener. */
public interface e_2 {
    void a(g_2 result);

    void b();
}
