// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The client and the store behind it: three subscriptions in product-id order, no owned purchase
 * unless a test adds one, and a purchase screen that answers unpaid.
 */
public class d_2 extends c {
    /** Product id to price text, kept in product-id order. */
    public static final Map<String, String> catalog = new TreeMap<>();
    /** Purchases that the store reports as owned: none, unless a test adds one. */
    public static final List<j> owned = new ArrayList<>();
    /** The client that opened the purchase screen last. */
    public static d_2 launching;

    static {
        catalog.put("bulananpro", "$0.99");
        catalog.put("tigabulanpro", "$2.49");
        catalog.put("tahunanpro", "$8.99");
    }

    public final Context e;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final String b = "stand-in";
    public boolean h = true, k = true, l = true, m = true, n = true, o = true, p = true, q, r;
    final n purchasesUpdated;
    boolean ready;

    public d_2(boolean pendingPurchases, Context context, n purchasesUpdated) {
        this.e = context;
        this.purchasesUpdated = purchasesUpdated;
    }

    @Override
    public boolean b() {
        return ready;
    }

    @Override
    public void c(e_2 listener) {
        // Connects at once and synchronously; the library binds to the store service and reports
        // later.
        ready = true;
        listener.a(d0.i);
    }

    /** Acknowledges the owned purchase with the token. */
    @Override
    public void a(a params, b listener) {
        try {
            for (j purchase : owned) {
                if (params.a.equals(purchase.c())) {
                    purchase.c.put("acknowledged", true);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.a(d0.i);
    }

    public Handler d() {
        return c;
    }

    /** Hands a result to the purchases-updated listener. */
    public g_2 e(g_2 result) {
        purchasesUpdated.a(result, null);
        return result;
    }

    /** The result when a call could not be queued. */
    public g_2 f() {
        return d0.j;
    }

    /** Runs the work on the calling thread and returns it finished. */
    public <T> Future<T> h(Callable<T> work, long timeoutMs, Runnable onTimeout, Handler handler) {
        // The timeout, onTimeout and handler are ignored, so no time-out result is ever sent; the
        // library runs the work on a background thread.
        FutureTask<T> task = new FutureTask<>(work);
        task.run();
        return task;
    }

    /** The answer to a purchase launch: OK and the intent of the purchase screen for the product. */
    Bundle buy(String productId) {
        launching = this;
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0,
                new Intent(e, ProxyBillingActivity.class).putExtra("productId", productId),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return response;
    }
}
