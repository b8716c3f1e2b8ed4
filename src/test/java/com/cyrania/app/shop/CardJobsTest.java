/*
 * Drives the universal-card screens under Robolectric through three jobs: buying cards, exchanging
 * them for a hotel stay and giving them away, plus the limits those jobs enforce. A test opens a
 * screen with Ui.open, clicks, catches the Intent the click started with Ui.started, and opens
 * that Intent as the next screen, so each flow's steps run in order on real Activities. Stand
 * seeds and reads server state: ownCards sets the card stock the inventory then shows, and data
 * reads an order or the stock back. Assertions therefore cover both what the screens show and what
 * the server holds. submit, guest and firstBookableDay are steps shared by the exchange tests.
 */
package com.cyrania.app.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.home.home_card.view.activity.*;
import com.cyrania.app.hotel_package.hotel.view.activity.SelectInsiderActivity;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The universal card: buy, exchange for a hotel stay, give away; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    @Before
    public void signIn() {
        // Runs before each test in this order, AppHarness.api() and then SignIn.signIn(), so every
        // test starts signed in when it seeds or reads card data.
        AppHarness.api();
        SignIn.signIn();
    }

    @Test
    public void buyCardsCreatesTheOrderAndOpensThePayPassword() {
        final UniversalCardActivity card = Ui.open(UniversalCardActivity.class, new Intent());
        // The test uses the confirm button's enabled state as its sign that the card data has
        // arrived before it taps the stepper.
        Ui.waitFor("the card loads", () -> card.findViewById(R.id.btn_confirm).isEnabled());
        Ui.click(card, R.id.ib_card_add);
        // A single tap takes the count from 1 to 2, and the total becomes 2 × 599 = 1198.0, the
        // same unit price cardRules relies on.
        assertEquals("总价 1198.0 元", Ui.text(card, R.id.tv_total_price));
        Ui.click(card, R.id.btn_confirm);
        Intent confirmIntent = Ui.started(card, CardConfirmOrderActivity.class);
        assertEquals(2, Ui.extras(confirmIntent, "buy_card").getInt("card_num"));

        CardConfirmOrderActivity confirm = (CardConfirmOrderActivity) Ui.open(confirmIntent);
        Ui.click(confirm, R.id.btn_select_pay_method);
        Intent payType = Ui.started(confirm, SelectPayTypeActivity.class);
        // The picker receives target_type "9" and the amount as "1198.0" with one decimal, while
        // the server's order total below reads "1198.00".
        assertEquals("9", Ui.extras(payType, "select_pay_type").getString("target_type"));
        assertEquals("1198.0", Ui.extras(payType, "select_pay_type").getString("amount"));
        // Ui.pay hands choice 0 back to the confirm screen. At 1198 the balance (5000 per
        // cardRules) covers the order alone, so no second method is paired.
        Ui.pay(confirm, payType, 0);
        assertEquals("账户余额", Ui.text(confirm, R.id.btn_select_pay_method));
        // check_linear is the consent tick; cardRules shows that btn_commit only toasts without
        // it.
        Ui.click(confirm, R.id.check_linear);
        Ui.click(confirm, R.id.btn_commit);

        Bundle pay = Ui.extras(Ui.started(confirm, VerifyPayPasswordActivity.class), "payPassword");
        assertEquals("card", pay.getString("order_type"));
        assertEquals(0, pay.getInt("payment_type"));
        // The order is read back from the server by the id the pay-password screen received,
        // checking that the server counted and priced the same two cards.
        JSONObject order = Stand.data("v3/universal.php", "myOrderInfo", "orderid", pay.getString("order_id"));
        assertEquals("2", order.getString("numbers"));
        assertEquals("1198.00", order.getString("total"));
    }

    @Test
    public void exchangeCardsForAHotelStay() {
        Stand.ownCards(2);
        final CardInventoryActivity inventory = Ui.open(CardInventoryActivity.class, new Intent());
        Ui.waitFor("the inventory loads", () -> Ui.text(inventory, R.id.tv_card_stock).equals("库存2张"));
        // With the counter at 0 the exchange button stays disabled.
        assertFalse("no exchange for 0 cards", inventory.findViewById(R.id.btn_commit).isEnabled());
        View counter = inventory.findViewById(R.id.card_num);
        // Two taps set the count to 2. Two cards give two nights, which the text 3天2晚 and the
        // min_night of 2 below both reflect.
        counter.findViewById(R.id.add_btn).performClick();
        counter.findViewById(R.id.add_btn).performClick();
        assertEquals("3天2晚度假体验", Ui.text(inventory, R.id.tv_card_time));
        Ui.click(inventory, R.id.btn_commit);

        final ExchangeHolidayActivity hotels = (ExchangeHolidayActivity) Ui.open(Ui.started(inventory, ExchangeHolidayActivity.class));
        Ui.waitFor("the hotels load", () -> ((RecyclerView) hotels.findViewById(R.id.holiday_recycler)).getAdapter().getItemCount() > 0);
        Ui.click(hotels, R.id.btn_commit);
        Intent dateIntent = Ui.started(hotels, ExchangeHotelDateActivity.class);
        assertEquals(2, dateIntent.getIntExtra("min_night", 0));

        final ExchangeHotelDateActivity dates = (ExchangeHotelDateActivity) Ui.open(dateIntent);
        // firstBookableDay returns null until the calendar grids are laid out and enabled, hence
        // the wait.
        Ui.waitFor("the calendar loads", () -> firstBookableDay(dates) != null);
        firstBookableDay(dates).run();
        Ui.click(dates, R.id.btn_commit);
        Intent preIntent = Ui.started(dates, PreExchangeOrderActivity.class);
        Bundle pre = Ui.extras(preIntent, "pre_hotel_order");
        // start_time and end_time are epoch seconds as strings; for two nights they differ by 2 ×
        // 86400 = 172800.
        assertEquals(2 * 86400, Long.parseLong(pre.getString("end_time")) - Long.parseLong(pre.getString("start_time")));

        final PreExchangeOrderActivity order = (PreExchangeOrderActivity) Ui.open(preIntent);
        Ui.waitFor("the room loads", () -> Ui.text(order, R.id.room_name).length() > 0);
        submit(order, "林一");

        Intent done = Ui.started(order, ExchangeHotelOrderActivity.class);
        JSONObject made = Stand.data("v3/universal.php", "myOrderInfo", "orderid", Ui.extras(done, "order_id").getString("order_id"));
        // After the exchange the order reads status "6" and the stock drops from 2 to 0, since
        // both cards were spent.
        assertEquals("6", made.getString("status"));
        assertEquals("0", Stand.data("v3/universal.php", "universal_kaku").getString("number"));
        final ExchangeHotelOrderActivity info = (ExchangeHotelOrderActivity) Ui.open(done);
        // The order screen is correct once it shows the hotel name the server stored for the new
        // order.
        Ui.waitFor("the order shows", () -> Ui.text(info, R.id.hotel_name).equals(made.getString("name")));
    }

    @Test
    public void giveACardAwayAndSeeItInTheGiftRecords() {
        Stand.ownCards(1);
        final CardInventoryActivity inventory = Ui.open(CardInventoryActivity.class, new Intent());
        Ui.waitFor("the inventory loads", () -> Ui.text(inventory, R.id.tv_card_stock).equals("库存1张"));
        inventory.findViewById(R.id.card_num).findViewById(R.id.add_btn).performClick();
        Ui.click(inventory, R.id.btn_share);
        final ShareWxActivity share = (ShareWxActivity) Ui.open(Ui.started(inventory, ShareWxActivity.class));
        assertEquals("万能房卡1张", Ui.text(share, R.id.tv_card_name));
        ((EditText) share.findViewById(R.id.edit_blessing)).setText("生日快乐");
        ((EditText) share.findViewById(R.id.edit_name)).setText("小林");
        Ui.click(share, R.id.btn_share);
        // The wait is on the server's stock rather than the screen, because giving the card away
        // is only known once it reaches the server.
        Ui.waitFor("the card is given", () -> "0".equals(Stand.data("v3/universal.php", "universal_kaku").getString("number")));

        // The inventory screen is still open after the share screen, so the gift records are
        // reached from it.
        Ui.click(inventory, R.id.btn_gift_record);
        final GiftRecordActivity records = (GiftRecordActivity) Ui.open(Ui.started(inventory, GiftRecordActivity.class));
        Ui.waitFor("the gift shows", () -> Ui.texts(records).contains("生日快乐"));
        assertTrue(Ui.texts(records).contains("万能房卡1张"));
    }

    @Test
    public void giftRecordsLoadOnceTheConnectionIsBack() {
        Stand.ownCards(1);
        // A gift is recorded on the server before the screen opens, so the list has exactly one
        // row to load.
        Stand.post("v3/universal.php", "universal_handsel", "number", "1", "blessing", "生日快乐", "sign", "小林");
        // The screen is created while Ui.offline holds the connection down, so its first load
        // fails; the refresh after that must fetch the gift.
        final GiftRecordActivity records = Ui.offline(() -> Ui.open(GiftRecordActivity.class, new Intent()));
        records.onRefresh(); // the user pulls the list down
        Ui.waitFor("the gift shows", () -> Ui.texts(records).contains("生日快乐"));
    }

    @Test
    public void switchingTheRoomDropsTheChosenStay() {
        // The extras the hotels screen would pass are given directly: two cards and a minimum of
        // two nights.
        final ExchangeHotelDateActivity dates = Ui.open(ExchangeHotelDateActivity.class, new Intent()
                .putExtra("hotelId", "1").putExtra("name", "万能房卡").putExtra("card_num", 2).putExtra("min_night", 2));
        Ui.waitFor("the calendar loads", () -> firstBookableDay(dates) != null);
        firstBookableDay(dates).run();
        RecyclerView rooms = (RecyclerView) dates.findViewById(R.id.hotel_room_list);
        // Choosing another room after a day is picked must clear that day. Commit then starts
        // nothing and the please_select_date prompt shows again.
        rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.room_select_btn).performClick();
        AppHarness.settle(300);
        Ui.click(dates, R.id.btn_commit);
        assertNull(shadowOf(dates).getNextStartedActivity());
        assertEquals(View.VISIBLE, dates.findViewById(R.id.please_select_date).getVisibility());
    }

    @Test
    public void shareTheCardsJustBought() {
        Stand.ownCards(2);
        OrderCardSuccessActivity bought = Ui.open(OrderCardSuccessActivity.class, new Intent());
        Ui.click(bought, R.id.btn_share);
        final ShareCardActivity share = (ShareCardActivity) Ui.open(Ui.started(bought, ShareCardActivity.class));
        Ui.waitFor("the cards show", () -> Ui.text(share, R.id.tv_card_name).equals("万能房卡2张"));
        // The title reflects the two owned cards as a two-night stay.
        assertTrue(Ui.text(share, R.id.tv_title).startsWith("刚刚存了3天2晚"));
        Ui.click(share, R.id.btn_share);
        // Ui.popup returns the share popup the button opened; tapping its share option both closes
        // it and ends in the failure toast.
        PopupWindow popup = Ui.popup();
        popup.getContentView().findViewById(R.id.btn_share_wx).performClick();
        AppHarness.settle(200);
        // The poster went to the share service (its stand-in answers that sharing failed).
        assertFalse(popup.isShowing());
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardRules() {
        // The count stops at what the card's max_money allows (5990 / 599 = 10 cards).
        final UniversalCardActivity card = Ui.open(UniversalCardActivity.class, new Intent());
        Ui.waitFor("the card loads", () -> card.findViewById(R.id.btn_confirm).isEnabled());
        // Twelve taps from 1 would reach 13 without a cap; the count stops at 10.
        for (int i = 0; i < 12; i++) {
            card.findViewById(R.id.ib_card_add).performClick();
        }
        assertEquals("10", Ui.text(card, R.id.tv_card_num));

        // Buying needs a payment method, then the consent.
        Ui.click(card, R.id.btn_confirm);
        CardConfirmOrderActivity confirm = (CardConfirmOrderActivity) Ui.open(Ui.started(card, CardConfirmOrderActivity.class));
        Ui.click(confirm, R.id.btn_commit);
        // Committing with no payment method only shows this toast and starts nothing.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Ui.click(confirm, R.id.btn_select_pay_method);
        // 5990 is more than the balance (5000), so the balance is paired with Alipay.
        Ui.pay(confirm, Ui.started(confirm, SelectPayTypeActivity.class), 0);
        assertEquals("账户余额 + 支付宝", Ui.text(confirm, R.id.btn_select_pay_method));
        Ui.click(confirm, R.id.btn_commit);
        assertEquals(confirm.getString(R.string.prompt_consent_clause), ShadowToast.getTextOfLatestToast());

        // Exchanging more cards than the user owns is refused, and the card stays.
        Stand.ownCards(1);
        // Integer division and multiplication by 86400 drop the time of day, leaving the start of
        // the current UTC day in seconds. For example, 1000000 becomes 11 × 86400 = 950400.
        long day = System.currentTimeMillis() / 1000 / 86400 * 86400;
        // The stay runs from day +10 to day +12, two nights for card_num "2", while ownCards(1)
        // left only one card.
        Bundle pre = Ui.bundle("hotel_id", "1", "room_id", "1", "start_time", String.valueOf(day + 86400 * 10),
                "end_time", String.valueOf(day + 86400 * 12), "card_num", "2");
        final PreExchangeOrderActivity order = Ui.open(PreExchangeOrderActivity.class, new Intent().putExtra("pre_hotel_order", pre));
        Ui.waitFor("the room loads", () -> Ui.text(order, R.id.room_name).length() > 0);
        submit(order, "林二");
        Ui.waitFor("the refusal shows", () -> "万能卡数量不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must start no screen and leave the server stock at 1.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals("1", Stand.data("v3/universal.php", "universal_kaku").getString("number"));
    }

    /** Picks a guest (as the guest chooser hands one back), names the contact, consents and confirms the exchange. */
    private static void submit(PreExchangeOrderActivity order, String name) {
        // insider_linear opens the guest chooser. The chooser's answer is then delivered with
        // receiveResult, matched to the started intent, with result code 1 and the guest bundle
        // under "applicant".
        Ui.click(order, R.id.insider_linear);
        shadowOf(order).receiveResult(Ui.started(order, SelectInsiderActivity.class), 1, new Intent().putExtra("applicant", guest(name)));
        ((EditText) order.findViewById(R.id.username_txt)).setText(name);
        Ui.click(order, R.id.check_linear);
        Ui.click(order, R.id.create_order_txt);
        // Creating the order asks for confirmation first; confirmDialog accepts it.
        Ui.confirmDialog();
    }

    /** The guest bundle the guest chooser hands back: one resident saved at the stand-in. */
    private static Bundle guest(String name) {
        // The resident is saved on the server so it has a real id; "data" in the reply is that id.
        String id = Stand.post("residents.php", "add", "userName", name, "type", "1", "idCard", "460000199001011234",
                "mobile", "13700000001").getString("data");
        ApplicantEntity applicant = new ApplicantEntity();
        // Only the resident id and the name are set on the applicant the order screen receives.
        applicant.setResidentId(id);
        applicant.setUserName(name);
        ArrayList<ApplicantEntity> list = new ArrayList<>();
        list.add(applicant);
        Bundle bundle = new Bundle();
        bundle.putSerializable("applicant_array", list);
        return bundle;
    }

    /** A tap on the first day of the calendar that can start a stay of the card's nights, or null. */
    static Runnable firstBookableDay(Activity dates) {
        // The calendar's ViewPager sits inside calendar_view. Only the pages it has laid out are
        // children, so days on pages not yet created are not searched.
        ViewPager pager = (ViewPager) dates.findViewById(R.id.calendar_view).findViewById(R.id.viewPager);
        for (int p = 0; p < pager.getChildCount(); p++) {
            final GridView grid = (GridView) pager.getChildAt(p);
            // A cell qualifies when it and the cell two places later are both enabled, covering
            // the span of a two-night stay. If cells 5 and 7 are enabled, the tap is on cell 5.
            // The cell between them is not checked.
            for (int i = 0; i + 2 < grid.getChildCount(); i++) {
                if (grid.getChildAt(i).isEnabled() && grid.getChildAt(i + 2).isEnabled()) {
                    final int pos = i;
                    // The tap goes through performItemClick with the cell's view, position and
                    // item id, as a user's tap on the grid would.
                    return () -> grid.performItemClick(grid.getChildAt(pos), pos, grid.getItemIdAtPosition(pos));
                }
            }
        }
        // null means no page holds a bookable start yet; callers wait on that.
        return null;
    }
}
