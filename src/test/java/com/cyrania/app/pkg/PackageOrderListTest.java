/*
 * Places package orders through PackageFlow.placeOrder and plays the part of the payment apps: the
 * UnionPay result screen is built from the intent the app started and its result is handed back
 * with receiveResult, and WeChat's answer goes through WXPayEntryActivity.onResp. The orders are
 * then looked up with listOrders by status and cancelled through PackageOrderInfoPresenter, the
 * same way the order info screen's cancel button does. Switching users with SignIn.signIn shows
 * that a user can see and cancel only their own orders. Started activities are drained from the
 * shadow queues, so later peeks see only the screens that are new.
 */
package com.cyrania.app.pkg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.callback.IPackageOrderInfo;
import com.cyrania.app.hotel_package.product_package.presenter.PackageOrderInfoPresenter;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderConfrimActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.UPPayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cyrania.app.pkg.PackageFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing a package order and listing it, through the app's presenters and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PackageOrderListTest {

    /**
     * Orders paid by UnionPay (its stand-in answers unpaid, the app says so) and WeChat Pay (a failed
     * answer is shown, a paid one has the order checked with the server) stay unpaid and are listed;
     * only their owner sees and cancels them.
     */
    @Test
    public void placeAnOrderAndListIt() {
        signInWithPayPassword();
        final PackageOrderConfrimActivity order = placeOrder("7");
        String id = orderId(order);
        // The order screen starts the UnionPay screen for a result once the order exists, so the
        // wait checks that the started activity is that class.
        waitFor(() -> shadowOf(order).peekNextStartedActivityForResult().intent.getComponent().getClassName()
                .equals(UPPayResultActivity.class.getName()), "the UnionPay screen opens");
        Intent unionPay = shadowOf(order).getNextStartedActivityForResult().intent;
        // The result screen is built from the very intent the app sent, and its result code and
        // intent are delivered back as the platform would deliver onActivityResult.
        UPPayResultActivity answer = Robolectric.buildActivity(UPPayResultActivity.class, unionPay).setup().get();
        shadowOf(order).receiveResult(unionPay, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertEquals(order.getString(R.string.pay_failed), toast());

        // The unpaid order is listed under status "0" and under "", but not under "1".
        OrderListItemEntity listed = find(listOrders("0"), id);
        assertNotNull("the unpaid order is listed", listed);
        assertEquals("package", listed.getTypename());
        assertEquals("丽江古城3天2晚", listed.getName());
        assertNotNull(find(listOrders(""), id));
        assertNull(find(listOrders("1"), id));
        final PackageOrderConfrimActivity wxOrder = placeOrder("4");
        String weChat = orderId(wxOrder);
        // Gives the second order time to be created before it is listed; it stays at status "0"
        // until WeChat answers.
        AppHarness.settle(500);
        assertEquals("0", find(listOrders("0"), weChat).getStatus());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(wxOrder.getString(R.string.wx_pay_error), toast());
        // getNextStartedActivity removes each entry, so the loop empties the queue and the peek
        // below sees only what the ERR_OK answer starts.
        while (shadowOf(wxOrder).getNextStartedActivity() != null) {
            // drops the screens started before WeChat answers
        }
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // A paid answer has the order checked with the server first; the info screen is started
        // only after that reply.
        waitFor(() -> shadowOf(wxOrder).peekNextStartedActivity() != null, "the payment is checked with the server");
        assertEquals(PackageOrderInfoActivity.class.getName(),
                shadowOf(wxOrder).getNextStartedActivity().getComponent().getClassName());

        // The owner's session id is kept before signIn switches to another user, so the owner can
        // still cancel afterwards.
        String owner = user().getSessionid();
        SignIn.signIn();
        assertNull("another user does not see it", find(listOrders(""), id));
        // The other user's cancel is refused with status "4004"; the owner's succeeds and yields
        // "1".
        assertEquals("4004", cancel(id, user().getSessionid()));
        assertEquals("1", cancel(id, owner));
    }

    /** UnionPay started from the order list answers the list, which says that the payment was not made. */
    @Test
    public void unionPayFromTheOrderListIsAnswered() {
        signInWithPayPassword();
        final PackageOrderConfrimActivity placed = placeOrder("7");
        // Waits long enough for the order to be created and its UnionPay screen to be started.
        AppHarness.settle(1000);
        // Each call removes one started-for-result entry, so the loop leaves the queue empty for
        // the list's own payment.
        while (shadowOf(placed).getNextStartedActivityForResult() != null) {
            // the payment is left unanswered here; the order list pays it again
        }
        final MySetOrderManager orders = open(MySetOrderManager.class, new Intent(RuntimeEnvironment.getApplication(),
                MySetOrderManager.class).putExtra("order_type", 1).putExtra("status", 0));
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, "the unpaid order is listed");
        // Clears earlier toasts so that the toast checked at the end comes from this payment.
        ShadowToast.reset();
        // The pay button of the first unpaid order starts UnionPay from the list activity, and the
        // result is delivered to the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay_order_btn).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivityForResult() != null, "the UnionPay screen opens");
        Intent unionPay = shadowOf(orders).getNextStartedActivityForResult().intent;
        UPPayResultActivity answer = Robolectric.buildActivity(UPPayResultActivity.class, unionPay).setup().get();
        shadowOf(orders).receiveResult(unionPay, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertEquals(orders.getString(R.string.pay_failed), toast());
    }

    /** What WeChat does once a payment ends: it opens the app's WXPayEntryActivity with the result. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Built without an intent, the entry screen receives the response by a direct call to
        // onResp, as WeChat's callback would make.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        // The entry screen must finish after handling the response, whatever the code.
        assertTrue(entry.isFinishing());
    }

    /** Cancels the order as PackageOrderInfoActivity's cancel button does; returns the reply's status. */
    static String cancel(String orderId, String sessionId) {
        final String[] reply = new String[1];
        // A "faild" callback yields the reply's status through GetData.getStatus; any other
        // callback yields "1", so a successful cancel returns "1".
        new PackageOrderInfoPresenter(callback(IPackageOrderInfo.class, (m, arg) -> reply[0] = "faild".equals(m) ? GetData.getStatus((String) arg) : "1"))
                .getOptionResult(RuntimeEnvironment.getApplication(), TUrl.ORDERS, "",
                        params("a", "canelOrder", "sessionid", sessionId, "orderid", orderId), null);
        // Blocks until one of the callbacks has run, so the caller always gets a reply.
        waitFor(() -> reply[0] != null, "the cancel is answered");
        return reply[0];
    }
}
