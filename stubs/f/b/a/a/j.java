// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package f.b.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase, made from the store's JSON text: productIds, purchaseState (1 purchased, 2 pending),
 * purchaseToken, acknowledged and purchaseTime.
 */
public class j {
    public final JSONObject c;

    public j(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** Product ids. */
    public List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int index = 0; array != null && index < array.length(); index++) {
            ids.add(array.optString(index));
        }
        return ids;
    }

    /** State: 1 purchased, 2 pending. */
    public int b() {
        // Raw value; the library turns 4 into PENDING (2) and all else into PURCHASED (1).
        return c.optInt("purchaseState");
    }

    /** Token. */
    public String c() {
        return c.optString("purchaseToken", null);
    }

    /** Acknowledged. */
    public boolean d() {
        return c.optBoolean("acknowledged");
    }
}
