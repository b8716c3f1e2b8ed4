/*
 * Part of the stand-in for the app's API server (see ApiStandIn): the shop's own side of a store
 * order, which no screen of the app does and which tests (or a person running the stand-in) call
 * directly. Not the real server.
 */
package apistub;

import com.alibaba.fastjson.JSONObject;

public final class Merchant {

    private Merchant() {
    }

    /** Ships a paid store order (status 1 → 2), giving it a carrier and tracking number; false when it can't be shipped. */
    public static boolean ship(ApiStandIn s, String orderId) {
        synchronized (s) {
            JSONObject o = s.orders.get(orderId);
            if (o == null || !"product".equals(o.getString("kind")) || !"1".equals(o.getString("status"))) {
                return false;
            }
            o.put("status", "2");
            o.put("shipped_at", ApiStandIn.now());
            o.put("logistic_company", "示例快递");
            o.put("logistic_code", "SF" + o.getString("id"));
            return true;
        }
    }
}
