// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.c.b.a.e.n;

/** Argument checks. */
public final class p {
    /** The value, or a NullPointerException with the message when it is null. */
    public static <T> T P(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
