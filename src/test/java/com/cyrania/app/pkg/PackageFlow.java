package com.cyrania.app.pkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.view.activity.InvoiceActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderConfrimActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.SelectCouponActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageSelectDateActivity;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.mvp.model.IPayService;
import com.cyrania.app.mvp.presenter.GetUserInfoPresenter;
import com.cyrania.app.mvp.presenter.PayPresenter;
import com.cyrania.app.myset.model.IMyHotelOrderView;
import com.cyrania.app.myset.pressenter.MyOrderPressenter;
import com.cyrania.app.util.SharedUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support of the package area: a signed-in user with a pay password, and the screens of the booking flow. */
final class PackageFlow {
    static final String PAY_PWD = "246810";

    private PackageFlow() {
    }

    /** Signs a fresh user in, sets the pay password as the pay pop-up does (PayPresenter.setPayPassword). */
    static LoginEntity signInWithPayPassword() {
        AppHarness.api();
        SignIn.signIn();
        final boolean[] done = new boolean[1];
        new PayPresenter(callback(IPayService.class, (m, arg) -> done[0] |= "setPayPasswordSuccess".equals(m)))
                .setPayPassword(RuntimeEnvironment.getApplication(), TUrl.USER,
                        params("a", "setPayPwd", "sessionid", user().getSessionid(), "payPassword", PAY_PWD));
        waitFor(() -> done[0], "the pay password is set");
        assertEquals("1", reloadUser().getIs_pay_password());
        return user();
    }

    /**
     * Reloads and stores the user, as the main screen does on "tagUpdateUserInfo", and returns this reply's user (a
     * reload the main screen started earlier may store its older reply after it).
     */
    static LoginEntity reloadUser() {
        final LoginEntity[] reply = new LoginEntity[1];
        new GetUserInfoPresenter(callback(IGetUserInfo.class, (m, arg) -> reply[0] = "getUserInfoSuccess".equals(m) ? (LoginEntity) arg : reply[0]))
                .postShowToast(RuntimeEnvironment.getApplication(), TUrl.USER_V2, "",
                        params("a", "userinfo", "sessionid", user().getSessionid()), null);
        waitFor(() -> reply[0] != null, "the user is reloaded");
        return reply[0];
    }

