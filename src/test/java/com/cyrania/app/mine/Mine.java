package com.cyrania.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.util.SharedUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.*;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the mine area: a signed-in user, orders placed on the stand-in, screens and lists. */
final class Mine {
    private Mine() {
    }

    /** Signs a fresh user in through the app's screens; returns the user the app stored. */
    static LoginEntity signIn() {
        AppHarness.api();
        SignIn.signIn();
        return JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    /** Posts a form to the stand-in ("key", "value", ...); returns the whole reply. */
    static JSONObject post(String file, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(AppHarness.api().baseUrl() + "/" + file).post(form.build()).build();
        try (Response reply = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(reply.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of a reply that must succeed. */
    static Object ok(JSONObject reply) {
        if (!"1".equals(reply.getString("status"))) {
            throw new AssertionError("stand-in refused: " + reply);
        }
        return reply.get("data");
    }

    /** An unpaid hotel order (one night from tomorrow); returns its id. */
    static String hotelOrder(String sid) {
        return (String) ok(post("hotel.php", "a", "orderHotel", "sessionid", sid, "hotel_id", "1", "room_id", "1"));
    }

    /** An unpaid store order of one spec, sent to a new address; returns its id. */
    static String storeOrder(String sid) {
        JSONObject address = (JSONObject) ok(post("address.php", "a", "add", "sessionid", sid, "name", "旅行者",
                "phone", "13700000000", "address", "海边路1号", "provinceCode", "460000", "cityCode", "460100", "areaCode", "460106"));
        return ((JSONObject) ok(post("goods.php", "a", "goodsOrder", "sessionid", sid, "addressId", address.getString("id"),
                "goods", "[{\"pid\":\"11\",\"num\":1}]"))).getString("orderId");
    }

    /** Pays an order from the balance, with pay password 123456. */
    static void payFromBalance(String sid, String orderId) {
        ok(post("user.php", "a", "setPayPwd", "sessionid", sid, "payPassword", "123456"));
        ok(post("pay.php", "a", "balancePay", "sessionid", sid, "orderId", orderId, "payPassword", "123456"));
    }

    /** The shown rows of a list, once laid out. */
    static List<View> rows(RecyclerView list) {
        AppHarness.settle(200);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The list with this id under an activity or a view, once it shows at least n rows. */
    static RecyclerView list(Object root, int id, int n) {
        RecyclerView list = (RecyclerView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id));
        waitFor(() -> rows(list).size() >= n, n + " rows are listed");
        return list;
    }

    /** The shown row whose texts include this text. */
    static View row(RecyclerView list, String text) {
        for (View v : rows(list)) {
            if (AppHarness.visibleTexts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** An intent with a bundle extra, as IntentUtils.startActivity builds it. */
    static Intent intent(Class<? extends Activity> type, String bundleName, Bundle bundle) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        return bundle == null ? i : i.putExtra(bundleName, bundle);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? intent(type, null, null) : intent).setup().get();
    }

    /** Opens the activity that this one started last. */
    static Activity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(Callable<Boolean> condition, String what) {
        if (!AppHarness.runUntil(condition, 10000)) {
            throw new AssertionError("timed out waiting until " + what);
        }
    }
}
