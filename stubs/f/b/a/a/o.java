// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import f.c.b.a.h.j.s;

/** A product details query. */
public class o {
    public final s<o.b> a;

    public o(o.a builder) {
        this.a = builder.a;
    }

    /** Builder of the query. */
    public static class a {
        public s<o.b> a;
    }

    /** A product asked for: id and type. */
    public static class b {
        public final String a;
        public final String b;

        public b(o.b.a builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder of a product. */
        public static class a {
            public String a;
            public String b;
        }
    }
}
