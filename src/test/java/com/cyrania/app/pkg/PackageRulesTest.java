/*
 * Checks the rules behind booking and paying for packages, including their error paths: balance
 * payment limits and password lockout, the confirm screen's form checks, head count and price
 * after a new date, a package whose details fail to load, invoice and coupon display, cancelling
 * and deleting an order, and comments kept per item. Each test signs in afresh with
 * signInWithPayPassword, then drives screens with the PackageFlow helpers and waits on
 * asynchronous replies before asserting. Several tests also query the server's order list with
 * listOrders to confirm what was or was not created.
 */
package com.cyrania.app.pkg;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.hotel_package.product_package.view.activity.*;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.NumberFormat;

import static com.cyrania.app.pkg.PackageFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the package and payment jobs rest on, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class PackageRulesTest {

    /**
     * Balance payment: a balance too small is refused and the order stays unpaid, a paid order is
     * not paid twice, and (another user) five wrong pay passwords lock the payment even for the
     * right one.
     */
    @Test
    public void balancePaymentRules() {
        signInWithPayPassword();
        // All three orders are placed and their pay screens opened before any is paid, so each pay
        // screen exists while the balance is still full.
        PackageOrderConfrimActivity[] orders = new PackageOrderConfrimActivity[3];
        VerifyPayPasswordActivity[] pay = new VerifyPayPasswordActivity[3];
        for (int i = 0; i < 3; i++) {
            orders[i] = placeOrder(null);
            pay[i] = next(orders[i], VerifyPayPasswordActivity.class);
        }
        for (int i = 0; i < 2; i++) {
            typePassword(pay[i], R.id.pay_password_view, PAY_PWD);
            waitFor(pay[i]::isFinishing, "order " + i + " is paid");
        }
        // Two payments of 1680 take 5000.00 down to 5000.00 − 2 × 1680 = 1640.00.
        assertEquals("1640.00", reloadUser().getBalance());

        // 1640.00 is less than 1680, so the third payment is refused, its screen stays open and
        // its order stays at status "0".
        typePassword(pay[2], R.id.pay_password_view, PAY_PWD);
        waitFor(() -> "余额不足".equals(toast()), "a balance too small is refused");
        assertFalse(pay[2].isFinishing());
        assertEquals("0", find(listOrders("0"), orderId(orders[2])).getStatus());

        // Reopens a pay screen from the first order's intent, so the already-paid order is
        // submitted again and the balance must not change.
        typePassword(open(VerifyPayPasswordActivity.class, pay[0].getIntent()), R.id.pay_password_view, PAY_PWD);
        waitFor(() -> "订单不是待支付状态".equals(toast()), "a paid order is not paid twice");
        assertEquals("1640.00", reloadUser().getBalance());

        // A new sign-in gives a fresh user with the full 5000.00 balance, apart from the orders
        // above.
        signInWithPayPassword();
        final VerifyPayPasswordActivity locked = next(placeOrder(null), VerifyPayPasswordActivity.class);
        for (int i = 1; i <= 5; i++) {
            typePassword(locked, R.id.pay_password_view, "11111" + i);
            final int tries = i;
            // After try i the error reads the remaining count, 5 − i; for example, try 2 expects
            // "还可以输入3次", and the fifth try expects "次数过多".
            waitFor(() -> text(locked, R.id.tv_error).contains(tries < 5 ? "还可以输入" + (5 - tries) + "次" : "次数过多"), "wrong password " + i);
        }
        typePassword(locked, R.id.pay_password_view, PAY_PWD);
        // No screen change is waited on here, because none should happen; a fixed settle gives any
        // reply time to arrive.
        AppHarness.settle(1000);
        assertFalse("the right password is locked out too", locked.isFinishing());
        assertEquals("5000.00", reloadUser().getBalance());
    }

    /** The confirm screen checks its form before any order is made; a package not yet on sale can't be booked. */
    @Test
    public void confirmOrderChecksItsForm() {
        signInWithPayPassword();
        PackageSelectDateActivity date = openPackage2Dates();
        // Ordering before any day is picked is refused with "请选择日期".
        date.findViewById(R.id.order_btn).performClick();
        assertEquals("请选择日期", toast());
        tapFirstOpenDay(date);
        date.findViewById(R.id.order_btn).performClick();
        PackageOrderConfrimActivity order = next(date, PackageOrderConfrimActivity.class);

        // Each row gives the name, the mobile and the expected toast, and each row corrects the
        // field the previous row got wrong, so the checks are shown in the order the screen makes
        // them.
        String[][] cases = {
                {"", "13800000000", order.getString(R.string.input_name)},
                {"Bob", "13800000000", order.getString(R.string.realname_format)},
                {"张三", "123", order.getString(R.string.prompt_mobile_format)},
                {"张三", "13800000000", order.getString(R.string.applicant_message_is_not_null)}};
        for (String[] c : cases) {
            type(order, R.id.username_txt, c[0]);
            type(order, R.id.mobile_txt, c[1]);
            order.findViewById(R.id.create_order_txt).performClick();
            assertEquals(c[2], toast());
        }
        // With later_select_img tapped the form passes, and only the missing pay type is refused.
        order.findViewById(R.id.later_select_img).performClick();
        order.findViewById(R.id.create_order_txt).performClick();
        assertEquals("请选择支付方式", toast());
        AppHarness.settle(500);
        // Waits and then checks that no order of any status exists for this user.
        assertTrue("no order is made", listOrders("").isEmpty());

        final PackageActivity soon = open(PackageActivity.class, intent(PackageActivity.class, "package_id", bundle("package_id", "3")));
        waitFor(() -> "京都赏枫5天4晚".equals(text(soon, R.id.package_name)), "the details arrive");
        // Package "3" is not on sale yet, so its book button is disabled and shows
        // will_be_on_sale.
        assertFalse(soon.findViewById(R.id.book_btn).isEnabled());
        assertEquals(soon.getString(R.string.will_be_on_sale), text(soon, R.id.book_btn));
    }

    /** A date picked anew puts the head count back to 1 on screen, and the order is made for what is shown. */
    @Test
    public void redatedOrderIsMadeForTheHeadCountShown() {
        signInWithPayPassword();
        PackageSelectDateActivity date = openPackage2Dates();
        tapFirstOpenDay(date);
        String one = text(date, R.id.total_price);
        // Raising the head count to two changes the total, which gives the step after it something
        // to compare against.
        date.findViewById(R.id.people_num).findViewById(R.id.add_btn).performClick();
        assertNotEquals(one, text(date, R.id.total_price));
        // Picking a day again resets the head count to one, so the total returns to the one-person
        // value.
        tapFirstOpenDay(date);
        assertEquals(one, text(date, R.id.total_price));
        date.findViewById(R.id.order_btn).performClick();
        Bundle order = next(date, PackageOrderConfrimActivity.class).getIntent().getBundleExtra("package_detial");
        assertEquals(1, order.getInt("total_people"));
        // total_price is a plain number in the bundle; formatted with the default locale's
        // currency format it must equal the text shown, so the order carries the price on screen.
        assertEquals(one, NumberFormat.getCurrencyInstance().format(Double.parseDouble(order.getString("total_price"))));
    }

    /** A package whose details don't load (gone from sale) leaves its date screen's counters and order button without effect. */
    @Test
    public void dateScreenOfAPackageNotLoadedStaysOpen() {
        signInWithPayPassword();
        PackageSelectDateActivity date = open(PackageSelectDateActivity.class,
                intent(PackageSelectDateActivity.class, "package_detial", bundle("package_id", "99")));
        // A fixed wait lets the failed details request finish before the taps.
        AppHarness.settle(1000);
        date.findViewById(R.id.room_num).findViewById(R.id.add_btn).performClick();
        date.findViewById(R.id.order_btn).performClick();
        // Neither tap starts a screen when the details never loaded.
        assertNull(shadowOf(date).getNextStartedActivity());
    }

    /**
     * The confirm screen's invoice and price details: an invoice confirmed and then changed to none
     * returns none, and a cash coupon shows as a saving (" - ").
     */
    @Test
    public void confirmScreenShowsTheInvoiceAndCouponChosen() {
        signInWithPayPassword();
        PackageJobsTest.drawCoupon("1");
        PackageSelectDateActivity date = openPackage2Dates();
        tapFirstOpenDay(date);
        date.findViewById(R.id.order_btn).performClick();
        PackageOrderConfrimActivity order = next(date, PackageOrderConfrimActivity.class);

        InvoiceActivity invoice = fillOrdinaryInvoice(order, "丽江市古城区1号", "张三");
        // The popup is dismissed rather than confirmed, and the invoice is then changed to none.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tap(invoice, R.id.no_invoice);
        tap(invoice, R.id.confirm_btn);
        giveBack(order, invoice);
        // The order screen shows no_incoice_str, so the earlier ordinary invoice was not kept.
        assertEquals(order.getString(R.string.no_incoice_str), text(order, R.id.invoice_txt));

        pickFirstCoupon(order);
        // Tapping the total opens the price details popup, where the coupon shows as the offer.
        tap(order, R.id.all_price_txt);
        View details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(" - ¥50.00", ((TextView) details.findViewById(R.id.offer_price)).getText().toString());
    }

    /** The order info screen cancels an unpaid order, which can then be deleted and leaves the list. */
    @Test
    public void orderInfoCancelsThenDeletesAnUnpaidOrder() {
        signInWithPayPassword();
        // An order placed with "1" is left unpaid, so the info screen opens in its
        // waiting-for-payment state.
        final String id = orderId(placeOrder("1"));
        final PackageOrderInfoActivity info = open(PackageOrderInfoActivity.class,
                intent(PackageOrderInfoActivity.class, "order_id", bundle("order_id", id)));
        waitFor(() -> "待付款".equals(text(info, R.id.top_state_txt)), "the order waits for payment");
        info.findViewById(R.id.cancel_btn).performClick();
        // Cancel asks for confirmation; the dialog's positive button sends the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> info.getString(R.string.order_close).equals(text(info, R.id.top_state_txt)), "the order is closed");
        // The closed order is listed with status "4", and only then is the remove button shown.
        assertEquals("4", find(listOrders(""), id).getStatus());
        assertEquals(View.VISIBLE, info.findViewById(R.id.remove_order_btn).getVisibility());
        info.findViewById(R.id.remove_order_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // It goes back to the order list: opens it, or closes when one is open already.
        waitFor(() -> info.isFinishing() || shadowOf(info).peekNextStartedActivity() != null, "the screen leaves");
        // The deleted order is gone from the list of every status.
        assertNull(find(listOrders(""), id));
    }

    /** Comments are kept per item: a new one shows first on its own item only. */
    @Test
    public void commentsBelongToTheirItem() {
        signInWithPayPassword();
        // Comments load for the item given by comment_id with target_type "work".
        final CommentActivity comments = open(CommentActivity.class,
                intent(CommentActivity.class, "commentBundle", bundle("comment_id", "1", "target_type", "work")));
        waitFor(() -> visible(comments).contains("风景很好，安排周到。"), "the comments arrive");
        comments.findViewById(R.id.comment_btn).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.reply_content_edit)).setText("值得一看");
        popup.findViewById(R.id.reply_content_btn).performClick();
        waitFor(() -> visible(comments).contains("值得一看"), "the new comment is listed");
        // The new comment appears above the older one, so the newest comment is listed first.
        assertTrue(visible(comments).indexOf("值得一看") < visible(comments).indexOf("风景很好，安排周到。"));

        final CommentActivity other = open(CommentActivity.class,
                intent(CommentActivity.class, "commentBundle", bundle("comment_id", "2", "target_type", "work")));
        waitFor(() -> visible(other).contains("风景很好，安排周到。"), "the comments arrive");
        // The other item shows the shared older comment but not the new one, so comments are kept
        // per item.
        assertFalse(visible(other).contains("值得一看"));
    }
}
