package com.cyrania.app.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.util.SharedUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Test support of the shop area: asks the API stand-in directly, as the signed-in app user, to set up or check state. */
final class Stand {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Stand() {
    }

    /** Posts {@code a=action} and the key/value pairs to /file with the app's session; returns the whole reply. */
    static JSONObject post(String file, String action, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder().add("a", action);
        String session = SharedUtil.getString("sessionid");
        if (session != null) {
            form.add("sessionid", session);
        }
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(AppHarness.api().baseUrl() + "/" + file).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The "data" of a reply that must succeed. */
    static JSONObject data(String file, String action, String... keyValues) {
        JSONObject reply = post(file, action, keyValues);
        if (!"1".equals(reply.getString("status"))) {
            throw new AssertionError(action + " failed: " + reply);
        }
        return reply.getJSONObject("data");
    }

    /** Buys and pays (by balance) cards for the signed-in user, so that they are in the user's inventory. */
    static void ownCards(int count) {
        data("user.php", "setPayPwd", "payPassword", "123456");
        String order = data("v3/order.php", "create", "num", String.valueOf(count), "type", "1").getString("orderno");
        post("v2/pay.php", "balancePay", "orderId", order, "payPassword", "123456");
    }

    /** The signed-in user's default address, 林一 at 海棠湾1号. */
    static void address() {
        data("address.php", "add", "name", "林一", "phone", "13700000001", "provinceCode", "460000",
                "cityCode", "460200", "areaCode", "460202", "address", "海棠湾1号", "isDefault", "1");
    }

    /** A store order of one piece of a spec for the signed-in user (who has a default address); paid by balance when asked. */
    static String storeOrder(String specId, boolean paid) {
        String address = data("address.php", "getDefault").getString("id");
        String id = data("v2/goods.php", "goodsOrder", "goods", "[{\"pid\":\"" + specId + "\",\"num\":\"1\"}]",
                "addressId", address, "fromCart", "0").getString("orderId");
        if (paid) {
            data("user.php", "setPayPwd", "payPassword", "123456");
            post("v2/pay.php", "balancePay", "orderId", id, "payPassword", "123456");
        }
        return id;
    }
}
