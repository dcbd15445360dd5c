// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** A billing result: response code and debug message. */
public class g_2 {
    public int a_4;
    public String b;
}
