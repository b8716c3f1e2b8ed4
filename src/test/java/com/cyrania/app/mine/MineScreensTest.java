/*
 * Builds one launch intent per screen of the user area, each with the extras that screen reads,
 * then opens them in order under Robolectric and collects failures instead of stopping at the
 * first. Setup signs a user in, creates and pays a hotel order from balance, and fetches an order
 * list item, the member types and a recharge charge id, so screens that load details get real
 * data. Each opened activity settles for 300 ms and is finished, and one assertion reports every
 * failing screen with its exception and top stack frame.
 */
package com.cyrania.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.easemob.view.activity.*;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.MemberTypeContentEntity;
import com.cyrania.app.myset.view.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Opens every screen of the mine area (orders, collections, coupons, invitations, member centre, score, messages). */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Filled by add and read by the test loop; screens are opened in insertion order.
     */
    private final List<Intent> screens = new ArrayList<>();

    /**
     * Builds the intent with the bundle under the given extra name, records it, and returns it so
     * callers can chain putExtra for plain extras.
     */
    private Intent add(Class<? extends Activity> type, String name, Bundle bundle) {
        Intent i = Mine.intent(type, name, bundle);
        screens.add(i);
        return i;
    }

    /**
     * Arguments alternate key and value: bundle("a", x, "b", y) puts x under "a" and y under "b".
     * A key that is not a String or a value that is not Serializable throws ClassCastException,
     * and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle bundle(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putSerializable((String) kv[i], (java.io.Serializable) kv[i + 1]);
        }
        return b;
    }

    @Test
    public void everyScreenOpens() {
        LoginEntity user = Mine.signIn();
        String sid = user.getSessionid();
        // Paying the order before the list is read makes sure the list has an entry at index 0 for
        // the comment screen.
        String orderId = Mine.hotelOrder(sid);
        Mine.payFromBalance(sid, orderId);
        JSONObject item = ((JSONObject) Mine.ok(Mine.post("orders.php", "a", "orderList", "sessionid", sid)))
                .getJSONArray("data").getJSONObject(0);
        // The member type reply is turned into a JSON string and parsed again to get the
        // MemberTypeContentEntity the purchase screen expects in its bundle.
        MemberTypeContentEntity types = JSON.parseObject(
                JSON.toJSONString(Mine.ok(Mine.post("member.php", "a", "memberType", "sessionid", sid))), MemberTypeContentEntity.class);
        // fastjson accepts this lenient form, with single quotes and unquoted keys.
        LoginEntity.IdentityEntity identity = JSON.parseObject("{vip_type:'14',intime:'2020-01-01 10:00'}", LoginEntity.IdentityEntity.class);
        String charge = ((JSONObject) Mine.ok(Mine.post("member.php", "a", "memberRecharge", "sessionid", sid, "price", "500")))
                .getString("charge_id");

        // order_type follows the parity of status: 999, 1 and 5 give 2, while 0 and 2 give 1, so
        // both order types are opened across several status tabs.
        for (int status : new int[]{999, 0, 1, 2, 5}) {
            add(MySetOrderManager.class, null, null).putExtra("order_type", 1 + status % 2).putExtra("status", status);
        }
        // One bundle is shared by the wait-refund and refund-success screens.
        Bundle order = bundle("order_id", orderId, "order_type", "hotel");
        add(WaitRefundActivity.class, "order_id", order);
        add(RefundSuccessActivity.class, "order_id", order);
        add(RefundsActivity.class, null, null);
        add(AddOrderCommentActivity.class, "order_id", bundle("order_id", orderId, "order_type", "hotel",
                "orderInfoEntity", JSON.parseObject(item.toJSONString(), OrderListItemEntity.class)));
        for (Class<? extends Activity> plain : java.util.Arrays.asList(MyCollectionActivity.class, MyAttentionActivity.class,
                CouponActivity.class, CouponCenterActivity.class, MyInvitationActivity.class, TeacherInvitationRecordActivity.class,
                MemberCenterActivity.class, MemberTypeActivity.class, MyBuyMemberSuccessActivity.class, MemberBalanceDetailActivity.class,
                MemberMessageActivity.class, ScoreMallActivity.class, ScoreTaskActivity.class, ScoreSubsidiaryActivity.class,
                com.cyrania.app.myset.TestActivity.class, MessageActivity.class, SystemMessageActivity.class,
                MessageNoticeActivity.class, com.cyrania.app.easemob.view.activity.TestActivity.class)) {
            add(plain, null, null);
        }
        add(MyBuyMemberActivity.class, "memberType", bundle("member_list", types, "memberPosition", 0));
        // The same user and level bundle feeds both level screens.
        Bundle level = bundle("userEntity", user, "user_level", identity);
        add(MemberBalanceDetailActivity2.class, "user_level", level);
        add(UserLevelsPrivilegeActivity.class, "user_level", level);
        add(MemberBalancePaymentActivity.class, "charge_id", bundle("charge_id", charge, "target_type", 0));
        add(MemberPrepaidBalanceActivity.class, "memberType", bundle("memberPosition", 0));
        add(MemberPayResultActivity.class, null, null).putExtra("pay_result", true);
        add(MemberPayResultActivity.class, null, null).putExtra("pay_result", false);
        add(MyScoreActivity.class, null, null).putExtra("key", "0");
        Bundle url = bundle("url", TUrl.WEB_URL_SCORE_RULES);
        add(ScoreWebViewActivity.class, "url", url);
        add(FullWebViewActivity.class, "url", url);
        add(ConversationActivity.class, "conversationEntity", bundle("conversationId", "9001",
                "conversationImg", AppHarness.api().baseUrl() + "/img/8.png"));

        List<String> failed = new ArrayList<>();
        for (Intent i : screens) {
            String name = i.getComponent().getShortClassName();
            try {
                // The class is recovered from the intent's component, so the loop needs no
                // separate list of classes.
                Activity a = Mine.open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
                AppHarness.settle(300);
                a.finish();
            } catch (Throwable e) {
                StackTraceElement[] at = e.getStackTrace();
                failed.add(name + ": " + e + (at.length > 0 ? " at " + at[0] : ""));
            }
        }
        assertTrue(failed.size() + " screens fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
