/*
 * Drives the order screens of the user area against the server the harness runs. Each test signs
 * in a fresh user, creates or pays orders through direct posts, then opens the order list, refund,
 * refunds or comment screens and checks what they show and the status the server reports
 * afterwards. orders opens the list and waits for enough rows. status reads one order's status
 * from a listing of up to 99 orders. The qualifier gives a tall window, so more rows fit on screen
 * at once.
 */
package com.cyrania.app.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.myset.view.activity.*;
import com.cyrania.app.myset.view.adapter.MyOrderAdapter;
import com.cyrania.app.myset.view.fragment.MyOrderHotelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Orders of the Mine tab: the list, a refund, a comment, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w400dp-h1600dp")
public class OrdersTest {

    /** The order list as the Mine tab opens it; its shown rows once at least n are listed. */
    private static MySetOrderManager orders(int orderType, int status, int n) {
        // The status extra selects the list's tab; order_type selects hotel (1) or store (2)
        // orders, as the tests use them.
        MySetOrderManager screen = Mine.open(MySetOrderManager.class, Mine.intent(MySetOrderManager.class, null, null)
                .putExtra("order_type", orderType).putExtra("status", status));
        // The check polls the row count instead of waiting a fixed time, because rows appear only
        // after a network reply. n is a minimum, so extra rows also pass.
        Mine.waitFor(() -> Mine.rows(list(screen)).size() >= n, n + " orders are listed");
        return screen;
    }

