package com.cyrania.app.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.InsiderInfoActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.PreHotelOrderActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.SelectInsiderActivity;
import com.cyrania.app.hotel_package.hotel.view.widget.HotelCalendarView;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.mvp.presenter.GetUserInfoPresenter;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.calendar.CommonCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Callable;

import okhttp3.*;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the hotel and course area: screens driven as a person does, dates, the stand-in. */
public final class Hotels {
    static final String PAY_PWD = "135790";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Hotels() {
    }

    /** Local midnight of today + days, in seconds, as the screens send dates. */
    static String dayAfter(int days) {
        Calendar c = day(days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return String.valueOf(c.getTimeInMillis() / 1000);
    }

    /** Today + days as the screens show it ("MM月dd日", "yyyy-MM-dd"...). */
    static String dayText(int days, String format) {
        return new SimpleDateFormat(format).format(day(days).getTime());
    }

    private static Calendar day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    private static String session() {
        return JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class).getSessionid();
    }

    /** Posts a form to the stand-in as the signed-in user; returns the whole reply. */
    static JSONObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder().add("sessionid", session());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(AppHarness.api().baseUrl() + path).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An unpaid one-night order of the signed-in user, from tomorrow; returns its id. */
    static String hotelOrder(String hotelId, String roomId) {
        return post("/v3/hotel.php", "a", "orderHotel", "hotel_id", hotelId, "room_id", roomId,
                "start_time", dayAfter(1), "end_time", dayAfter(2), "room_number", "1").getString("data");
    }

    /** An unpaid course order of the signed-in user for one, in three days; returns its id. */
    static String courseOrder(String courseId) {
        return post("/course.php", "a", "courseOrder", "course_id", courseId, "people", "1",
                "dateday", dayAfter(3)).getJSONObject("data").getString("order_id");
    }

