/*
 * Drives the holiday-package screens end to end under Robolectric, with the open, next, waitFor,
 * text and toast helpers from PackageFlow. Each test signs in or starts the API through
 * AppHarness, opens a screen from an intent, taps views by id, and picks up the next screen from
 * the activity the tap started. Network replies arrive asynchronously, so every step that depends
 * on one polls with waitFor before asserting. Balances are read back with reloadUser after a
 * payment. The static DateRecyclerAdapter picks are shared across tests and are cleared before the
 * date screen is used.
 */
package com.cyrania.app.pkg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.FragmentHost;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.view.activity.TravelListActivity;
import com.cyrania.app.home.home_v1.view.adapter.TravelListAdapter;
import com.cyrania.app.hotel.Hotels;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzListActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelListActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopListActivity;
import com.cyrania.app.hotel_package.hotel.view.adapter.DateRecyclerAdapter;
import com.cyrania.app.hotel_package.product_package.view.activity.*;
import com.cyrania.app.main.fragment.CenterTab;
import com.cyrania.app.myset.model.ICouponCenter;
import com.cyrania.app.myset.pressenter.CouponCenterPresenter;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.cyrania.app.pkg.PackageFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The holiday-package and payment jobs, driven through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PackageJobsTest {

    /** A package paid from the balance: list → details → date → confirm → pay with the pay password → order info. */
    @Test
    public void bookAPackageAndPayFromTheBalance() {
        // Signs in a user whose pay password is PAY_PWD; the pay step at the end depends on that
        // password being accepted.
        signInWithPayPassword();
        // No bundle is passed to intent here, so the list gets only the "name" extra added on this
        // line.
        final PackageListActivity list = open(PackageListActivity.class, intent(PackageListActivity.class, null, null).putExtra("name", "度假"));
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.product_recycler);
        // The rows are filled in after the reply arrives, and a view holder exists only once the
        // row at adapter position 1 is bound, so the click must wait for it.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null, "the packages are listed");
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        // next takes the activity that the previous click started, so each click must be followed
        // by exactly this step before another screen is started.
        final PackageActivity details = next(list, PackageActivity.class);
        waitFor(() -> "丽江古城3天2晚".equals(text(details, R.id.package_name)), "the details arrive");
        details.findViewById(R.id.iv_collection).performClick();
        // The expected text comes from the string resource, so the check follows any change to the
        // resource rather than to a literal.
        waitFor(() -> details.getString(R.string.toast_collection_success).equals(toast()), "the package is a favourite");
        details.findViewById(R.id.package_notice_txt).performClick();
        assertTrue(visible(next(details, NoticeActivity.class)).contains("请携带身份证"));
        details.findViewById(R.id.package_fee_txt).performClick();
        assertTrue(visible(next(details, FeeTextActivity.class)).contains("不含机票"));
        // This package can be booked; package "3" in PackageRulesTest shows the disabled case.
        assertTrue(details.findViewById(R.id.book_btn).isEnabled());
        details.findViewById(R.id.book_btn).performClick();

        PackageSelectDateActivity date = next(details, PackageSelectDateActivity.class);
        // tapFirstOpenDay needs the calendar filled, and it returns the price shown for the day it
        // picked, which is ¥ 1680 for one person here.
        waitForCalendar(date);
        assertEquals("¥ 1680", tapFirstOpenDay(date));
        date.findViewById(R.id.order_btn).performClick();

        final PackageOrderConfrimActivity order = next(date, PackageOrderConfrimActivity.class);
        type(order, R.id.username_txt, "张三");
        order.findViewById(R.id.later_select_img).performClick();
        // With null passed, this order then leads to the pay-password screen checked below.
        choosePayType(order, null);
        order.findViewById(R.id.create_order_txt).performClick();
        // The order is created by an asynchronous request; the pay screen is started only after
        // its reply.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, "the order is placed");

        final VerifyPayPasswordActivity pay = next(order, VerifyPayPasswordActivity.class);
        // A wrong password comes first: the screen stays open and shows tv_error, and the right
        // password is then typed into the same screen.
        typePassword(pay, R.id.pay_password_view, "135790");
        waitFor(() -> text(pay, R.id.tv_error).contains("支付密码错误"), "a wrong password is refused");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_error).getVisibility());
        typePassword(pay, R.id.pay_password_view, PAY_PWD);
        // The pay screen finishing is the sign that the balance payment was accepted.
        waitFor(pay::isFinishing, "the order is paid");

        final PackageOrderInfoActivity info = next(pay, PackageOrderInfoActivity.class);
        waitFor(() -> "已预订".equals(text(info, R.id.top_state_txt)), "the order info shows it booked");
        assertEquals("张三", text(info, R.id.order_user_name));
        // The balance starts at 5000.00 (see the other tests), and one payment of 1680 leaves
        // 5000.00 − 1680 = 3320.00.
        assertEquals("3320.00", reloadUser().getBalance());
    }

    /**
     * A package sold in sets, booked for two, with a coupon and an invoice, costing more than the
     * balance: balance and Alipay together after the pay password. The Alipay stand-in answers
     * unpaid, the app says so and the order waits for payment with its set, coupon and invoice.
     */
    @Test
    public void bookASetWithCouponAndInvoiceByBalanceAndAlipay() {
        signInWithPayPassword();
        // The coupon is drawn before the order so that pickFirstCoupon finds one.
        drawCoupon("1");
        // Opening the set date screen directly with package_id "1" skips the list and details
        // screens.
        PackageSetSelectDateActivity date = open(PackageSetSelectDateActivity.class,
                intent(PackageSetSelectDateActivity.class, "package_detial", bundle("package_id", "1")));
        waitForCalendar(date);
        tapFirstOpenDay(date);
        // add_btn inside the people_num view raises the head count from one to two, which gives
        // the ¥5,960.00 total.
        date.findViewById(R.id.people_num).findViewById(R.id.add_btn).performClick();
        assertEquals("¥5,960.00", text(date, R.id.total_price));
        date.findViewById(R.id.order_btn).performClick();

        final PackageOrderConfrimActivity order = next(date, PackageOrderConfrimActivity.class);
        type(order, R.id.username_txt, "李四");
        order.findViewById(R.id.later_select_img).performClick();
        pickFirstCoupon(order);
        // The coupon's 50 off is taken from the total: 5,960.00 − 50.00 = 5,910.00.
        assertEquals("¥5,910.00", text(order, R.id.all_price_txt));

        InvoiceActivity invoice = fillOrdinaryInvoice(order, "三亚市海棠湾1号", "李四");
        // The invoice screen's confirm step raises a popup; its confirm button must be tapped
        // before the result is given back to the order screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.invoice_popup_window_confirm).performClick();
        giveBack(order, invoice);

        choosePayType(order, null);
        // The total of 5,910.00 is more than the 5000.00 balance, so the pay type combines the
        // balance with Alipay.
        assertEquals("账户余额 + 支付宝", text(order, R.id.tv_pay_txt));
        order.findViewById(R.id.create_order_txt).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, "the order is placed");
        typePassword(next(order, VerifyPayPasswordActivity.class), R.id.pay_password_view, PAY_PWD);
        waitFor(() -> order.getString(R.string.alipay_error).equals(toast()), "Alipay answers unpaid");
        // The pay password was accepted, but the failed Alipay part leaves the balance untouched
        // at 5000.00.
        assertEquals("5000.00", reloadUser().getBalance());

        // The order info screen is opened directly with the order's id, since the failed payment
        // does not open it.
        final PackageOrderInfoActivity info = open(PackageOrderInfoActivity.class,
                intent(PackageOrderInfoActivity.class, "order_id", bundle("order_id", orderId(order))));
        waitFor(() -> "待付款".equals(text(info, R.id.top_state_txt)), "the order waits for payment");
        assertEquals("双人套餐x2", text(info, R.id.set_name));
        assertEquals("新人立减50元", text(info, R.id.coupon_str));
        assertEquals("普通发票", text(info, R.id.invoice_type));
        assertEquals("个人", text(info, R.id.invoice_name));
        assertEquals("混合支付 (账户余额+支付宝)", text(info, R.id.tv_pay_type));
    }

    /** A destination's travel list: its headers open their lists, and 度假's the package search, where dates and a destination find its package. */
    @Test
    public void travelListHeadersOpenTheirListsAndThePackageSearch() {
        // Only the API is started here; this test signs in no user.
        AppHarness.api();
        HomeEntity.DestinationBean lijiang = new HomeEntity.DestinationBean();
        lijiang.setId("2");
        lijiang.setName("丽江");
        Bundle bean = new Bundle();
        // The destination travels as a Serializable under the same "bean" key that the intent is
        // built with.
        bean.putSerializable("bean", lijiang);
        TravelListActivity travel = open(TravelListActivity.class, intent(TravelListActivity.class, "bean", bean));
        tapHeader(travel, "课程");
        // Each section header opens its list with the destination's name, "丽江", as the "name"
        // extra.
        assertEquals("丽江", next(travel, ClazzListActivity.class).getIntent().getStringExtra("name"));
        tapHeader(travel, "中酒饭店");
        assertEquals("丽江", next(travel, WineShopListActivity.class).getIntent().getStringExtra("name"));
        tapHeader(travel, "酒店");
        final HotelListActivity hotels = next(travel, HotelListActivity.class);
        // The hotel list loads asynchronously, so its item count is polled rather than read at
        // once.
        waitFor(() -> ((RecyclerView) hotels.findViewById(R.id.hotel_recycler)).getAdapter().getItemCount() > 0, "the hotels are listed");

        tapHeader(travel, "度假");
        SearchPackageActivity search = next(travel, SearchPackageActivity.class);
        search.findViewById(R.id.search_btn).performClick();
        // A search with neither dates nor a destination is refused with a toast and opens nothing.
        assertEquals(search.getString(R.string.select_at_least_one_condition), toast());
        search.findViewById(R.id.search_time_linear).performClick();
        DateRecyclerAdapter.beginDateTxt = null; // the picks of an earlier test's date screen, which no test destroys
        DateRecyclerAdapter.endDateTxt = null;
        SearchPackageDateActivity dates = next(search, SearchPackageDateActivity.class);
        RecyclerView grid = (RecyclerView) dates.findViewById(R.id.date_recycler);
        // Two taps on the date grid, at cells 2 and 5, set a begin and an end; the cleared static
        // picks above make the first tap start a new range.
        Hotels.tapDateCell(grid, 2);
        Hotels.tapDateCell(grid, 5);
        // giveBack hands the date screen's result to the search screen, as returning from it
        // would.
        giveBack(search, dates);
        search.findViewById(R.id.search_destination_linear).performClick();
        final DestinationActivity destination = next(search, DestinationActivity.class);
        // The default destination shows once the destination data has arrived, so the grid is not
        // tapped before then.
        waitFor(() -> "海南省-三亚".equals(text(destination, R.id.choose_destination_txt)), "the destinations arrive");
        GridView provinces = (GridView) destination.findViewById(R.id.province_grid_view);
        // Item 1 of the province grid is chosen; the search screen then shows "云南省-丽江".
        provinces.performItemClick(null, 1, 1);
        destination.findViewById(R.id.confirm_btn).performClick();
        giveBack(search, destination);
        assertEquals("云南省-丽江", text(search, R.id.destination_txt));
        search.findViewById(R.id.search_btn).performClick();

        final SearchResultActivity result = next(search, SearchResultActivity.class);
        waitFor(() -> visible(result).contains("丽江古城3天2晚"), "the package found is listed");
        // The result count text confirms the search matched one package only.
        assertTrue(visible(result).contains("共1条匹配结果"));
    }

    /**
     * The package list of the holiday tab (CenterTab's first page): its filter button opens the
     * recruit-status panel, and tapping a status lists only the packages of that status.
     */
    @Test
    @Config(qualifiers = "+w360dp-h2000dp") // tall enough that the list lays out every package
    public void aRecruitStatusFilterListsOnlyItsPackages() {
        AppHarness.api();
        final CenterTab tab = new CenterTab();
        // FragmentHost attaches the tab so that its view exists and its first page loads.
        FragmentHost.show(tab);
        final ViewGroup list = (ViewGroup) tab.getView();
        waitFor(() -> AppHarness.visibleTexts(list).contains("三亚海岛4天3晚"), "the packages are listed");
        View panel = list.findViewById(R.id.select_package); // the list page's panel; the tab's button has the same id
        assertFalse(panel.isShown());
        list.getChildAt(list.getChildCount() - 1).performClick(); // the tab's filter button, below the tabs
        assertTrue(panel.isShown());
        panel.findViewById(R.id.recruit_status_1).performClick(); // 即将开售
        // Both conditions are checked in one wait, because the list reloads asynchronously and may
        // show the new packages before the old ones are gone.
        waitFor(() -> AppHarness.visibleTexts(list).contains("京都赏枫5天4晚")
                && !AppHarness.visibleTexts(list).contains("三亚海岛4天3晚"), "only the packages about to go on sale are listed");
        assertFalse(AppHarness.visibleTexts(list).contains("丽江古城3天2晚"));
    }

    /** Taps the entry of the travel list's section header with this title. */
    private static void tapHeader(TravelListActivity travel, String title) {
        // Finds the header by its adapter item rather than by position, since the sections come
        // from the reply.
        final RecyclerView rows = (RecyclerView) travel.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0, "the sections arrive");
        TravelListAdapter adapter = (TravelListAdapter) rows.getAdapter();
        int header = -1;
        // The loop does not stop at a match, so the last header with view type 1 and this title is
        // used; if none matches, header stays -1.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getViewType() == 1 && title.equals(adapter.getItem(i).getTitle())) {
                header = i;
            }
        }
        final int at = header;
        // RecyclerView binds only rows in view, so the row is scrolled to and then waited for
        // before its search_txt is tapped.
        rows.scrollToPosition(at);
        waitFor(() -> rows.findViewHolderForAdapterPosition(at) != null, title + " shows");
        rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.search_txt).performClick();
    }

    /** Takes a coupon as the coupon centre does (CouponCenterPresenter.drawCoupon). */
    static void drawCoupon(String id) {
        // A one-element array lets the callback lambda store the reply for the wait below.
        final Object[] reply = new Object[1];
        // Any callback other than getSuccess stores its argument, and that non-null argument ends
        // the wait; a getSuccess call leaves reply[0] null.
        new CouponCenterPresenter(callback(ICouponCenter.class, (m, arg) -> reply[0] = "getSuccess".equals(m) ? null : arg))
                .drawCoupon(RuntimeEnvironment.getApplication(), "", TUrl.COUPON, params("a", "draw", "sessionid", user().getSessionid(), "id", id), null);
        waitFor(() -> reply[0] != null, "the coupon is drawn");
    }
}