    private static RecyclerView list(MySetOrderManager screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler);
    }

    /** The order's status as the stand-in lists it ("none" when not listed). */
    private static String status(String sid, String order) {
        // Up to 99 orders are asked for so the order is found on one page; the list sits under
        // data.data. An order missing from this user's listing, including another user's order,
        // yields "none".
        for (Object o : Mine.post("orders.php", "a", "orderList", "sessionid", sid, "limit", "99").getJSONObject("data").getJSONArray("data")) {
            if (order.equals(((com.alibaba.fastjson.JSONObject) o).getString("orderid"))) {
                return ((com.alibaba.fastjson.JSONObject) o).getString("status");
            }
        }
        return "none";
    }

    @Test
    public void paidOrderIsListedAndRefunded() {
        String sid = Mine.signIn().getSessionid();
        String hotel = Mine.hotelOrder(sid);
        Mine.payFromBalance(sid, hotel);
        // An unpaid course order alongside the paid hotel order gives the all-orders tab (999) two
        // rows with different states.
        Mine.ok(Mine.post("course.php", "a", "courseOrder", "sessionid", sid, "course_id", "2"));
        MySetOrderManager screen = orders(1, 999, 2);
        assertTrue(AppHarness.visibleTexts(Mine.row(list(screen), "手冲咖啡课")).contains("待支付"));
        View hotelRow = Mine.row(list(screen), "海湾度假酒店");
        assertTrue(AppHarness.visibleTexts(hotelRow).contains("已预订"));

        // Opens WaitRefundActivity; openNext opens whatever the list screen started last.
        hotelRow.findViewById(R.id.btn_refund).performClick();
        WaitRefundActivity refund = (WaitRefundActivity) Mine.openNext(screen);
        ViewGroup reasons = (ViewGroup) refund.findViewById(R.id.fl_refund_type);
        // The three reasons come from the server, so the tap on the second must wait for them.
        Mine.waitFor(() -> reasons.getChildCount() == 3, "the refund reasons arrive");
        reasons.getChildAt(1).performClick();
        ((EditText) refund.findViewById(R.id.edit_refund_notice)).setText("改期了");
        refund.findViewById(R.id.btn_commit).performClick();
        // The screen finishes only once the submission is accepted, and only then is the success
        // screen started.
        Mine.waitFor(refund::isFinishing, "the refund is sent");
        assertEquals(RefundSuccessActivity.class, Mine.openNext(refund).getClass());
        // The server's own status confirms the refund reached it, not only the screens.
        assertEquals("7", status(sid, hotel));
    }

    /** The refunds screen's first page lists the user's order waiting for refund, asked for (with the session) over https. */
    @Test
    public void refundsAreListedFromTheFirstPageOverHttps() {
        String sid = Mine.signIn().getSessionid();
        String hotel = Mine.hotelOrder(sid);
        Mine.payFromBalance(sid, hotel);
        // The refund request is posted directly, so the refunds screen has an order waiting
        // without going through the refund screen.
        Mine.ok(Mine.post("refund.php", "a", "set", "sessionid", sid, "id", hotel, "returned_type_id", "1", "remark", "改期了"));
        // Records the URLs sent while the screen loads. At least one must hit /order/lists, and
        // every /order/ request must use https; other requests are not checked.
        List<String> sent = AppHarness.requests(() -> {
            RefundsActivity screen = Mine.open(RefundsActivity.class, null);
            Mine.row(Mine.list(screen, R.id.recycler, 1), "海湾度假酒店");
        });
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.contains("/order/lists")));
        for (String r : sent) {
            assertTrue(r, !r.contains("/order/") || r.startsWith("https://"));
        }
    }

    @Test
    public void refundPolicyTappedBeforeTheDetailsArrive() {
        String sid = Mine.signIn().getSessionid();
        String hotel = Mine.hotelOrder(sid);
        Mine.payFromBalance(sid, hotel);
        Bundle b = new Bundle();
        b.putString("order_id", hotel);
        b.putString("order_type", "hotel");
        // Created only, so the details are still on their way when the title is tapped.
        WaitRefundActivity refund = Robolectric.buildActivity(WaitRefundActivity.class,
                Mine.intent(WaitRefundActivity.class, "order_id", b)).create().get();
        ViewGroup reasons = (ViewGroup) refund.findViewById(R.id.fl_refund_type);
        // No reasons yet shows the details reply has not been handled when the title is tapped.
        assertEquals(0, reasons.getChildCount());
        // Tapping the policy title this early must neither close the screen nor stop the reasons
        // from arriving.
        refund.findViewById(R.id.tv_price_title).performClick();
        Mine.waitFor(() -> reasons.getChildCount() == 3, "the refund reasons arrive");
        assertFalse(refund.isFinishing());
    }

    @Test
    public void finishedStoreOrderIsCommented() throws Exception {
        String sid = Mine.signIn().getSessionid();
        String order = Mine.storeOrder(sid);
        Mine.payFromBalance(sid, order);
        // Confirming receipt moves the paid store order to the state in which the list offers a
        // comment.
        Mine.ok(Mine.post("orders.php", "a", "confirmGood", "sessionid", sid, "orderId", order));
        MySetOrderManager screen = orders(2, 999, 1);
        // The list's own comment action, as its comment button calls it.
        Field data = MyOrderAdapter.class.getDeclaredField("data");
        data.setAccessible(true);
        // Every fragment is cast to MyOrderHotelFragment, so a fragment of any other type would
        // throw ClassCastException. Each one gets the first row's entity, read from the adapter's
        // private data field.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            ((MyOrderHotelFragment) f).commentBtnOnClick(((List<OrderListItemEntity>) data.get(list(screen).getAdapter())).get(0));
        }

        AddOrderCommentActivity comment = (AddOrderCommentActivity) Mine.openNext(screen);
        View spec = Mine.row((RecyclerView) comment.findViewById(R.id.recycler), "标准装");
        ((EditText) spec.findViewById(R.id.content_edit)).setText("香味很好");
        spec.findViewById(R.id.published_evaluation_btn).performClick();
        // With a single spec, commenting it is expected to finish the screen.
        Mine.waitFor(comment::isFinishing, "the only spec is commented");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Looks for the flag in the raw JSON text instead of parsing the reply.
        assertTrue(Mine.post("orders.php", "a", "goodsOrderList", "sessionid", sid).toJSONString().contains("\"is_commented\":\"1\""));
    }

    @Test
    public void ordersRefuseWhatTheirStateOrOwnerForbids() {
        String other = Mine.signIn().getSessionid();
        String othersOrder = Mine.hotelOrder(other);
        Mine.payFromBalance(other, othersOrder);
        String sid = Mine.signIn().getSessionid();
        String unpaid = Mine.hotelOrder(sid);
        // A second, paid order makes the pending-payment tab filter by state, so listing only the
        // unpaid order is meaningful.
        Mine.payFromBalance(sid, Mine.hotelOrder(sid));
        // The pending-payment tab lists the user's own unpaid order only.
        MySetOrderManager screen = orders(1, 0, 1);
        // After the first row shows, a short settle gives any later rows time to arrive before the
        // exact count is checked.
        AppHarness.settle(500);
        assertEquals(1, Mine.rows(list(screen)).size());
        // The other user's order must not appear in this user's listing at all.
        assertEquals("none", status(sid, othersOrder));

        // A refund of an unpaid order, or of another user's order, is refused and the screen stays.
        for (String id : new String[]{unpaid, othersOrder}) {
            Bundle b = new Bundle();
            b.putString("order_id", id);
            b.putString("order_type", "hotel");
            WaitRefundActivity refund = Mine.open(WaitRefundActivity.class, Mine.intent(WaitRefundActivity.class, "order_id", b));
            AppHarness.settle(500);
            // The reset comes after the screen settles, so only a toast raised by the commit tap
            // satisfies the wait.
            ShadowToast.reset();
            refund.findViewById(R.id.btn_commit).performClick();
            Mine.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "the refusal arrives");
            assertFalse(refund.isFinishing());
            assertNull(shadowOf(refund).getNextStartedActivity());
        }
        // Each order's status is read with its owner's session, because status only finds orders
        // in the asking user's listing.
        assertEquals("0", status(sid, unpaid));
        assertEquals("6", status(other, othersOrder));
    }
}
