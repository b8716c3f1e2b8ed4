/*
 * Drives each shop and universal-card activity, then each shop fragment, through setup inside its
 * own try, so a screen that throws is recorded in a shared list and the rest still run, and one
 * assertion at the end reports them all. Before any screen opens, the first test builds the
 * server-side state the screens read: it signs in, adds a default address, fetches a cart
 * settlement, creates a paid store order, passes that order to Merchant.ship and fetches its
 * logistics. The two other tests open screens through Ui: one builds the specials list with no
 * network and then refreshes it, the other opens a space and a special with id 99, waits for the
 * error toast and taps a button on each.
 */
package com.cyrania.app.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.FragmentHost;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.home.home_card.view.activity.*;
import com.cyrania.app.shop.goods.view.fragment.*;
import com.cyrania.app.shop.shop_find.view.*;
import com.cyrania.app.shop.shop_home_page.view.ShopHomeFragment;
import com.cyrania.app.shop.shop_special.view.ShopSpecialFragment;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.view.ShopTypeFragment;
import com.cyrania.app.shop.shop_type.view.activity.*;
import com.cyrania.app.util.DateUtil;

import apistub.Merchant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Opens every screen of the shop and universal-card area from an Intent built as its callers build it. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
    /**
     * One entry per screen that threw, as its simple class name plus trace(e); JUnit makes a new
     * instance for each test method, so entries never carry over between tests.
     */
    private final List<String> failures = new ArrayList<>();

    @Test
    public void everyScreenOpens() {
        AppHarness.api();
        SignIn.signIn();
        // The address must come before storeOrder, which reads the default address through
        // Stand.data, and Stand.data throws an AssertionError when that reply's status is not "1".
        Stand.address();
        // The settlement of one piece of spec 11 is kept as JSON text and parsed back into a
        // SettlementEntity for CreateStoreOrderActivity further down.
        String settlement = Stand.data("v1/goods.php", "cartSettlement", "goods", "[{\"pid\":\"11\",\"num\":1}]").toJSONString();
        String orderId = Stand.storeOrder("11", true);
        Merchant.ship(AppHarness.api(), orderId);
        // The same order id goes to Merchant.ship and then to logistics.php, whose data becomes
        // the LogisticEntity that OrderDriverActivity receives.
        String logistic = Stand.data("logistics.php", "get", "order_id", orderId).toJSONString();

        // With null extras the key is ignored and the activity gets an Intent with no extras at
        // all.
        open(UniversalCardActivity.class, null, null);
        open(CardInventoryActivity.class, "universal_kaku", Ui.bundle("universal_prompt", "每张可兑换1晚"));
        open(GiftRecordActivity.class, null, null);
        // Ui.bundle stores strings only, so card_num, which this screen takes as an int, is added
        // with putInt.
        Bundle share = Ui.bundle("name", "万能房卡", "min_night", "1", "card_img_url", "");
        share.putInt("card_num", 1);
        open(ShareWxActivity.class, "universal_share", share);
        Bundle exchange = Ui.bundle("name", "万能房卡", "min_night", "1");
        exchange.putInt("card_num", 1);
        open(ExchangeHolidayActivity.class, "universal_exchange", exchange);
        // These two screens take top-level extras rather than one Bundle under a key, so the
        // Intent overload is called directly; here card_num and min_night are ints.
        open(new Intent().putExtra("hotelId", "1"), ExchangeHotelActivity.class);
        open(new Intent().putExtra("hotelId", "1").putExtra("name", "万能房卡").putExtra("card_num", 2).putExtra("min_night", 2),
                ExchangeHotelDateActivity.class);
        // Ui.bundle takes String varargs, so getDateLong must return a String here and the dates
        // travel as text; card_num is the string "1" on this screen.
        open(PreExchangeOrderActivity.class, "pre_hotel_order", Ui.bundle("hotel_id", "1", "room_id", "1",
                "start_time", DateUtil.getDateLong("2030-01-01", "yyyy-MM-dd"),
                "end_time", DateUtil.getDateLong("2030-01-02", "yyyy-MM-dd"), "card_num", "1"));
        open(ExchangeHotelOrderActivity.class, "order_id", Ui.bundle("order_id", orderId));
        Bundle buy = Ui.bundle("card_img_url", "", "universal_prompt", "每张可兑换1晚");
        buy.putInt("card_num", 1);
        buy.putDouble("price", 599);
        open(CardConfirmOrderActivity.class, "buy_card", buy);
        open(OrderCardSuccessActivity.class, "order_id", Ui.bundle("order_id", orderId));
        open(ShareCardActivity.class, null, null);

        open(HolidayActivity.class, "id", Ui.bundle("id", "1"));
        open(SpaceActivity.class, "space", Ui.bundle("space_id", "1"));
        open(TimeSpaceActivity.class, "special", Ui.bundle("special_id", "1"));
        open(TimeSpaceListActivity.class, null, null);
        open(ShopDetailsActivity.class, "store_activity", Ui.bundle("shopEntityId", "1"));
        open(ShopDetailsActivity_v1.class, "store_activity", Ui.bundle("shopEntityId", "1", "shopEntityUrl", "", "shopPrice", "68.00"));
        open(ShopTypeListActivity.class, "category_id", Ui.bundle("category_id", "1", "category_name", "文创"));
        open(StoreCarActivity.class, null, null);
        Bundle products = Ui.bundle("isFromCart", "0");
        // fastjson parses the saved settlement text back into a SettlementEntity, which then goes
        // into the Bundle as a Serializable.
        products.putSerializable("products", JSON.parseObject(settlement, SettlementEntity.class));
        open(CreateStoreOrderActivity.class, "products", products);
        open(StoreOrderActivity.class, "order_id", Ui.bundle("order_id", orderId));
        open(StoreOrderActivity_v1.class, "order_id", Ui.bundle("order_id", orderId));
        Bundle driver = new Bundle();
        driver.putSerializable("logistic_entity", JSON.parseObject(logistic, LogisticEntity.class));
        open(OrderDriverActivity.class, "logistic_entity", driver);

        // GoodOtherFragment is the only fragment that is given arguments, the id "1".
        GoodOtherFragment other = new GoodOtherFragment();
        other.setArguments(Ui.bundle("id", "1"));
        for (Fragment f : new Fragment[]{new GoodFragment(), new GoodRecommendFragment(), other, new ShopFindFragment(),
                new ShopHomeFragment(), new ShopSpecialFragment(), new ShopTypeFragment()}) {
            // Each fragment has its own try, so one that throws in FragmentHost.show or while
            // settling is recorded and the loop goes on.
            try {
                FragmentHost.show(f);
                AppHarness.settle(500);
            } catch (Throwable e) {
                failures.add(f.getClass().getSimpleName() + ": " + trace(e));
            }
        }
        // The message gives the count and one failure per line, for example "2 screens fail:"
        // followed by two entries.
        assertTrue(failures.size() + " screens fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void specialsLoadOnceTheConnectionIsBack() {
        AppHarness.api();
        // Ui.offline clears the active network while the activity is built and restores it in a
        // finally block, so onCreate runs offline and the refresh on the next line runs with the
        // network back.
        final TimeSpaceListActivity specials = Ui.offline(() -> Ui.open(TimeSpaceListActivity.class, new Intent()));
        specials.onRefresh(); // the user pulls the list down
        Ui.waitFor("the specials show", () -> Ui.texts(specials).contains("海岛时光"));
    }

    @Test
    public void buttonsOfATakenDownSpaceOrSpecialDoNothing() {
        AppHarness.api();
        SpaceActivity space = Ui.open(SpaceActivity.class, new Intent().putExtra("space", Ui.bundle("space_id", "99")));
        Ui.waitFor("the space fails", () -> "内容不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        Ui.click(space, R.id.custom_btn);
        // This clears the recorded toasts so that the special's wait cannot be met by the toast
        // the space screen already showed.
        ShadowToast.reset();
        TimeSpaceActivity special = Ui.open(TimeSpaceActivity.class, new Intent().putExtra("special", Ui.bundle("special_id", "99")));
        Ui.waitFor("the special fails", () -> "内容不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        Ui.click(special, R.id.top_btn);
    }

    private void open(Class<? extends Activity> type, String key, Bundle extras) {
        // The whole Bundle travels as one Bundle extra under key, so the screen must read it with
        // that key.
        open(extras == null ? new Intent() : new Intent().putExtra(key, extras), type);
    }

    private void open(Intent intent, Class<? extends Activity> type) {
        try {
            // The component is set to the class under the app package; setup takes the activity
            // through creation up to visible, and anything thrown there or while settling is
            // caught below.
            Robolectric.buildActivity(type, intent.setClassName("com.cyrania.app", type.getName())).setup();
            AppHarness.settle(500);
        } catch (Throwable e) {
            failures.add(type.getSimpleName() + ": " + trace(e));
        }
    }

    /** Each cause with the app's frame nearest to it. */
    private static String trace(Throwable e) {
        StringBuilder b = new StringBuilder();
        // This walks the cause chain from the outermost throwable inward; a RuntimeException that
        // wraps a NullPointerException gives two indented lines.
        for (Throwable c = e; c != null; c = c.getCause()) {
            b.append("\n  ").append(c);
            for (StackTraceElement f : c.getStackTrace()) {
                // Only the first frame from app code is kept for each cause, then the loop breaks;
                // a cause with no such frame is listed by its toString alone.
                if (f.getClassName().startsWith("com.cyrania")) {
                    b.append(" at ").append(f);
                    break;
                }
            }
        }
        return b.toString();
    }
}
