package com.cyrania.app.hotel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.hotel_package.hotel.view.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;

import static com.cyrania.app.hotel.Hotels.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotelRulesTest {

    /** The owner cancels an unpaid order; another user can not open it. */
    @Test
    public void ordersBelongToTheirUser() {
        AppHarness.api();
        SignIn.signIn();
        String order = hotelOrder("1", "1");
        HotelOrderInfoActivity info = open(HotelOrderInfoActivity.class, orderInfo(order));
        waitFor(() -> text(info, R.id.order_number).length() > 0, "the order shows");
        assertEquals(info.getString(R.string.pending_payment), text(info, R.id.top_state_txt));
        click(info, R.id.cancel_btn);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> info.getString(R.string.order_close).equals(text(info, R.id.top_state_txt)), "the order is closed");

        SignIn.signIn();
        HotelOrderInfoActivity other = open(HotelOrderInfoActivity.class, orderInfo(order));
        waitFor(() -> "订单不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "the order is refused");
        assertEquals("", text(other, R.id.order_number));
    }

    /** The pre-order screen sends nothing without a guest, a pay type and the consent; each room needs its guest. */
    @Test
    public void preOrderChecks() {
        AppHarness.api();
        SignIn.signIn();
        PreHotelOrderActivity pre = open(PreHotelOrderActivity.class, preOrder("2", "3"));
        waitFor(() -> text(pre, R.id.room_name).length() > 0, "the charge details arrive");
        click(pre, R.id.create_order_txt);
        assertEquals("请添加入住人信息", ShadowToast.getTextOfLatestToast());
        addGuest(pre, "赵六");
        click(pre, R.id.create_order_txt);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // A second room doubles the price and needs a second guest.
        pre.findViewById(R.id.room_num).findViewById(R.id.add_btn).performClick();
        assertEquals(NumberFormat.getCurrencyInstance().format(920), text(pre, R.id.all_price_txt));
        click(pre, R.id.create_order_txt);
        assertEquals("请添加入住人信息", ShadowToast.getTextOfLatestToast());
        AppHarness.settle(500);
        assertNull(shadowOf(pre).getNextStartedActivity());
        assertEquals("0", post("/orders.php", "a", "orderList").getJSONObject("data").getString("total"));
    }

    /** Children chosen stay on their row and in the total when the room count changes. */
    @Test
    public void childrenStayWhenRoomsChange() {
        AppHarness.api();
        SignIn.signIn();
        PreHotelOrderActivity pre = open(PreHotelOrderActivity.class, preOrder("2", "3"));
        waitFor(() -> text(pre, R.id.room_name).length() > 0, "the charge details arrive");
        click(pre, R.id.add_child_state);
        ListView children = (ListView) pre.findViewById(R.id.child_list);
        waitFor(() -> children.getChildAt(0) != null, "the child ages show");
        children.getChildAt(0).findViewById(R.id.add_btn).performClick();
        assertEquals(NumberFormat.getCurrencyInstance().format(460 + 80), text(pre, R.id.all_price_txt));
        pre.findViewById(R.id.room_num).findViewById(R.id.add_btn).performClick();
        AppHarness.settle(100);
        assertEquals(NumberFormat.getCurrencyInstance().format(2 * 460 + 80), text(pre, R.id.all_price_txt));
        assertEquals("1", ((TextView) children.getChildAt(0).findViewById(R.id.content)).getText().toString());
    }

    /** The hotel page's own booking path: the date screen keeps the check-in before the check-out and hands both on. */
    @Test
    public void dateScreenRules() {
        AppHarness.api();
        SignIn.signIn();
        HotelActivity hotel = open(HotelActivity.class, intent(HotelActivity.class).putExtra("hotelId", "2"));
        waitFor(() -> "古城客栈".equals(text(hotel, R.id.hotel_name)), "the hotel shows");
        click(hotel, R.id.book_btn);
        HotelDateActivity date = next(hotel, HotelDateActivity.class);
        RecyclerView grid = (RecyclerView) date.findViewById(R.id.date_recycler);
        waitFor(() -> grid.getAdapter().getItemCount() > 60, "the open days arrive");
        tapDateCell(grid, 4);
        tapDateCell(grid, 2); // before the check-in: becomes the check-in
        tapDateCell(grid, 5);
        click(date, R.id.save_btn);
        HotelChooseRoomTypeActivity rooms = next(date, HotelChooseRoomTypeActivity.class);
        assertEquals(dayText(2, "MM月dd日") + " - " + dayText(5, "MM月dd日"), text(rooms, R.id.choose_time_txt));
    }

    /** On a device set to US English, the hotel page's starting price still reads in yuan. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void hotelPriceIsInYuanOnAnEnglishDevice() {
        AppHarness.api();
        HotelDetailsActivity details = open(HotelDetailsActivity.class, intent(HotelDetailsActivity.class).putExtra("hotelId", "1"));
        waitFor(() -> "海湾度假酒店".equals(text(details, R.id.hotel_name)), "the hotel shows");
        assertEquals("¥880.00 起", text(details, R.id.hotel_price));
    }

    /** Loading past the last hotel adds nothing and shows the list is complete. */
    @Test
    public void hotelListStopsAtTheEnd() {
        AppHarness.api();
        HotelListActivity list = open(HotelListActivity.class, intent(HotelListActivity.class).putExtra("name", "旅游路线"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.hotel_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 4, "the hotels arrive");
        rows.scrollToPosition(3);
        waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null, "the list is at its end");
        list.onLoad(); // as the list does when a scroll stops at its end
        waitFor(() -> list.getString(R.string.all_load).equals(text(list, R.id.load_finish_text)), "the list is complete");
        assertEquals(4, rows.getAdapter().getItemCount()); // three hotels and the footer
    }

    private static Intent orderInfo(String order) {
        return intent(HotelOrderInfoActivity.class).putExtra("order_id", bundle("order_id", order, "source", "0"));
    }
}
