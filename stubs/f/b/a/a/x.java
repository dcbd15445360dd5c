// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import f.c.b.a.h.j.s;

import java.util.concurrent.Callable;

/** Asks the store for owned purchases. */
public class x implements Callable<Void> {
    final m listener;

    public x(d_2 client, String type, m listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // All owned purchases, whatever the asked type.
        listener.a(d0.i, s.n(d_2.owned));
        return null;
    }
}
