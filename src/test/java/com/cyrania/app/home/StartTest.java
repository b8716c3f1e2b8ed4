/*
 * Drives the app's start paths in Robolectric: the launch through StartApp into MainActivity with
 * its home feed and tabs, the first-run agreement dialog loaded from app assets, the splash ad
 * leading through MainActivity to a hotel screen, and the one-time coupon offer for a signed-in
 * user. Each test calls AppHarness.api() first. Waits go through AppHarness.runUntil with a 5000
 * ms limit or through the Ui helpers. Preferences are set through SharedUtil before the screen
 * under test is built, so the launch takes the branch being checked.
 */
package com.cyrania.app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.StartApp;
import com.cyrania.app.account.SignIn;
import com.cyrania.app.find.view.fragment.FindFragment;
import com.cyrania.app.home.home_v1.view.fragment.HomeFragment;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.main.activity.MainActivity;
import com.cyrania.app.main.activity.SplashActivity;
import com.cyrania.app.myset.view.activity.CouponActivity;
import com.cyrania.app.myset.view.fragment.MineFragment;
import com.cyrania.app.myset.view.widget.ReceiveCouponDialog;
import com.cyrania.app.shop.goods.view.fragment.GoodFragment;
import com.cyrania.app.util.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher reaches the main screen, the home tab shows the stand-in's feed, the tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesMainScreenAndTheTabsSwitch() throws Exception {
        AppHarness.api();
        // StartApp.launch returns the activity it ends on, and the later casts to MainActivity
        // depend on this check.
        final Activity main = StartApp.launch(RuntimeEnvironment.getApplication());
        assertTrue(main instanceof MainActivity);
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler);
        // Both conditions are polled together for up to 5000 ms: the feed adapter must hold
        // exactly 7 items and the text "三亚" must be visible.
        assertTrue("the home feed shows the stand-in's modules and destinations", AppHarness.runUntil(
                () -> feed.getAdapter().getItemCount() == 7 && AppHarness.visibleTexts(main.getWindow().getDecorView()).contains("三亚"), 5000));

        // Position 6 is the last of the seven items; scrolling binds it so its text can be waited
        // for.
        feed.scrollToPosition(6);
        Ui.waitForText(main, "中酒饭店·昆明");

        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tab_layout);
        Class<?>[] expected = {FindFragment.class, GoodFragment.class, MineFragment.class, HomeFragment.class};
        // order[i] is the tab index and expected[i] the fragment it must show: tab 1 shows find, 2
        // goods, 3 mine, and finally 0 home, which also checks the switch back to the first tab.
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < order.length; i++) {
            tabs.getTabAt(order[i]).select();
            AppHarness.settle(300);
            Fragment shown = null;
            for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                // A fragment counts as shown only if it sits in the main content frame, is not
                // hidden and its view is on screen; the assertion inside fails if a second
                // fragment meets all three.
                if (f.getId() == R.id.main_content_frame && !f.isHidden() && f.getView().isShown()) {
                    assertEquals("only one tab's fragment is shown", null, shown);
                    shown = f;
                }
            }
            assertNotNull(shown);
            assertEquals(expected[i], shown.getClass());
        }
        // The find tab is selected again on every poll, so the check repeats until "海岛度假季" is
        // visible or 5000 ms pass.
        assertTrue("the find tab shows the stand-in's articles", AppHarness.runUntil(() -> {
            tabs.getTabAt(1).select();
            return AppHarness.visibleTexts(main.getWindow().getDecorView()).contains("海岛度假季");
        }, 5000));
    }

    @Test
    public void theFirstLaunchShowsTheAgreementFromTheAppsAssetsUntilAgreed() throws Exception {
        AppHarness.api();
        // No UserPrivacy value is set in this test before MainActivity is built, and the agreement
        // dialog is expected right after setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = null;
        // The last shown dialog that contains the webUserPrivacy view is kept, and any other
        // dialog is passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            agreement = d.findViewById(R.id.webUserPrivacy) != null ? d : agreement;
        }
        assertNotNull(agreement);
        String url = shadowOf((WebView) agreement.findViewById(R.id.webUserPrivacy)).getLastLoadedUrl();
        assertTrue(url.startsWith("file:///android_asset/"));
        // The asset prefix is stripped so the same file opens through AssetManager; the \A
        // delimiter makes Scanner return the whole stream as one token.
        InputStream page = main.getAssets().open(url.substring("file:///android_asset/".length()));
        assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<title>用户协议与隐私政策</title>"));
        // Tapping agree must both store "agree" under UserPrivacy and dismiss the dialog.
        agreement.findViewById(R.id.btnAgree).performClick();
        assertEquals("agree", SharedUtil.getString("UserPrivacy"));
        assertFalse(agreement.isShowing());
    }

    @Test
    public void laterLaunchesSkipTheGuideShowTheStandInAdAndItsTapOpensItsTarget() {
        AppHarness.api();
        // "1" under isFrist is set before the splash is built, which marks this launch as a later
        // one.
        SharedUtil.setString("isFrist", "1");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final View skip = splash.findViewById(R.id.skip_btn);
        assertTrue("the ad picture arrives", AppHarness.runUntil(() -> skip.getVisibility() == View.VISIBLE, 5000));
        // peek leaves the queue untouched and shows that nothing started before the ad was tapped.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        splash.findViewById(R.id.ad_img).performClick();
        // getNextStartedActivity removes the intent from the queue, unlike the peek above.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hotel", next.getStringExtra("jump_type"));
        assertTrue(splash.isFinishing());

        // MainActivity is built with the splash's intent, and its jump_type "hotel" extra must
        // lead it to start HotelDetailsActivity with hotelId "1".
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("1", target.getStringExtra("hotelId"));
    }

    @Test
    public void aSignedInLaunchOffersTheCouponUntilItIsReceived() {
        AppHarness.api();
        SignIn.signIn();
        // Presetting UserPrivacy to "agree" means the latest dialog that is polled is expected to
        // be the coupon one.
        SharedUtil.setString("UserPrivacy", "agree");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button text shows the offer's state: "立即领取" before the tap and "已领取,查看礼券" after it;
        // the second tap must open CouponActivity.
        Ui.waitFor("the coupon pop-up", () -> "立即领取".equals(couponButtonText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_receive).performClick();
        Ui.waitFor("the coupon is received", () -> "已领取,查看礼券".equals(couponButtonText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_receive).performClick();
        Ui.started(main, CouponActivity.class);

        // The coupon dialogs shown so far are counted, a second MainActivity gets 1500 ms, and the
        // count must not grow.
        int shown = couponDialogs();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHarness.settle(1500);
        assertEquals("no second offer", shown, couponDialogs());
    }

    /**
     * Counts ReceiveCouponDialog instances among all dialogs shown during the test, including
     * dismissed ones.
     */
    private static int couponDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof ReceiveCouponDialog ? 1 : 0;
        }
        return n;
    }

    private static String couponButtonText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one is dismissed, so waitFor keeps
        // polling instead of reading a closed dialog.
        View button = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.btn_receive);
        return button == null ? null : ((TextView) button).getText().toString();
    }
}
