/*
 * Drives the shop screens under Robolectric: goods tabs, product details with the spec popup,
 * cart, order creation, store orders with their logistics trace, and the holiday, space and
 * time-space pages. Each test seeds server state through Stand (cart lines, orders, an address) or
 * Merchant. It then opens a screen, follows the Intents its clicks start with Ui.started and
 * Ui.open, and checks both the views and the data the server returns. The tall screen set in
 * @Config lets lists lay out all their rows. details, storeOrder and cartCount wrap the extras the
 * product and order screens read and the cart-count call.
 */
package com.cyrania.app.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.FragmentHost;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.main.fragment.ShopTab;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;
import com.cyrania.app.shop.goods.view.fragment.GoodFragment;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;
import com.cyrania.app.shop.shop_find.view.SpaceActivity;
import com.cyrania.app.shop.shop_find.view.TimeSpaceActivity;
import com.cyrania.app.shop.shop_find.view.TimeSpaceListActivity;
import com.cyrania.app.shop.shop_type.view.activity.*;

import apistub.Merchant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: goods tabs, details, cart, order, store orders and logistics, holiday, space and time-space pages. */
@Config(qualifiers = "+w360dp-h2000dp") // a tall screen, so that lists lay out all their rows
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void signIn() {
        AppHarness.api();
        SignIn.signIn();
        // Every test runs signed in with an address seeded, so the order screens have a receiver
        // to show.
        Stand.address();
    }

    @Test
    public void goodsTabShowsEachSortAndOpensAProduct() {
        GoodFragment tab = new GoodFragment(); // the Goods tab of MainActivity, on its own
        // FragmentHost.show(tab).get() gives the host activity, and a product tap's started intent
        // is read from that host below.
        FragmentHost main = FragmentHost.show(tab).get();
        final ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.vp_content);
        // The adapter stays null until the sorts arrive, so the wait checks for it as well as for
        // the three tabs.
        Ui.waitFor("the sorts load", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        TabLayout sorts = (TabLayout) tab.getView().findViewById(R.id.tab_layout);
        assertEquals("推荐", sorts.getTabAt(0).getText().toString());
        assertEquals("文创", sorts.getTabAt(1).getText().toString());

        // getItem(0) returns the first sort's fragment, and its view holds the hot goods.
        final View recommend = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        Ui.waitFor("the hot goods show", () -> AppHarness.visibleTexts(recommend).contains("椰子糖礼盒"));
        Ui.clickText(recommend, "椰子糖礼盒");
        // Tapping the product starts ShopDetailsActivity with id "3" under "store_activity".
        assertEquals("3", Ui.extras(Ui.started(main, ShopDetailsActivity.class), "store_activity").getString("shopEntityId"));

        sorts.getTabAt(1).select();
        final View crafts = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        Ui.waitFor("the sort's goods show", () -> AppHarness.visibleTexts(crafts).contains("古城扎染围巾"));
        // Selecting the second sort shows that sort's goods and not the recommended one.
        assertFalse(AppHarness.visibleTexts(crafts).contains("椰子糖礼盒"));
    }

    @Test
    public void addToTheCartAndOrderFromIt() {
        final ShopDetailsActivity details = details("1");
        Ui.waitFor("the product loads", () -> Ui.text(details, R.id.title_txt).equals("海岛手作香皂"));
        Ui.click(details, R.id.add_to_car_txt);
        View spec = Ui.popup().getContentView();
        ((ViewGroup) spec.findViewById(R.id.spec_content)).getChildAt(1).performClick();
        spec.findViewById(R.id.add_sub_btn).findViewById(R.id.add_btn).performClick();
        spec.findViewById(R.id.store_car_add_confrim).performClick();
        // The badge on the details page and the server's cart count must both reach 2.
        Ui.waitFor("the cart holds two", () -> Ui.text(details, R.id.right_tip_btn).equals("2"));
        assertEquals("2", cartCount());

        Ui.click(details, R.id.store_car_frame);
        final StoreCarActivity cart = (StoreCarActivity) Ui.open(Ui.started(details, StoreCarActivity.class));
        Ui.waitFor("the cart shows", () -> Ui.texts(cart).contains("海岛手作香皂"));
        assertTrue(Ui.texts(cart).contains("礼盒装"));
        Ui.click(cart, R.id.select_all_linear);
        Ui.click(cart, R.id.begin_settlement);
        Intent settle = Ui.started(cart, CreateStoreOrderActivity.class);
        // isFromCart "1" marks a settlement that started from the cart; buy-now in cartRules sends
        // "0".
        assertEquals("1", Ui.extras(settle, "products").getString("isFromCart"));

        CreateStoreOrderActivity order = (CreateStoreOrderActivity) Ui.open(settle);
        assertEquals("林一", Ui.text(order, R.id.store_order_username));
        Ui.click(order, R.id.pay_type_linear);
        Intent payType = Ui.started(order, SelectPayTypeActivity.class);
        // The pay picker receives the order total for the two units as "196.00".
        assertEquals("196.00", Ui.extras(payType, "select_pay_type").getString("amount"));
        Ui.pay(order, payType, 0);
        Ui.click(order, R.id.create_order_txt);

        Bundle pay = Ui.extras(Ui.started(order, VerifyPayPasswordActivity.class), "payPassword");
        assertEquals("product", pay.getString("order_type"));
        assertEquals("196.00", Stand.data("v2/goods.php", "goodOrderDetail", "orderId", pay.getString("order_id")).getString("total"));
        // Ordering from the cart empties it, unlike buying now, which leaves the cart alone.
        assertEquals("0", cartCount());
    }

    @Test
    public void followAShippedOrderAndConfirmIt() {
        String id = Stand.storeOrder("21", true);
        final StoreOrderActivity order = storeOrder(id);
        Ui.waitFor("the order shows", () -> Ui.text(order, R.id.store_order_state).equals(order.getString(R.string.order_to_be_shipped)));
        assertTrue(Ui.texts(order).contains("古城扎染围巾"));
        assertEquals("林一", Ui.text(order, R.id.store_order_username));

        // The shop ships it; on the next visit the carrier's last step shows and opens the whole trace.
        Merchant.ship(AppHarness.api(), id);
        // The screen is reopened to fetch the order again; only the new instance is expected to
        // show the trace after shipping.
        final StoreOrderActivity shipped = storeOrder(id);
        Ui.waitFor("the trace shows", () -> Ui.text(shipped, R.id.logistics_txt).equals("物流信息: 已揽收"));
        Ui.click(shipped, R.id.store_order_state_relative);
        OrderDriverActivity driver = (OrderDriverActivity) Ui.open(Ui.started(shipped, OrderDriverActivity.class));
        // The tracking number is "SF" followed by the order id.
        assertEquals("SF" + id, Ui.text(driver, R.id.number_txt));
        assertTrue(Ui.texts(driver).contains("运输中"));

        // Confirming receipt goes through an alert; after accepting it, the screen and the
        // server's order status both change.
        Ui.click(shipped, R.id.confrim_btn);
        Ui.confirmAlert();
        Ui.waitFor("the order is finished", () -> Ui.text(shipped, R.id.store_order_state).equals(shipped.getString(R.string.order_finish)));
        assertEquals("5", Stand.data("v2/goods.php", "goodOrderDetail", "orderId", id).getString("status"));
    }

    /**
     * A carrier's long trace: the latest step's row is highlighted, and once it scrolls off and its
     * view shows a later step, that row has the plain colours and marker again.
     */
    @Test
    public void aTraceRowShownAgainFurtherDownIsPlain() {
        LogisticEntity logistic = new LogisticEntity();
        logistic.setCompany("示例快递");
        logistic.setLogisticCode("SF1");
        List<LogisticEntity.TracesBean> steps = new ArrayList<>();
        // The steps run from 60 down to 1, so row 0 holds step 60, the latest. Minutes are 10 + i
        // % 50: step 60 gets 09:20 and step 50 gets 09:10.
        for (int i = 60; i > 0; i--) {
            LogisticEntity.TracesBean step = new LogisticEntity.TracesBean();
            step.setAcceptStation("第" + i + "站");
            step.setAcceptTime("2024-05-02 09:" + (10 + i % 50));
            steps.add(step);
        }
        logistic.setTraces(steps);
        Bundle extra = new Bundle();
        extra.putSerializable("logistic_entity", logistic);
        OrderDriverActivity driver = Ui.open(OrderDriverActivity.class, new Intent().putExtra("logistic_entity", extra));
        final RecyclerView rows = (RecyclerView) driver.findViewById(R.id.list_view);
        // This row view is kept so the test can check it again after the list recycles it.
        final View latest = rows.findViewHolderForAdapterPosition(0).itemView;
        // The latest step's row uses the highlight colour #388388.
        assertEquals(Color.parseColor("#388388"), ((TextView) latest.findViewById(R.id.driver_item_txt)).getCurrentTextColor());
        // The trace is scrolled 200 pixels at a time, at most 100 times, until the kept view is
        // attached to the list again at a later position, meaning it was recycled.
        for (int i = 0; i < 100 && !(latest.getParent() == rows && rows.getChildAdapterPosition(latest) > 0); i++) {
            rows.scrollBy(0, 200); // the user drags the trace up
        }
        assertTrue("the first row's view shows a later step", rows.getChildAdapterPosition(latest) > 0);
        // A recycled view must return to the plain text colours and lose the marker image, or the
        // highlight would leak onto later steps.
        assertEquals(driver.getResources().getColor(R.color.black303030), ((TextView) latest.findViewById(R.id.driver_item_txt)).getCurrentTextColor());
        assertEquals(driver.getResources().getColor(R.color.gray909090), ((TextView) latest.findViewById(R.id.driver_item_time)).getCurrentTextColor());
        assertNull(((ImageView) ((ViewGroup) latest.findViewById(R.id.time_marker)).getChildAt(1)).getDrawable());
    }

    @Test
    public void holidaySpaceAndTimeSpacePages() {
        final HolidayActivity holiday = Ui.open(HolidayActivity.class, new Intent().putExtra("id", Ui.bundle("id", "1")));
        Ui.waitFor("the holiday loads", () -> Ui.texts(holiday).contains("海边会议室"));
        assertTrue(Ui.texts(holiday).contains("海岛度假季"));
        // clickText searches the whole decor view for the room's name and taps it.
        Ui.clickText(holiday.getWindow().getDecorView(), "海边会议室");
        final SpaceActivity space = (SpaceActivity) Ui.open(Ui.started(holiday, SpaceActivity.class));
        Ui.waitFor("the space loads", () -> Ui.texts(space).contains("海边会议室"));
        Ui.click(space, R.id.order_btn);
        final View form = Ui.popup().getContentView();
        ((EditText) form.findViewById(R.id.item_name)).setText("林一");
        ((EditText) form.findViewById(R.id.item_phone)).setText("13700000001");
        form.findViewById(R.id.reserve_btn).performClick();
        // After the reservation is taken, the popup switches to its end_page view.
        Ui.waitFor("the booking is taken", () -> form.findViewById(R.id.end_page).getVisibility() == View.VISIBLE);

        final TimeSpaceListActivity times = Ui.open(TimeSpaceListActivity.class, new Intent());
        Ui.waitFor("the specials load", () -> Ui.texts(times).contains("古城时光"));
        Ui.clickText(times.getWindow().getDecorView(), "古城时光");
        Intent special = Ui.started(times, TimeSpaceActivity.class);
        // Tapping the special passes special_id "2" under "special".
        assertEquals("2", Ui.extras(special, "special").getString("special_id"));
        final TimeSpaceActivity time = (TimeSpaceActivity) Ui.open(special);
        Ui.waitFor("the special loads", () -> Ui.texts(time).contains("古城的日子"));
        Ui.click(time, R.id.top_btn); // its code picture
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The older shop tab, back from the sign-in screen while signed in with goods in the cart: its badge shows their number. */
    @Test
    public void shopTabShowsTheCartCountAfterSignIn() {
        // Three units are in the cart before the tab is shown.
        Stand.data("v1/goods.php", "addCart", "pid", "31", "num", "3");
        ShopTab tab = new ShopTab();
        FragmentHost.show(tab);
        // The tab gets the sign-in result directly, with INAPPLOGIN as both request and result
        // code.
        tab.onActivityResult(FinalInteger.INAPPLOGIN, FinalInteger.INAPPLOGIN, null);
        final TextView badge = (TextView) tab.getView().findViewById(R.id.right_badge);
        Ui.waitFor("the badge shows the cart count", () -> "3".equals(badge.getText().toString()));
        // An alpha of 1 means the badge is fully shown, not just filled in.
        assertEquals(1f, badge.getAlpha(), 0f);
    }

    @Test
    public void cartRules() {
        // Buying now settles only the chosen spec and leaves the cart as it was.
        Stand.data("v1/goods.php", "addCart", "pid", "31", "num", "1");
        final ShopDetailsActivity details = details("3");
        Ui.waitFor("the product loads", () -> Ui.text(details, R.id.title_txt).equals("椰子糖礼盒"));
        Ui.click(details, R.id.now_buy_txt);
        // Buying now confirms the default spec in the popup without changing the quantity.
        Ui.popup().getContentView().findViewById(R.id.store_car_add_confrim).performClick();
        Intent settle = Ui.started(details, CreateStoreOrderActivity.class);
        assertEquals("0", Ui.extras(settle, "products").getString("isFromCart"));
        CreateStoreOrderActivity order = (CreateStoreOrderActivity) Ui.open(settle);
        Ui.click(order, R.id.pay_type_linear);
        Ui.pay(order, Ui.started(order, SelectPayTypeActivity.class), 0);
        Ui.click(order, R.id.create_order_txt);
        // The pay-password screen must have started before the cart is checked.
        Ui.started(order, VerifyPayPasswordActivity.class);
        assertEquals("1", cartCount());

        // In the cart, the stepper changes the line by the difference.
        final StoreCarActivity cart = Ui.open(StoreCarActivity.class, new Intent());
        Ui.waitFor("the cart shows", () -> Ui.texts(cart).contains("椰子糖礼盒"));
        assertFalse("a line within the stock shows no stock prompt", cart.findViewById(R.id.prompt_title_relative).isShown());
        Ui.click(cart, R.id.add_img);
        // One tap on add_img takes the server's line from 1 to 2.
        Ui.waitFor("the line grows", () -> "2".equals(cartCount()));

        // A line beyond the stock (50) is not settled: the cart lists it instead.
        Stand.data("v1/goods.php", "addCart", "pid", "31", "num", "60");
        final StoreCarActivity full = Ui.open(StoreCarActivity.class, new Intent());
        Ui.waitFor("the cart shows", () -> Ui.texts(full).contains("椰子糖礼盒"));
        Ui.click(full, R.id.select_all_linear);
        Ui.click(full, R.id.begin_settlement);
        assertTrue(AppHarness.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("x62"));
        // A short line blocks settlement, so no screen is started.
        assertNull(shadowOf(full).getNextStartedActivity());

        // The product page's back arrow closes it.
        Ui.click(details, R.id.back_img);
        assertTrue(details.isFinishing());
    }

    @Test
    public void anUnpaidOrderCanBeCancelledThenDeleted() {
        final String id = Stand.storeOrder("12", false);
        final StoreOrderActivity order = storeOrder(id);
        Ui.waitFor("the order shows", () -> Ui.text(order, R.id.store_order_state).equals(order.getString(R.string.order_wait_str)));
        Ui.click(order, R.id.cancel_btn);
        Ui.confirmAlert();
        Ui.waitFor("the order is closed", () -> Ui.text(order, R.id.store_order_state).equals(order.getString(R.string.order_close_str)));
        Ui.click(order, R.id.remove_order_btn);
        Ui.confirmAlert();
        // The whole reply from Stand.post is checked, since the deleted order has no data to
        // return.
        Ui.waitFor("the order is gone", () -> "4004".equals(Stand.post("v2/goods.php", "goodOrderDetail", "orderId", id).getString("status")));
    }

    @Test
    public void aFavouriteTapOnAProductOpenedOfflineDoesNotCrash() {
        // The product opens and the favourite is tapped while the connection is down; the screen
        // must stay open.
        final ShopDetailsActivity details = Ui.offline(() -> {
            ShopDetailsActivity opened = details("1");
            Ui.click(opened, R.id.iv_collection);
            return opened;
        });
        assertFalse(details.isFinishing());
    }

    @Test
    public void aLineLeftAfterDeletingAShortLineShowsNoShortage() {
        Stand.data("v1/goods.php", "addCart", "pid", "31", "num", "60"); // beyond the stock (50)
        Stand.data("v1/goods.php", "addCart", "pid", "11", "num", "1");
        final StoreCarActivity cart = Ui.open(StoreCarActivity.class, new Intent());
        Ui.waitFor("the cart shows", () -> Ui.texts(cart).contains("海岛手作香皂"));
        assertTrue(cart.findViewById(R.id.prompt_title_relative).isShown());
        // The first line is the short one, added first, so deleting it leaves only the line within
        // stock.
        Ui.click(cart, R.id.tv_delete); // the first line's
        Ui.waitFor("the short line is gone", () -> !Ui.texts(cart).contains("椰子糖礼盒"));
        assertFalse(cart.findViewById(R.id.prompt_title_relative).isShown());
    }

    @Test
    public void anOrderThatIsGoneIsAskedForOnce() {
        String id = Stand.storeOrder("12", false);
        Stand.post("v2/orders.php", "canelOrder", "orderId", id);
        Stand.post("v2/orders.php", "delOrder", "orderId", id);
        // The order was cancelled and deleted on the server before the screen asks for it.
        storeOrder(id);
        AppHarness.settle(1000);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // Counting toasts after the first answer, then settling again, shows the screen does not
        // keep asking for the missing order.
        int toasts = ShadowToast.shownToastCount();
        AppHarness.settle(1000);
        assertEquals("no further requests", toasts, ShadowToast.shownToastCount());
    }

    private static ShopDetailsActivity details(String id) {
        // The product's id and a URL built from it travel in one bundle; id "1" gives
        // .../m/product/1.
        return Ui.open(ShopDetailsActivity.class, new Intent().putExtra("store_activity",
                Ui.bundle("shopEntityId", id, "shopEntityUrl", "http://test.admin.shop.example/m/product/" + id)));
    }

    private static StoreOrderActivity storeOrder(String id) {
        // The order screen reads its id from a bundle under "order_id".
        return Ui.open(StoreOrderActivity.class, new Intent().putExtra("order_id", Ui.bundle("order_id", id)));
    }

    private static String cartCount() {
        // The cart count comes from the "data" field of the server's reply, as a string.
        return Stand.post("v1/goods.php", "cartNum").getString("data");
    }
}
