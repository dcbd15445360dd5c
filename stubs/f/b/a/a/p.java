// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** An old product type; nothing makes one. */
public class p {
}