    /** Signs a fresh user in, sets its pay password and reloads the stored user as the app does after a change. */
    static void signInToPay() {
        AppHarness.api();
        SignIn.signIn();
        if (!"1".equals(post("/user.php", "a", "setPayPwd", "payPassword", PAY_PWD).getString("status"))) {
            throw new AssertionError("the pay password is set");
        }
        final boolean[] done = new boolean[1];
        Map<String, String> p = new HashMap<>();
        p.put("a", "userinfo");
        p.put("sessionid", session());
        new GetUserInfoPresenter(new IGetUserInfo() {
            public void getUserInfoSuccess(LoginEntity user) {
                done[0] = true;
            }

            public void getUserInfoFailed(String msg) {
            }
        }).postShowToast(RuntimeEnvironment.getApplication(), TUrl.USER_V2, "", p, null);
        waitFor(() -> done[0], "the user is reloaded");
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The hotel pre-order screen for one night from tomorrow, as the details screens open it. */
    static Intent preOrder(String hotelId, String roomId) {
        return intent(PreHotelOrderActivity.class).putExtra("pre_hotel_order",
                bundle("hotel_id", hotelId, "room_id", roomId, "start_time", dayAfter(1), "end_time", dayAfter(2)));
    }

    /** A bundle of key, value pairs (String, int, boolean or Serializable values). */
    static Bundle bundle(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Integer) {
                b.putInt((String) kv[i], (Integer) v);
            } else if (v instanceof Boolean) {
                b.putBoolean((String) kv[i], (Boolean) v);
            } else if (v instanceof String) {
                b.putString((String) kv[i], (String) v);
            } else {
                b.putSerializable((String) kv[i], (Serializable) v);
            }
        }
        return b;
    }

    /** Opens the activity as the system would and lets its first replies arrive. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.settle(300);
        return a;
    }

    /** Opens the activity the given one started last, which must be of this type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " opens " + type.getSimpleName() + ", got " + started);
        }
        return open(type, started);
    }

    /** Hands the finished activity's result back to its caller, as the system does. */
    static void returnResult(Activity caller, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " is still open");
        }
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHarness.settle(300);
    }

    static void waitFor(Callable<Boolean> condition, String what) {
        if (!AppHarness.runUntil(condition, 10000)) {
            throw new AssertionError("timed out waiting until " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** Waits until the list shows at least n rows, then taps row i. */
    static void tapRow(final RecyclerView list, int n, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n
                && list.findViewHolderForAdapterPosition(i) != null, "the list shows " + n + " rows");
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the confirm button of the pop-up shown last, once it shows. */
    static void confirmPopup(int buttonId) {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing(), "the pop-up shows");
        latestPopup().getContentView().findViewById(buttonId).performClick();
    }

    /** Taps today + days in the hotel details calendar (its first page is this month), scrolling its month grid to it. */
    @SuppressWarnings("unchecked")
    static void tapDay(HotelCalendarView calendar, int days) {
        Calendar now = Calendar.getInstance();
        Calendar day = day(days);
        int page = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        GridView grid = ((SparseArray<GridView>) field(calendar, HotelCalendarView.class, "mViewMap")).get(page);
        int blanks = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 0).get(Calendar.DAY_OF_WEEK) % 7;
        int position = blanks + day.get(Calendar.DAY_OF_MONTH) - 1;
        grid.setSelection(position);
        waitFor(() -> position <= grid.getLastVisiblePosition(), "the day shows");
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, 0);
    }

    /** Taps today + days in a CommonCalendarView (course dates), scrolling its month grid to it. */
    @SuppressWarnings("unchecked")
    static void tapCalendarDay(CommonCalendarView calendar, int days) {
        Calendar day = day(days);
        SparseArray<GridView> grids = (SparseArray<GridView>) field(calendar, CommonCalendarView.class, "mViewMap");
        for (int i = 0; i < grids.size(); i++) {
            GridView grid = grids.valueAt(i);
            Object month = grid.getAdapter();
            if ((Integer) field(month, month.getClass(), "year") == day.get(Calendar.YEAR)
                    && (Integer) field(month, month.getClass(), "month") == day.get(Calendar.MONTH) + 1) {
                int position = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1).get(Calendar.DAY_OF_WEEK)
                        - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
                grid.setSelection(position);
                waitFor(() -> position <= grid.getLastVisiblePosition(), "the day shows");
                grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
                return;
            }
        }
        throw new AssertionError("the calendar has no page for " + day.getTime());
    }

    /** Taps today + days in the date grid of ChooseHotelDate or HotelDateActivity. */
    @SuppressWarnings("unchecked")
    public static void tapDateCell(RecyclerView grid, int days) {
        String ymd = dayText(days, "yyyy-M-d");
        List<DateEntity> dates = (List<DateEntity>) field(grid.getAdapter(), grid.getAdapter().getClass(), "dateList");
        int position = -1;
        for (int i = 0; i < dates.size(); i++) {
            if (ymd.equals(dates.get(i).getDate())) {
                position = i;
            }
        }
        final int at = position;
        grid.scrollToPosition(at);
        waitFor(() -> grid.findViewHolderForAdapterPosition(at) != null, "the day " + ymd + " shows");
        grid.findViewHolderForAdapterPosition(at).itemView.performClick();
        AppHarness.settle(100);
    }

    private static Object field(Object o, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** On a hotel pre-order screen: adds a new resident with this name in the resident picker, picks it and types it as the contact. */
    static void addGuest(Activity pre, String name) {
        ListView guests = (ListView) pre.findViewById(R.id.room_user_list);
        guests.performItemClick(guests.getChildAt(0), 0, 0);
        SelectInsiderActivity select = next(pre, SelectInsiderActivity.class);
        click(select, R.id.add_txt);
        InsiderInfoActivity add = next(select, InsiderInfoActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_id_card)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13800000000");
        click(add, R.id.card_type_str);
        confirmPopup(R.id.btn_confirm);
        click(add, R.id.add_btn);
        waitFor(add::isFinishing, "the resident is saved");
        returnResult(select, add);
        RecyclerView residents = (RecyclerView) select.findViewById(R.id.room_user_list);
        waitFor(() -> residents.getAdapter().getItemCount() == 1 && residents.findViewHolderForAdapterPosition(0) != null,
                "the new resident is listed");
        residents.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_btn).performClick();
        click(select, R.id.add_btn);
        returnResult(pre, select);
        ((EditText) pre.findViewById(R.id.username_txt)).setText(name);
    }

    /** On a pre-order screen: takes the balance (selected first) on the pay type screen. */
    static void pickBalance(Activity pre) {
        click(pre, R.id.pay_type_linear);
        SelectPayTypeActivity payType = next(pre, SelectPayTypeActivity.class);
        RecyclerView balances = (RecyclerView) payType.findViewById(R.id.balance_list);
        waitFor(() -> balances.getAdapter().getItemCount() == 1, "the balance is offered");
        click(payType, R.id.btn_confirm);
        returnResult(pre, payType);
    }

    /** On a pre-order screen with a contact: balance, consent, order, pay password; returns the pay screen. */
    static VerifyPayPasswordActivity payByBalance(Activity pre, String orderType) {
        pickBalance(pre);
        click(pre, R.id.check_linear);
        click(pre, R.id.create_order_txt);
        waitFor(() -> shadowOf(pre).peekNextStartedActivity() != null, "the order is made");
        VerifyPayPasswordActivity verify = next(pre, VerifyPayPasswordActivity.class);
        if (!orderType.equals(verify.getIntent().getBundleExtra("payPassword").getString("order_type"))) {
            throw new AssertionError("a " + orderType + " order goes to the pay screen");
        }
        ViewGroup grid = (ViewGroup) verify.findViewById(R.id.pay_password_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof EditText) {
                ((EditText) grid.getChildAt(i)).setText(PAY_PWD);
            }
        }
        waitFor(verify::isFinishing, "the order is paid");
        return verify;
    }
}
