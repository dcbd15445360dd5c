// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import f.c.b.a.h.j.s;

/** Time-out of an owned purchases query. */
public class u implements Runnable {
    final m listener;

    public u(m listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(d0.k, s.o());
    }
}
