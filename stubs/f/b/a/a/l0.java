// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import f.c.b.a.h.j.s;

/** Time-out of a product details query. */
public class l0 implements Runnable {
    final k listener;

    public l0(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(d0.k, s.o());
    }
}
