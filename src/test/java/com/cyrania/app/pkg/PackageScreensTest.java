/*
 * Opens each holiday-package and payment screen under Robolectric with hand-built extras and
 * collects every failure, so one broken screen does not hide the others. It first signs in with a
 * pay password and places one order through PackageFlow, so the screens that take an order id get
 * one the server knows. Each entry of the screens array pairs an Activity with its extras. The
 * loop builds, sets up and settles each entry, and turns any Throwable into a trimmed stack trace
 * under the screen's short class name. A single assertion at the end prints every trace at once.
 */
package com.cyrania.app.pkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.*;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import static com.cyrania.app.pkg.PackageFlow.*;
import static org.junit.Assert.assertTrue;

/**
 * Opens every screen of the holiday-package and payment area with the extras its callers put
 * (ProductFragment inside SearchResultActivity), against the stand-in, and reports all that fail.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageScreensTest {

    @Test
    public void everyScreenOpens() {
        // Sign-in comes before placeOrder, and the resulting orderId feeds the visa, order-info,
        // payment and pay-password bundles below.
        signInWithPayPassword();
        String orderId = orderId(placeOrder(null));
        // The entities are parsed by fastjson from single-quoted JSON and travel as Serializable
        // extras under the keys the screens read, spelled "package_detial" as written.
        PackageDetailEntity detail = JSON.parseObject("{'id':'1','name':'三亚海岛4天3晚','is_package_set':'Y','is_calendar':1,"
                + "'few_night':3,'price':'2980.00','agio':'200.00','region':0}", PackageDetailEntity.class);
        PackageSetsEntity set = JSON.parseObject("{'package_set_id':'11','name':'双人套餐','room_types':[{'hotel_name':'海湾度假酒店',"
                + "'description':'含双早','cover':['http://127.0.0.1/img/1.png']}]}", PackageSetsEntity.class);
        Bundle time = bundle("choose_package_time", "1");
        time.putInt("begin_position", -1);
        time.putInt("end_position", -1);
        Bundle holiday = new Bundle();
        holiday.putInt("content", 0);
        holiday.putSerializable("applicant", new ApplicantEntity());
        Bundle visa = bundle("order_id", orderId);
        visa.putInt("max_num", 1);
        Bundle photo = new Bundle();
        photo.putSerializable("package_set_photo", set);
        Bundle payment = bundle("order_id", orderId, "order_type", "package", "total_price", "1680.0");
        Bundle verify = bundle("order_id", orderId, "order_type", "package");
        verify.putInt("payment_type", 0);
        Bundle choose = bundle("package_id", "1");
        choose.putSerializable("package_detial", detail);
        Bundle setOrder = bundle("package_id", "1", "begin_date", "2030-1-2", "multiple", "1", "sell_num", "10");
        setOrder.putSerializable("package_detial", detail);
        // One coupon bundle serves both SelectCouponActivity and SelectPayTypeActivity; its amount
        // 1680.0 matches the total_price given to the payment screen.
        Bundle coupon = bundle("target_type", "3", "target_id", "2", "amount", "1680.0");

        // intent(class, key, bundle) comes from PackageFlow's static import and names the screen,
        // the extra key and its bundle. PackageListActivity gets null for both and a plain "name"
        // string extra instead.
        Intent[] screens = {
                intent(PackageListActivity.class, null, null).putExtra("name", "度假"),
                intent(PackageActivity.class, "package_id", bundle("package_id", "1")),
                intent(PackageSelectDateActivity.class, "package_detial", bundle("package_id", "2")),
                intent(PackageSetSelectDateActivity.class, "package_detial", bundle("package_id", "1")),
                intent(PackageSetsListActivity.class, "package_detial", bundle("package_id", "1", "package_set_id", "11")),
                intent(FeeTextActivity.class, "content", bundle("app_fee", "含住宿", "app_no_fee", "不含机票")),
                intent(NoticeActivity.class, "content", bundle("notice", "请携带身份证")),
                intent(SearchPackageActivity.class, "search_tag", bundle("search_tag", "package")),
                intent(SearchPackageDateActivity.class, "choose_package_time", time),
                intent(DestinationActivity.class, "search_tag", bundle("search_tag", "package")),
                intent(SearchResultActivity.class, "search_tag", bundle("search_tag", "package", "start_time", "2030-01-01")),
                intent(CommentActivity.class, "commentBundle", bundle("comment_id", "1", "target_type", "work")),
                intent(InvoiceActivity.class, "invoice", new Bundle()),
                intent(SelectCouponActivity.class, "select_coupon", coupon),
                intent(SelectPayTypeActivity.class, "select_pay_type", coupon),
                intent(HolidayInformationActivity.class, "content", holiday),
                intent(SelectVisaActivity.class, "select_visa", visa),
                intent(PackagePhotoActivity.class, "package_set_photo", photo),
                intent(PackageOrderInfoActivity.class, "order_id", bundle("order_id", orderId)),
                intent(SelectPaymentMethodActivity.class, "isMyOrderPage", payment),
                intent(VerifyPayPasswordActivity.class, "payPassword", verify),
                intent(PackageChooseDate.class, "package_date", choose),
                intent(PackageSetOrderActivity.class, "package_detial", setOrder)};

        // Failures are gathered rather than thrown, so every remaining screen is still opened
        // after one fails.
        List<String> failures = new ArrayList<>();
        for (Intent screen : screens) {
            try {
                // The Activity class is recovered from the intent's component, so each intent must
                // carry one. asSubclass throws for a non-Activity, and that throw lands in the
                // catch below like any other failure. setup() drives create, start and resume.
                Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup();
                // Settling inside the try lets work the screen posted during setup run now, so a
                // crash in a delayed callback is reported against this screen.
                AppHarness.settle(300);
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                // The trace is cut to 1500 characters; Math.min keeps substring in range for short
                // traces, so a 900-character trace is kept whole.
                failures.add(screen.getComponent().getShortClassName() + ": " + w.toString().substring(0, Math.min(w.getBuffer().length(), 1500)));
            }
        }
        // Traces are joined with blank lines into the failure message; an empty list passes with
        // an empty message.
        assertTrue(String.join("\n\n", failures), failures.isEmpty());
    }
}
