// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import java.util.ArrayList;
import java.util.List;

/** Product details with one offer and its price text. */
public class h_2 {
    public final String c;
    public final String d;
    public String f_3 = "";
    public String g = "";
    public final List<h_2.d_2> h = new ArrayList<>();
    final String packageName;

    public h_2(String id, String type, String price, String packageName) {
        this.c = id;
        this.d = type;
        this.packageName = packageName;
        h_2.b phase = new h_2.b();
        phase.a = price;
        h_2.d_2 offer = new h_2.d_2();
        offer.a = "offer-" + id;
        offer.b = new h_2.c();
        offer.b.a.add(phase);
        h.add(offer);
    }

    /** Package name. */
    public String b() {
        return packageName;
    }

    /** An offer: its token and pricing. */
    public static class d_2 {
        public String a;
        public h_2.c b;
    }

    /** Pricing phases. */
    public static class c {
        public final List<h_2.b> a = new ArrayList<>();
    }

    /** A pricing phase: the formatted price. */
    public static class b {
        public String a;
    }
}
