// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

/** Time-out of a history query: its listener has nothing to answer. */
public class m0 implements Runnable {
    public m0(l listener) {
    }

    @Override
    public void run() {
    }
}
