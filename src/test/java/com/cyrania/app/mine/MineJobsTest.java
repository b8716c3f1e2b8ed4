/*
 * Tests the collections, follows, coupons and invitation screens reached from the Mine tab. Server
 * state is set up with direct posts through Mine and read back the same way to confirm what each
 * screen sent. Paging tests build fourteen collections, one more page than the first ten, and call
 * onLoad directly, sometimes while offline, to check that pages are neither skipped nor repeated.
 * The fragment helper finds pages and showing dialogs inside an activity so that their views can
 * be clicked.
 */
package com.cyrania.app.mine;

import android.support.v4.app.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.myset.view.activity.*;
import com.cyrania.app.myset.view.fragment.*;
import com.cyrania.app.myset.view.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collections, follows, coupons and invitations of the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w400dp-h1600dp")
public class MineJobsTest {

    /**
     * Reads the total of the lists reply. An empty type counts every kind at once.
     */
    private static int favourites(String file, String sid, String type) {
        return ((JSONObject) Mine.ok(Mine.post(file, "a", "lists", "sessionid", sid, "type", type))).getIntValue("total");
    }

    private static void favour(String file, String sid, String type, int id) {
        // The id is sent as a decimal string.
        Mine.ok(Mine.post(file, "a", "addFavorite", "sessionid", sid, "type", type, "id", "" + id));
    }

    /** The shown fragment of this type (a dialog that shows, or a page), or null. */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        AppHarness.settle(200);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A DialogFragment counts only while its dialog shows, so one dismissed but still held
            // by the manager is passed over. Other fragments count whenever present.
            if (type.isInstance(f) && (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog().isShowing())) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void collectionsAndFollowsAreListedAndUndone() {
        String sid = Mine.signIn().getSessionid();
        // One item each of collection types 1 and 3. The hotel row belongs to type 1.
        favour("favorite.php", sid, "1", 1);
        favour("favorite.php", sid, "3", 1);
        RecyclerView list = Mine.list(Mine.open(MyCollectionActivity.class, null), R.id.recycler, 2);
        View hotel = Mine.row(list, "海湾度假酒店");
        assertEquals("酒店", ((TextView) hotel.findViewById(R.id.tag_txt)).getText().toString());
        hotel.findViewById(R.id.iv_collection).performClick();
        // The undo reaches the server asynchronously, so the count is polled.
        Mine.waitFor(() -> favourites("favorite.php", sid, "1") == 0, "the hotel is no longer collected");
        // The row is found again, because the list may have rebound its views since the first
        // lookup.
        Mine.row(list, "海湾度假酒店").findViewById(R.id.iv_collection).performClick();
        Mine.waitFor(() -> favourites("favorite.php", sid, "1") == 1, "the hotel is collected again");
        // Counting with an empty type sees both collections, so the hotel's removal and re-adding
        // left neither lost nor doubled.
        assertEquals(2, favourites("favorite.php", sid, ""));

        // Follows: a followed teacher is listed and unfollowed.
        favour("user.php", sid, "4", 1);
        RecyclerView follows = Mine.list(Mine.open(MyAttentionActivity.class, null), R.id.recycler, 1);
        TextView button = (TextView) Mine.row(follows, "林老师").findViewById(R.id.attention_btn);
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        Mine.waitFor(() -> "关注".equals(button.getText().toString()), "the button shows unfollowed");
        // Unfollowing removes the type-4 favourite on the server.
        assertEquals(0, favourites("user.php", sid, "4"));
    }

    @Test
    public void collectionsPageByTenAndStopAtTheEnd() {
        MyCollectionActivity screen = openFourteenCollections();
        RecyclerView.Adapter<?> list = ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
        // The second page adds the last 4 of the 14 items.
        screen.onLoad();
        Mine.waitFor(() -> collected(list) == 14, "the second page is added");
        // Two loads past the end must add nothing. Each gets a second of looper time, and the
        // count stays at 14 with no repeated page.
        for (int page = 0; page < 2; page++) {
            screen.onLoad();
            AppHarness.settle(1000);
        }
        assertEquals(14, collected(list));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        MyCollectionActivity screen = openFourteenCollections();
        RecyclerView.Adapter<?> list = ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
        // A load made offline fails. The next onLoad must ask for the same page again, so the
        // count reaches 14 without a gap.
        AppHarness.offline(screen::onLoad);
        screen.onLoad();
        Mine.waitFor(() -> collected(list) == 14, "the second page is added");
    }

    /** Collects 14 things of four kinds and opens the collections once their first page of ten is listed. */
    private static MyCollectionActivity openFourteenCollections() {
        String sid = Mine.signIn().getSessionid();
        // 5 items of type 1 plus 3 each of types 2, 3 and 7 make 14, one full page of ten and four
        // more.
        for (int id = 1; id <= 5; id++) {
            favour("favorite.php", sid, "1", id);
        }
        for (int id = 1; id <= 3; id++) {
            favour("favorite.php", sid, "2", id);
            favour("favorite.php", sid, "3", id);
            favour("favorite.php", sid, "7", id);
        }
        MyCollectionActivity screen = Mine.open(MyCollectionActivity.class, null);
        RecyclerView.Adapter<?> list = ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
        // At least 10, because itemCount may include a footer row.
        Mine.waitFor(() -> list.getItemCount() >= 10, "the first page is listed");
        return screen;
    }