    static LoginEntity user() {
        return JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    /** A callback of the interface that hands each call (method name, first argument) to calls. */
    @SuppressWarnings("unchecked")
    static <T> T callback(Class<T> type, BiConsumer<String, Object> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return "equals".equals(m.getName()) ? proxy == args[0] : "hashCode".equals(m.getName()) ? 0 : type.getName();
            }
            calls.accept(m.getName(), args == null ? null : args[0]);
            return null;
        });
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    static Intent intent(Class<?> type, String name, Bundle b) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        return b == null ? i : i.putExtra(name, b);
    }

    static Bundle bundle(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity the given one started last, of this type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " starts " + type.getSimpleName(), started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** On the order confirm screen: opens the coupon list and takes the first coupon that fits. */
    static void pickFirstCoupon(PackageOrderConfrimActivity order) {
        order.findViewById(R.id.coupon_linear).performClick();
        SelectCouponActivity coupons = next(order, SelectCouponActivity.class);
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.coupon_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, "the coupons that fit arrive");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        giveBack(order, coupons);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void giveBack(Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    static void waitFor(Callable<Boolean> condition, String what) {
        assertTrue("timed out waiting until " + what, AppHarness.runUntil(condition, 10000));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> visible(Activity a) {
        return AppHarness.visibleTexts(a.getWindow().getDecorView());
    }

    /** Taps a view and lets the main looper run, as between two taps of a person. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The last toast's text, or "" when none was shown. */
    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Types all digits of a password into a GridPasswordView, as a person does. */
    static void typePassword(Activity a, int id, String pwd) {
        first((ViewGroup) a.findViewById(id), EditText.class).setText(pwd);
    }

    static <V extends View> V first(ViewGroup root, Class<V> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View c = root.getChildAt(i);
            V v = type.isInstance(c) ? type.cast(c) : c instanceof ViewGroup ? first((ViewGroup) c, type) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static void waitForCalendar(final Activity a) {
        waitFor(() -> first((ViewGroup) a.findViewById(R.id.calendarView), GridView.class) != null, "the calendar arrives");
    }

    /**
     * Taps the first open (enabled) day of the price calendar, whose first page is its first month with prices. The
     * day's row is scrolled into view first: the grid lays out only the rows that fit, and which row the first open
     * day falls in depends on today's date.
     */
    static String tapFirstOpenDay(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        final GridView grid = first((ViewGroup) a.findViewById(R.id.calendarView), GridView.class);
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            if (grid.getAdapter().getView(p, null, grid).isEnabled()) {
                final int position = p;
                grid.setSelection(position);
                waitFor(() -> position <= grid.getLastVisiblePosition(), "the day shows");
                View day = grid.getChildAt(position - grid.getFirstVisiblePosition());
                grid.performItemClick(day, p, p);
                return ((TextView) day.findViewById(R.id.price_tv)).getText().toString();
            }
        }
        throw new AssertionError("the calendar shows no open day");
    }

    /** On the pay type screen: the preselected balance (third null), or "1" Alipay, "4" WeChat, "7" UnionPay. */
    static void choosePayType(Activity order, String third) {
        order.findViewById(R.id.pay_type_linear).performClick();
        final SelectPayTypeActivity select = next(order, SelectPayTypeActivity.class);
        final RecyclerView balances = (RecyclerView) select.findViewById(R.id.balance_list);
        waitFor(() -> balances.getAdapter().getItemCount() > 0, "the pay types are loaded");
        if (third != null) {
            select.findViewById("1".equals(third) ? R.id.alipay_linear : "4".equals(third) ? R.id.wxpay_linear : R.id.union_linear).performClick();
        }
        select.findViewById(R.id.btn_confirm).performClick();
        giveBack(order, select);
    }

    /** Opens the order's invoice screen, fills an ordinary invoice to this address and recipient and confirms it. */
    static InvoiceActivity fillOrdinaryInvoice(Activity order, String address, String recipient) {
        order.findViewById(R.id.invoice_linear).performClick();
        InvoiceActivity invoice = next(order, InvoiceActivity.class);
        tap(invoice, R.id.ordinary_invoice);
        type(invoice, R.id.edit_shipping_address, address);
        type(invoice, R.id.edit_recipient, recipient);
        type(invoice, R.id.edit_contact_number, "13800000000");
        tap(invoice, R.id.confirm_btn);
        return invoice;
    }

    /** Package 2's date screen as its details' book button opens it, its price calendar arrived. */
    static PackageSelectDateActivity openPackage2Dates() {
        PackageSelectDateActivity date = open(PackageSelectDateActivity.class,
                intent(PackageSelectDateActivity.class, "package_detial", bundle("package_id", "2")));
        waitForCalendar(date);
        return date;
    }

    /** Books package 2 for one, travellers later, paid as choosePayType picks; returns the confirm screen. */
    static PackageOrderConfrimActivity placeOrder(String third) {
        PackageSelectDateActivity date = openPackage2Dates();
        tapFirstOpenDay(date);
        date.findViewById(R.id.order_btn).performClick();
        final PackageOrderConfrimActivity order = next(date, PackageOrderConfrimActivity.class);
        type(order, R.id.username_txt, "张三");
        order.findViewById(R.id.later_select_img).performClick();
        choosePayType(order, third);
        order.findViewById(R.id.create_order_txt).performClick();
        waitFor(() -> orderId(order) != null, "the order is placed");
        return order;
    }

    /** The id of the order a pay screen holds (BasePayActivity.mOrderId). */
    static String orderId(Activity payScreen) {
        try {
            java.lang.reflect.Field f = BasePayActivity.class.getDeclaredField("mOrderId");
            f.setAccessible(true);
            return (String) f.get(payScreen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's holiday orders of this status ("" all), asked for as MyOrderHotelFragment asks. */
    @SuppressWarnings("unchecked")
    static List<OrderListItemEntity> listOrders(String status) {
        final Object[] got = new Object[1];
        Map<String, String> p = params("a", "orderList", "begin", "0", "limit", "10", "sessionid", user().getSessionid());
        if (!status.isEmpty()) {
            p.put("status", status);
        }
        new MyOrderPressenter(callback(IMyHotelOrderView.class, (m, arg) -> {
            if ("success".equals(m) || "error".equals(m)) {
                got[0] = arg;
            }
        })).getData(RuntimeEnvironment.getApplication(), TUrl.ORDERS_V2, "", p, null);
        waitFor(() -> got[0] != null, "the orders are listed");
        assertTrue("the orders are listed: " + got[0], got[0] instanceof List);
        return (List<OrderListItemEntity>) got[0];
    }

    /** The listed order with this id, or null. */
    static OrderListItemEntity find(List<OrderListItemEntity> orders, String id) {
        for (OrderListItemEntity o : orders) {
            if (id.equals(o.getOrderid())) {
                return o;
            }
        }
        return null;
    }
}
