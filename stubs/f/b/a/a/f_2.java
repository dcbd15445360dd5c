// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import f.c.b.a.h.j.s;

import java.util.List;

/** Billing flow parameters. */
public class f_2 {
    public boolean a;
    public boolean g;
    public String b;
    public String c;
    public f_2.b d;
    public s e;
    public List<p> f;

    /** A product to buy with its offer token. */
    public static class a {
        public final h_2 a;
        public final String b;

        public a(f_2.a.a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder of a product to buy. */
        public static class a_2 {
            public h_2 a;
            public String b;

            public void a(h_2 details) {
                this.a = details;
            }
        }
    }

    /** Subscription update parameters. */
    public static class b {
        public String a;
        public int b;
    }
}
