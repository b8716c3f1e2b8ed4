package com.cyrania.app.pkg;

import android.content.Intent;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.callback.IPackageOrderInfo;
import com.cyrania.app.hotel_package.product_package.presenter.PackageOrderInfoPresenter;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderConfrimActivity;
import com.cyrania.app.mvp.model.impl.GetData;
import com.unionpay.UPPayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyrania.app.pkg.PackageFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: placing a package order and listing it, through the app's presenters and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PackageOrderListTest {

    /**
     * Orders paid by UnionPay (its stand-in answers unpaid, the app says so) and WeChat Pay (no
     * answer comes back) stay unpaid and are listed; only their owner sees and cancels them.
     */
    @Test
    public void placeAnOrderAndListIt() {
        signInWithPayPassword();
        final PackageOrderConfrimActivity order = placeOrder("7");
        String id = orderId(order);
        waitFor(() -> shadowOf(order).peekNextStartedActivityForResult().intent.getComponent().getClassName()
                .equals(UPPayResultActivity.class.getName()), "the UnionPay screen opens");
        Intent unionPay = shadowOf(order).getNextStartedActivityForResult().intent;
        UPPayResultActivity answer = Robolectric.buildActivity(UPPayResultActivity.class, unionPay).setup().get();
        shadowOf(order).receiveResult(unionPay, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertEquals(order.getString(R.string.alipay_error), toast());

        OrderListItemEntity listed = find(listOrders("0"), id);
        assertNotNull("the unpaid order is listed", listed);
        assertEquals("package", listed.getTypename());
        assertEquals("丽江古城3天2晚", listed.getName());
        assertNotNull(find(listOrders(""), id));
        assertNull(find(listOrders("1"), id));
        String weChat = orderId(placeOrder("4"));
        AppHarness.settle(500);
        assertEquals("0", find(listOrders("0"), weChat).getStatus());

        String owner = user().getSessionid();
        SignIn.signIn();
        assertNull("another user does not see it", find(listOrders(""), id));
        assertEquals("4004", cancel(id, user().getSessionid()));
        assertEquals("1", cancel(id, owner));
    }

    /** Cancels the order as PackageOrderInfoActivity's cancel button does; returns the reply's status. */
    static String cancel(String orderId, String sessionId) {
        final String[] reply = new String[1];
        new PackageOrderInfoPresenter(callback(IPackageOrderInfo.class, (m, arg) -> reply[0] = "faild".equals(m) ? GetData.getStatus((String) arg) : "1"))
                .getOptionResult(RuntimeEnvironment.getApplication(), TUrl.ORDERS, "",
                        params("a", "canelOrder", "sessionid", sessionId, "orderid", orderId), null);
        waitFor(() -> reply[0] != null, "the cancel is answered");
        return reply[0];
    }
}
