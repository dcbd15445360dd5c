// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.c.b.a.h.j;

import android.os.Bundle;
import android.util.Log;

import f.b.a.a.f_2;

/** Reads store answers and logs. */
public final class i {
    /** The response code of an answer. */
    public static int b(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The debug message of an answer. */
    public static String g(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void j(String tag, String message) {
        Log.w(tag, message);
    }

    public static void k(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The extra parameters of a purchase flow. */
    public static Bundle d(f_2 params, boolean a, boolean b, boolean c, String version) {
        // Always empty; the library fills it from the flow parameters.
        return new Bundle();
    }
}
