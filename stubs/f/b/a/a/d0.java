// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** Ready-made results. */
public final class d0 {
    public static final g_2 i = make(0, "OK");
    public static final g_2 j = make(-1, "Service not connected");
    public static final g_2 k = make(-3, "Timed out");
    public static final g_2 e = make(5, "Invalid product type");
    public static final g_2 f = make(-2, "Feature not supported");
    public static final g_2 l = f;
    public static final g_2 n = f;
    public static final g_2 o = f;
    public static final g_2 p = f;

    static g_2 make(int code, String message) {
        g_2 result = new g_2();
        result.a_4 = code;
        result.b = message;
        return result;
    }
}