    @Test
    public void aPageThatFailedLeavesTheFollowButtonWorking() {
        String sid = Mine.signIn().getSessionid();
        favour("user.php", sid, "4", 1);
        MyAttentionActivity screen = Mine.open(MyAttentionActivity.class, null);
        RecyclerView follows = Mine.list(screen, R.id.recycler, 1);
        // A failed page load must leave the follow button on already-listed rows working.
        AppHarness.offline(screen::onLoad);
        TextView button = (TextView) Mine.row(follows, "林老师").findViewById(R.id.attention_btn);
        button.performClick();
        Mine.waitFor(() -> "关注".equals(button.getText().toString()), "the button shows unfollowed");
    }

    /** The collections a list shows, without its footer row. */
    private static int collected(RecyclerView.Adapter<?> list) {
        int n = 0;
        for (int i = 0; i < list.getItemCount(); i++) {
            // Counts items whose view type equals that of item 0, which must be a collection. 14
            // collections plus a footer make 15 items, and 14 are counted.
            n += list.getItemViewType(i) == list.getItemViewType(0) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void couponIsTakenExchangedAndUsed() {
        String sid = Mine.signIn().getSessionid();
        RecyclerView offers = Mine.list(Mine.open(CouponCenterActivity.class, null), R.id.coupon_list, 2);
        // Taking one coupon changes only its own button, so the other offer still reads 立即领取.
        Mine.row(offers, "新人立减50元").findViewById(R.id.btn_receive).performClick();
        Mine.waitFor(() -> "已领取".equals(((TextView) Mine.row(offers, "新人立减50元").findViewById(R.id.btn_receive)).getText()
                .toString()), "the coupon shows taken");
        assertEquals("立即领取", ((TextView) Mine.row(offers, "全场95折券").findViewById(R.id.btn_receive)).getText().toString());

        // The coupon screen holds its lists in fragments. The unused one is found among the shown
        // fragments.
        View unused = fragment(Mine.open(CouponActivity.class, null), UnusedCouponFragment.class).getView();
        RecyclerView list = Mine.list(unused, R.id.coupon_list, 1);
        EditText code = (EditText) unused.findViewById(R.id.edit_coupon_code);
        code.setText("NOSUCHCODE");
        unused.findViewById(R.id.exchange_btn).performClick();
        // An unknown code is refused with a toast. SAVE5 adds a coupon, so the unused list grows
        // from 1 row to 2.
        Mine.waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), "a wrong code is refused");
        code.setText("SAVE5");
        unused.findViewById(R.id.exchange_btn).performClick();
        Mine.waitFor(() -> Mine.rows(list).size() == 2, "the exchanged coupon is listed");

        // A coupon an order takes moves to the used list.
        String taken = Mine.post("coupon.php", "a", "myList", "sessionid", sid).getJSONArray("data").getJSONObject(1).getString("code");
        // The course order takes the second coupon of myList (index 1) by its code.
        Mine.ok(Mine.post("course.php", "a", "courseOrder", "sessionid", sid, "course_id", "2", "coupon_code", taken));
        CouponActivity again = Mine.open(CouponActivity.class, null);
        // row throws unless the used list shows the 95% coupon, and the unused list is left with
        // one row.
        Mine.row(Mine.list(fragment(again, UsedCouponFragment.class).getView(), R.id.coupon_list, 1), "全场95折券");
        assertEquals(1, Mine.rows(Mine.list(fragment(again, UnusedCouponFragment.class).getView(), R.id.coupon_list, 1)).size());
    }

    /** Types a contact on the recommend screen and confirms it. */
    private static MyInvitationActivity recommend(String mobile, String wechat) {
        MyInvitationActivity screen = Mine.open(MyInvitationActivity.class, null);
        ((EditText) screen.findViewById(R.id.mobile_number_edit)).setText(mobile);
        ((EditText) screen.findViewById(R.id.wx_loginname_edit)).setText(wechat);
        screen.findViewById(R.id.commit_invitation_btn).performClick();
        // Confirming in InvitationDialog is what sends the contact.
        fragment(screen, InvitationDialog.class).getView().findViewById(R.id.confirm_btn).performClick();
        return screen;
    }

    @Test
    public void recommendedContactIsRecordedAndAMalformedOneRefused() {
        Mine.signIn();
        // A valid mobile number leads to the success dialog, whose button finishes the screen.
        MyInvitationActivity screen = recommend("13800001111", "lin_teacher");
        Mine.waitFor(() -> fragment(screen, InvitationSuccessDialog.class) != null, "the success dialog shows");
        fragment(screen, InvitationSuccessDialog.class).getView().findViewById(R.id.invitation_success_btn).performClick();
        assertTrue(screen.isFinishing());
        // A mobile number starting with 2, with an empty WeChat name, brings the failure dialog
        // and is not recorded.
        MyInvitationActivity wrong = recommend("23800001111", "");
        Mine.waitFor(() -> fragment(wrong, InvitationFaildDialog.class) != null, "the failure dialog shows");

        TeacherInvitationRecordActivity records = Mine.open(TeacherInvitationRecordActivity.class, null);
        MyInvitationRecordFragment running = fragment(records, MyInvitationRecordFragment.class);
        // The records screen first shows the fragment with status "0". It lists exactly the one
        // accepted invitation, marked 进行中.
        assertEquals("0", running.getArguments().getString("status"));
        List<View> rows = Mine.rows(Mine.list(running.getView(), R.id.recycler, 1));
        assertEquals(1, rows.size());
        assertTrue(String.join(" ", AppHarness.visibleTexts(rows.get(0))).contains("进行中"));
    }
}
