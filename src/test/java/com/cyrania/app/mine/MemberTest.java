/*
 * Drives the member centre and score screens under Robolectric. Each test signs a user in through
 * Mine, opens activities, clicks their views and runs the looper with Mine.waitFor, then checks
 * the texts on screen or the server's replies to direct posts. Started activities are followed in
 * one of two ways: Mine.openNext opens whatever was started next, while the local started and next
 * helpers skip unrelated starts until the wanted class appears. Alipay payment ends with the
 * server still holding the charge as unpaid. UnionPay payment is played by PaymentProviderPlayer,
 * and its activity result is delivered by hand. Tests share state only through the session id and
 * what the server records.
 */
package com.cyrania.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.myset.view.activity.*;
import com.cyrania.app.myset.view.adapter.MemberListAdapter;
import com.unionpay.UPPayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.PaymentProviderPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The member centre (buying a membership, prepaying, the balance history, levels, member details) and the score. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w400dp-h1600dp")
public class MemberTest {

    /**
     * A ClassCastException follows if the id names a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the payment screen this one started and pays its charge with Alipay, whose stand-in answers unpaid. */
    private static void payWithAlipay(Activity from, String sid) {
        // The payment screen starts only after the buy screen's call creates the charge, so the
        // wait polls for it. peek leaves the intent queued so that Mine.openNext can consume it.
        Mine.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, "the charge is made");
        Activity pay = Mine.openNext(from);
        pay.findViewById(R.id.alipay_linear).performClick();
        pay.findViewById(R.id.pay_order_btn).performClick();
        // Waiting for the failure toast means the payment attempt has finished before the server
        // is asked about the charge.
        Mine.waitFor(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()), "Alipay answers unpaid");
        // The charge id travels inside a bundle extra named charge_id, which holds a string under
        // the same key.
        String charge = pay.getIntent().getBundleExtra("charge_id").getString("charge_id");
        // Status "0" is not the "1" that Mine.ok treats as success, so the charge is not confirmed
        // as paid after the unpaid Alipay answer.
        assertEquals("0", Mine.post("pay.php", "a", "verifyMemberPay", "sessionid", sid, "chargeId", charge).getString("status"));
    }

    @Test
    public void membershipIsChosenChargedAndSentToPayment() {
        String sid = Mine.signIn().getSessionid();
        MemberTypeActivity types = Mine.open(MemberTypeActivity.class, null);
        // endsWith lets the label hold other text before the level name. The wait covers the
        // asynchronous load of the member types.
        Mine.waitFor(() -> text(types, R.id.member_name).endsWith("银卡会员"), "the member types arrive");
        assertEquals("12个月", text(types, R.id.member_validity));
        types.findViewById(R.id.buy_member_btn).performClick();
        Activity buy = Mine.openNext(types);
        buy.findViewById(R.id.open_btn).performClick();
        // getNextStartedActivity consumes any queued intent. Null here proves the first click
        // started nothing, and it leaves the queue empty for the second click.
        assertNull("nothing is bought before the terms are accepted", shadowOf(buy).getNextStartedActivity());
        ((CheckBox) buy.findViewById(R.id.is_consent_clause_check)).setChecked(true);
        buy.findViewById(R.id.open_btn).performClick();
        // With consent given, this click creates the charge and starts the payment screen.
        payWithAlipay(buy, sid);
    }

    /** Waits until the activity starts one of this type (other starts, such as a permission request, are passed over). */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand the found intent back out.
        Intent[] found = new Intent[1];
        Mine.waitFor(() -> {
            // Drains started intents in order. Each non-matching intent is consumed and lost, and
            // the loop stops right after a match, so later intents stay queued.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                // Implicit intents have no component and are skipped.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            // Returning false keeps waitFor running the looper, so a start that happens later is
            // caught on a later pass.
            return found[0] != null;
        }, from.getClass().getSimpleName() + " opens " + type.getSimpleName());
        return found[0];
    }

    /**
     * The target is built with the exact intent the app sent, so its extras (such as charge_id)
     * reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Mine.open(type, started(from, type));
    }

    @Test
    public void aMemberBannerLeadsToTheMemberCentreAndALevelBoughtIsACardOnTheMineTab() {
        Mine.signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.tapBanner(home, 9);
        MemberTypeActivity types = next(home, MemberTypeActivity.class);
        Mine.waitFor(() -> text(types, R.id.member_name).endsWith("银卡会员"), "the member types arrive");
        // This price, ¥999.00, reappears later as the +999.00 top row of the balance history.
        assertEquals("¥999.00", text(types, R.id.member_balance));
        types.findViewById(R.id.buy_member_btn).performClick();
        MyBuyMemberActivity buy = next(types, MyBuyMemberActivity.class);
        ((CheckBox) buy.findViewById(R.id.is_consent_clause_check)).setChecked(true);
        buy.findViewById(R.id.open_btn).performClick();
        MemberBalancePaymentActivity pay = next(buy, MemberBalancePaymentActivity.class);
        pay.findViewById(R.id.union_linear).performClick();
        pay.findViewById(R.id.pay_order_btn).performClick();
        // UnionPay is started for a result. The intent is kept so that receiveResult can answer
        // that same request.
        Intent unionPay = started(pay, UPPayResultActivity.class);
        // UnionPay, played here: it tells the server the charge is paid and gives the app its answer.
        PaymentProviderPlayer.chargePaid(AppHarness.api(), pay.getIntent().getBundleExtra("charge_id").getString("charge_id"));
        // Comes after chargePaid, so the server already records the payment when onActivityResult
        // sees RESULT_OK with pay_result "success".
        shadowOf(pay).receiveResult(unionPay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        MemberPayResultActivity result = next(pay, MemberPayResultActivity.class);
        result.findViewById(R.id.look_member_card).performClick();
        MemberCenterActivity centre = next(result, MemberCenterActivity.class);
        Mine.waitFor(() -> "银卡会员".equals(text(centre, R.id.member_type_txt)), "the member centre shows the level");
        // After the purchase, the centre shows the balance with a thousands separator.
        assertEquals("¥5,999.00", text(centre, R.id.member_balance));
        centre.findViewById(R.id.recharge_btn).performClick();
        next(centre, MemberPrepaidBalanceActivity.class);

        // A fresh MainActivity is built. After the purchase the same banner now starts
        // MemberCenterActivity instead of MemberTypeActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.tapBanner(main, 9);
        started(main, MemberCenterActivity.class);
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(3).select();
        Mine.waitFor(() -> main.findViewById(R.id.member_card_list) != null, "the Mine tab shows");
        View card = Mine.row(Mine.list(main, R.id.member_card_list, 1), "银卡会员");
        // The card shows the balance without a currency sign or separator, unlike the centre's
        // ¥5,999.00.
        assertTrue(AppHarness.visibleTexts(card).contains("余额 5999.00 元"));
        // On a card, buy_card_btn opens the balance history, not a purchase.
        card.findViewById(R.id.buy_card_btn).performClick();
        Activity history = next(main, MemberBalanceDetailActivity.class);
        assertTrue(AppHarness.visibleTexts(Mine.rows(Mine.list(history, R.id.recycler, 1)).get(0)).contains("+999.00"));
    }

    /** A member card row shown again for another identity takes that identity's button text and background. */
    @Test
    public void aRecycledMemberCardShowsTheNextIdentityAlone() {
        List<LoginEntity.IdentityEntity> cards = new ArrayList<>();
        // As the Mine tab builds its list of cards; one row shows a level-1 card, then another, then a level-2 card.
        MemberListAdapter adapter = new MemberListAdapter(RuntimeEnvironment.getApplication(), R.layout.item_member_list, cards);
        // A single holder is made and rebound three times, as a recycled row would be.
        BaseRecyclerViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Each card is inserted at position 0 and bound there. The last one, of type '2', decides
        // what the row must show.
        for (String card : new String[]{"{type:'1',vip_type:'14'}", "{type:'1',vip_type:'99'}", "{type:'2',vip_type:'2'}"}) {
            cards.add(0, JSON.parseObject(card, LoginEntity.IdentityEntity.class));
            adapter.onBindViewHolder(row, 0);
        }
        // Neither the text nor the background may keep anything from the two earlier type-1
        // bindings.
        assertEquals("余额明细", ((TextView) row.getView(R.id.buy_card_btn)).getText().toString());
        assertNull(row.getView(R.id.member_card_layout).getBackground());
    }

    @Test
    public void balanceIsPrepaidAndItsHistoryListed() {
        String sid = Mine.signIn().getSessionid();
        MemberCenterActivity centre = Mine.open(MemberCenterActivity.class, null);
        // A freshly signed-in user starts at the ordinary level with ¥5,000.00.
        Mine.waitFor(() -> "普通会员".equals(text(centre, R.id.member_type_txt)), "the member centre arrives");
        assertEquals("¥5,000.00", text(centre, R.id.member_balance));
        centre.findViewById(R.id.recharge_btn).performClick();
        Activity prepaid = Mine.openNext(centre);
        // The second prepaid level is chosen before open_btn creates the charge.
        prepaid.findViewById(R.id.level_two_linear).performClick();
        prepaid.findViewById(R.id.open_btn).performClick();
        payWithAlipay(prepaid, sid);

        // A hotel order paid from the balance adds a debit. Its row reads "- 880.00", with a space
        // after the minus, unlike the credit's "+999.00".
        Mine.payFromBalance(sid, Mine.hotelOrder(sid));
        Activity history = Mine.open(MemberBalanceDetailActivity.class, null);
        assertTrue(AppHarness.visibleTexts(Mine.rows(Mine.list(history, R.id.recycler, 1)).get(0)).contains("- 880.00"));
    }

    @Test
    public void aBalanceHistoryThatFailedIsPulledAgain() {
        String sid = Mine.signIn().getSessionid();
        Mine.payFromBalance(sid, Mine.hotelOrder(sid));
        MemberBalanceDetailActivity[] history = new MemberBalanceDetailActivity[1];
        // The history opens offline, so its first load fails. The activity leaves the lambda
        // through a one-element array.
        AppHarness.offline(() -> history[0] = Mine.open(MemberBalanceDetailActivity.class, null));
        // onRefresh, called directly once back online, must fetch the entries that failed to load
        // before.
        history[0].onRefresh();
        assertTrue(AppHarness.visibleTexts(Mine.rows(Mine.list(history[0], R.id.recycler, 1)).get(0)).contains("- 880.00"));
    }

    @Test
    public void levelPageFollowsTheIdentity() {
        Mine.signIn();
        Bundle level = new Bundle();
        // The identity is put in the bundle as a Serializable under user_level, and the screen
        // reads it from there.
        level.putSerializable("user_level", JSON.parseObject("{\"vip_type\":\"16\"}", LoginEntity.IdentityEntity.class));
        Activity screen = Mine.open(UserLevelsPrivilegeActivity.class, Mine.intent(UserLevelsPrivilegeActivity.class, "user_level", level));
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("type=Members_courtesy_xq"));
        // For this identity the page loads the Members_courtesy_xq page and selects the third tab.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void memberDetailsAreCheckedAndSaved() {
        String sid = Mine.signIn().getSessionid();
        Activity screen = Mine.open(MemberMessageActivity.class, null);
        // Gives the screen's start-up work 500 ms of looper time before the fields are filled.
        AppHarness.settle(500);
        ((EditText) screen.findViewById(R.id.card_name_edit)).setText("林一");
        ((EditText) screen.findViewById(R.id.card_identity_edit)).setText("46010619900101123");
        ((EditText) screen.findViewById(R.id.card_pay_pwd_edit)).setText("abc12345");
        screen.findViewById(R.id.save_message).performClick();
        // The first identity number has 17 digits and is refused with a toast. The second has 18
        // digits and passes.
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.card_identity_edit)).setText("460106199001011234");
        screen.findViewById(R.id.save_message).performClick();
        // Saving finishes the activity, so isFinishing turns true.
        Mine.waitFor(screen::isFinishing, "the details are saved");
        JSONObject user = (JSONObject) Mine.ok(Mine.post("user.php", "a", "userinfo", "sessionid", sid));
        // is_pay_password "1" shows the password typed on the screen was stored as set.
        assertEquals("林一 460106199001011234 1", user.getString("name") + " " + user.getString("card_id") + " " + user.getString("is_pay_password"));
    }

    @Test
    public void scoreLeadsToMallTasksHistoryAndRules() {
        Mine.signIn();
        // The available score arrives in the "key" extra and is shown as given.
        Activity score = Mine.open(MyScoreActivity.class, Mine.intent(MyScoreActivity.class, null, null).putExtra("key", "880"));
        assertEquals("880", text(score, R.id.score_available));
        score.findViewById(R.id.score_mall).performClick();
        // openNext consumes exactly the one intent each click started, so every later click's
        // start is read on its own.
        assertEquals(ScoreMallActivity.class, Mine.openNext(score).getClass());
        score.findViewById(R.id.score_task).performClick();
        Activity tasks = Mine.openNext(score);
        tasks.findViewById(R.id.score_task_subsidiary).performClick();
        assertEquals(ScoreSubsidiaryActivity.class, Mine.openNext(tasks).getClass());
        // The score screen is still alive, so its question button still works after the other
        // screens were opened.
        score.findViewById(R.id.score_question).performClick();
        Activity rules = Mine.openNext(score);
        assertEquals(TUrl.WEB_URL_SCORE_RULES, shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
