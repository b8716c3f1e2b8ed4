/*
 * Drives the hotel, wine shop and car service booking flows end to end under Robolectric, tapping
 * views as a person would through the static helpers in Hotels. Each test first calls signInToPay
 * so that a fresh user with a pay password exists. It then walks the screens in order: each next
 * call takes the intent the previous activity started last, and returnResult hands a finished
 * screen's result back to its caller. The flows end in payByBalance, and the tests check the order
 * screen's state and total, plus, in bookHotel, the order the backend stored.
 */
package com.cyrania.app.hotel;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.R;
import com.cyrania.app.hotel_package.hotel.view.activity.*;
import com.cyrania.app.hotel_package.hotel.view.adapter.ChooseRoomDateAdapter;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;
import com.cyrania.app.hotel_package.hotel.view.widget.HotelCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.NumberFormat;

import static com.cyrania.app.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;

/** Hotels: list, details, dates, pre-order with a guest, pay, order info; wine shops; car service. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {

    @Test
    public void bookHotel() {
        signInToPay();
        // The list opens with the name extra; tapRow waits until at least three rows are bound,
        // then taps the first one.
        HotelListActivity list = open(HotelListActivity.class, intent(HotelListActivity.class).putExtra("name", "旅游路线"));
        tapRow((RecyclerView) list.findViewById(R.id.hotel_recycler), 3, 0);
        final HotelDetailsActivity details = next(list, HotelDetailsActivity.class);
        // Waits up to the helpers' ten-second limit, so the calendar is tapped only after the
        // details screen has its room types.
        waitFor(() -> details.roomTypeEntity != null, "the room types arrive");
        assertEquals("海湾度假酒店", text(details, R.id.hotel_name));
        HotelCalendarView calendar = (HotelCalendarView) details.findViewById(R.id.calendar_view);
        // Tomorrow becomes the check-in and the day after next the check-out, which gives the two
        // nights the pre-order screen must show as 共2晚.
        tapDay(calendar, 1);
        tapDay(calendar, 3);
        click(details, R.id.book_btn);
        PreHotelOrderActivity pre = next(details, PreHotelOrderActivity.class);
        // An empty room name means the charge details have not arrived yet.
        waitFor(() -> text(pre, R.id.room_name).length() > 0, "the charge details arrive");
        assertEquals("高级大床房", text(pre, R.id.room_name));
        assertEquals("共2晚", text(pre, R.id.room_date_between));

        addGuest(pre, "张三");
        // payByBalance also checks that the pay screen received order type hotel before it types
        // the pay password.
        VerifyPayPasswordActivity verify = payByBalance(pre, "hotel");
        // The order id is read from the pay screen's own intent because the backend query below
        // needs it.
        String orderId = verify.getIntent().getBundleExtra("payPassword").getString("order_id");
        HotelOrderInfoActivity info = next(verify, HotelOrderInfoActivity.class);
        waitFor(() -> text(info, R.id.order_number).length() > 0, "the order shows");
        assertEquals(info.getString(R.string.already_booked), text(info, R.id.top_state_txt));
        // The expected text uses the default locale's currency format rather than a literal; 1760
        // is twice the one-night total of 880 that this class expects elsewhere.
        assertEquals(NumberFormat.getCurrencyInstance().format(1760), text(info, R.id.total_price));
        assertEquals("2晚总价", text(info, R.id.hotel_price_str));
        // Asks the backend directly, as the same signed-in user, for the stored order, so the
        // stored guest and roomPrice list are checked beyond what the screen shows.
        JSONObject order = post("/v3/hotel.php", "a", "myOrderInfo", "orderid", orderId).getJSONObject("data");
        assertEquals("张三", order.getJSONArray("userInfo").getJSONObject(0).getString("userName"));
        // The two-night stay must come back with two roomPrice entries.
        assertEquals(2, order.getJSONArray("roomPrice").size());
    }

    @Test
    public void bookWineShop() {
        signInToPay();
        WineShopListActivity list = open(WineShopListActivity.class, intent(WineShopListActivity.class).putExtra("name", "中酒饭店"));
        // Waits for at least two rows and taps the second, index 1.
        tapRow((RecyclerView) list.findViewById(R.id.hotel_recycler), 2, 1);
        WineShopActivity shop = next(list, WineShopActivity.class);
        // Waiting on the exact title also confirms that row 1 was the shop with this name.
        waitFor(() -> "中酒饭店·昆明".equals(text(shop, R.id.hotel_name)), "the wine shop shows");

        // Books one night from tomorrow; the rooms list is read only after the dates are saved.
        pickTomorrowsNight(shop);

        RecyclerView rooms = (RecyclerView) shop.findViewById(R.id.hotel_room_list);
        // Both conditions are needed: the adapter can report two items before row 1 has a view
        // holder, and the tap needs that holder.
        waitFor(() -> rooms.getAdapter().getItemCount() == 2 && rooms.findViewHolderForAdapterPosition(1) != null, "the rooms show");
        rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.book_btn).performClick();
        PreHotelOrderActivity pre = next(shop, PreHotelOrderActivity.class);
        waitFor(() -> text(pre, R.id.room_name).length() > 0, "the charge details arrive");
        assertEquals("共1晚", text(pre, R.id.room_date_between));
        addGuest(pre, "李四");
        // Here the pay screen must report order type wineshop.
        HotelOrderInfoActivity info = next(payByBalance(pre, "wineshop"), HotelOrderInfoActivity.class);
        waitFor(() -> text(info, R.id.order_number).length() > 0, "the order shows");
        assertEquals("豪华双床房", text(info, R.id.room_type_name));
        assertEquals(NumberFormat.getCurrencyInstance().format(546), text(info, R.id.total_price));
    }

    /** Saving the wine shop's dates again unchanged keeps the stay. */
    @Test
    public void wineShopDatesSavedAgain() {
        signInToPay();
        // Opened directly by hotel id, skipping the list.
        WineShopActivity shop = open(WineShopActivity.class, intent(WineShopActivity.class).putExtra("hotelId", "5"));
        waitFor(() -> "中酒饭店·昆明".equals(text(shop, R.id.hotel_name)), "the wine shop shows");
        pickTomorrowsNight(shop);
        // As the finished date screen's onDestroy does, so the next screens start unselected.
        ChooseRoomDateAdapter.beginDateTxt = null;
        ChooseRoomDateAdapter.endDateTxt = null;

        // The date screen reopens with no dates tapped; saving it as it is must leave the stay
        // from tomorrow to the day after.
        click(shop, R.id.choose_time_layout);
        ChooseHotelDate again = next(shop, ChooseHotelDate.class);
        click(again, R.id.save_btn);
        returnResult(shop, again);
        // dayText formats today plus n days in the default locale, here as month and day.
        assertEquals(dayText(1, "MM月dd日"), text(shop, R.id.in_time));
        assertEquals(dayText(2, "MM月dd日"), text(shop, R.id.out_time));
    }

    /** Picks tomorrow to the day after on the wine shop's date screen and saves. */
    private static void pickTomorrowsNight(WineShopActivity shop) {
        click(shop, R.id.choose_time_layout);
        ChooseHotelDate dates = next(shop, ChooseHotelDate.class);
        RecyclerView grid = (RecyclerView) dates.findViewById(R.id.date_recycler);
        // Taps tomorrow, then the day after; tapDateCell finds each cell by its yyyy-M-d date in
        // the adapter's list, not by grid position.
        tapDateCell(grid, 1);
        tapDateCell(grid, 2);
        click(dates, R.id.save_btn);
        // returnResult requires the date screen to have finished after saving, then feeds its
        // result intent to the wine shop.
        returnResult(shop, dates);
    }

    @Test
    public void carService() {
        signInToPay();
        // Opens the pre-order screen directly for hotel 1, room 1, one night from tomorrow,
        // bypassing the details flow.
        PreHotelOrderActivity pre = open(PreHotelOrderActivity.class, preOrder("1", "1"));
        waitFor(() -> text(pre, R.id.room_name).length() > 0, "the charge details arrive");
        addGuest(pre, "孙七");

        // Car service is switched on before the departure is chosen, both here and again on the
        // car screen.
        click(pre, R.id.car_service_state);
        click(pre, R.id.select_departure_linear);
        CarServiceActivity car = next(pre, CarServiceActivity.class);
        click(car, R.id.select_departure_linear);
        confirmPopup(R.id.btn_confirm); // the first departure
        RecyclerView trips = (RecyclerView) car.findViewById(R.id.trans_list);
        // The adapter may still be unset when the screen opens, so both the adapter and row 0's
        // holder are awaited.
        waitFor(() -> trips.getAdapter() != null && trips.findViewHolderForAdapterPosition(0) != null, "the cars show");
        trips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_double).performClick(); // there and back
        confirmPopup(R.id.confirm_btn);
        // The car screen's result carries the chosen trip back, and the summary text then names
        // the car and the route.
        returnResult(pre, car);
        assertEquals("五座轿车(三亚凤凰国际机场 - 海湾度假酒店)", text(pre, R.id.car_service_txt));

        HotelOrderInfoActivity info = next(payByBalance(pre, "hotel"), HotelOrderInfoActivity.class);
        waitFor(() -> text(info, R.id.order_number).length() > 0, "the order shows");
        // 880 + 2 * 120 = 1120; only the doubled term separates it from the bare 880 in
        // switchedOffExtrasAreNotCharged.
        assertEquals(NumberFormat.getCurrencyInstance().format(880 + 2 * 120), text(info, R.id.total_price));
    }

    /** Children and a car chosen and then switched off again are neither shown nor charged. */
    @Test
    public void switchedOffExtrasAreNotCharged() {
        signInToPay();
        PreHotelOrderActivity pre = open(PreHotelOrderActivity.class, preOrder("1", "1"));
        waitFor(() -> text(pre, R.id.room_name).length() > 0, "the charge details arrive");
        addGuest(pre, "周八");
        // The first tap turns children on, add_btn on the first age row adds one, and the next tap
        // on the same switch turns them off again.
        click(pre, R.id.add_child_state);
        ListView children = (ListView) pre.findViewById(R.id.child_list);
        waitFor(() -> children.getChildAt(0) != null, "the child ages show");
        children.getChildAt(0).findViewById(R.id.add_btn).performClick();
        click(pre, R.id.add_child_state);

        click(pre, R.id.car_service_state);
        click(pre, R.id.select_departure_linear);
        CarServiceActivity car = next(pre, CarServiceActivity.class);
        click(car, R.id.select_departure_linear);
        confirmPopup(R.id.btn_confirm);
        RecyclerView trips = (RecyclerView) car.findViewById(R.id.trans_list);
        waitFor(() -> trips.getAdapter() != null && trips.findViewHolderForAdapterPosition(0) != null, "the cars show");
        trips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_double).performClick();
        confirmPopup(R.id.confirm_btn);
        returnResult(pre, car);
        // A second tap switches the car service off after a trip has already been returned.
        click(pre, R.id.car_service_state);

        HotelOrderInfoActivity info = next(payByBalance(pre, "hotel"), HotelOrderInfoActivity.class);
        waitFor(() -> text(info, R.id.order_number).length() > 0, "the order shows");
        // The total must equal the bare one-night 880, with no child or car charge.
        assertEquals(NumberFormat.getCurrencyInstance().format(880), text(info, R.id.total_price));
    }
}
