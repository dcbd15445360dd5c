// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** The billing client. */
public abstract class c {
    /** Acknowledges a purchase. */
    public abstract void a(a params, b listener);

    /** Whether the client is connected. */
    public abstract boolean b();

    /** Connects, then reports to the listener. */
    public abstract void c(e_2 listener);
}
