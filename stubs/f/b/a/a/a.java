// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** Acknowledge parameters. */
public class a {
    public String a;
}
