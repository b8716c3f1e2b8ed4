/*
 * Exercises profile editing, the settings page, the version check, feedback and the Mine tab's
 * score link through the UI. Saves are confirmed by reloadedUser(), which shows a fresh
 * MineFragment in FragmentHost, waits for the expected nickname and then parses the user JSON that
 * the tab stored in SharedUtil. The avatar flow is fed by hand: Robolectric's shadow records the
 * album and crop intents the screen starts, and receiveResult hands each one a reply built in the
 * test. One test runs three screens inside AppHarness.offline and expects each to report failure
 * and stay open.
 */
package com.cyrania.app.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.myset.view.activity.MySetBackInfoActivity;
import com.cyrania.app.myset.view.activity.MySetCheckVersion;
import com.cyrania.app.myset.view.activity.MySetPageActivity;
import com.cyrania.app.myset.view.activity.MySetUpdateUserInfo;
import com.cyrania.app.myset.view.activity.MyUpdateGender;
import com.cyrania.app.myset.view.activity.MyScoreActivity;
import com.cyrania.app.myset.view.fragment.MineFragment;
import com.cyrania.app.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cyrania.app.account.SignIn.next;
import static com.cyrania.app.account.SignIn.waitFor;
import static com.cyrania.app.account.Ui.open;
import static com.cyrania.app.account.Ui.tap;
import static com.cyrania.app.account.Ui.text;
import static com.cyrania.app.account.Ui.toast;
import static com.cyrania.app.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (name, gender, avatar), the settings, the version check and the feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    @Before
    public void freshStart() {
        AppHarness.api();
    }

    @Test
    public void profileSavesNameGenderAndAvatar() {
        SignIn.signIn();
        MySetUpdateUserInfo profile = open(MySetUpdateUserInfo.class);
        // After signIn() the profile starts with the nickname 旅行者, which the secrecy test also
        // expects to be unchanged.
        assertEquals("旅行者", text(profile, R.id.nickname_update));
        // 12345 is refused at once: the nickname_rules toast is read right after the tap, without
        // a wait, and the screen stays open.
        type(profile, R.id.nickname_update, "12345");
        tap(profile, R.id.save_btn);
        assertEquals(profile.getString(R.string.nickname_rules), toast());
        assertFalse(profile.isFinishing());
        type(profile, R.id.nickname_update, "山海客");
        tap(profile, R.id.update_gender_linear);
        // The gender picker is confirmed as it opens, which the form shows as 男 and the saved user
        // holds as sex 1.
        Ui.confirmPicker();
        assertEquals("男", text(profile, R.id.gender_update));
        tap(profile, R.id.save_btn);
        waitFor(profile::isFinishing, "the profile is saved");
        LoginEntity saved = reloadedUser("山海客");
        assertEquals(1, saved.getSex());

        // Avatar: album → crop → upload → the new address is saved on the profile.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MySetUpdateUserInfo again = open(MySetUpdateUserInfo.class);
        tap(again, R.id.update_head_img_linear);
        // The head-image tap opens a popup, and its album row starts the pick intent taken next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.album_linear).performClick();
        Intent pick = shadowOf(again).getNextStartedActivityForResult().intent;
        // Replies to the pick with a content URI; the screen answers by starting the crop intent
        // checked below.
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The crop result carries a 300×300 bitmap in the data extra, and the test then waits for
        // the screen to finish.
        shadowOf(again).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(again::isFinishing, "the avatar is uploaded and saved");
        String avatar = reloadedUser("山海客").getAvatar();
        // The stored avatar must change and point under the harness /img/ path, so it is the newly
        // uploaded file and not the old URL.
        assertNotEquals(saved.getAvatar(), avatar);
        assertTrue(avatar.startsWith(AppHarness.api().baseUrl() + "/img/"));
    }

    /** The gender page's secrecy row, confirmed in the toolbar, saves sex 2. */
    @Test
    public void genderPageSavesSecrecy() {
        SignIn.signIn();
        LoginEntity user = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        MyUpdateGender gender = Robolectric.buildActivity(MyUpdateGender.class,
                new Intent(RuntimeEnvironment.getApplication(), MyUpdateGender.class).putExtra("loginEntity", user)).setup().get();
        tap(gender, R.id.update_secrecy_linear);
        tap(gender, R.id.toolbar_right_txt);
        waitFor(gender::isFinishing, "the gender is saved");
        // Secrecy is saved as sex 2, and the nickname stays 旅行者, which is what reloadedUser waits
        // for.
        assertEquals(2, reloadedUser("旅行者").getSex());
    }

    @Test
    public void settingsSwitchPushAndCheckTheVersion() {
        SignIn.signIn();
        MySetPageActivity settings = open(MySetPageActivity.class);
        // Account security is hidden on this page for this user, who is not a member according to
        // the assertion message.
        assertFalse("account security is for members", Ui.shown(settings, R.id.account_security_linear));
        // Each tap on open_img flips push_state in SharedUtil: first to "0", then back to "1".
        tap(settings, R.id.open_img);
        assertEquals("0", SharedUtil.getString("push_state"));
        tap(settings, R.id.open_img);
        assertEquals("1", SharedUtil.getString("push_state"));

        tap(settings, R.id.about_center_relative);
        MySetCheckVersion about = next(settings, MySetCheckVersion.class).get();
        assertEquals("1.0", text(about, R.id.version_code));
        // Toasts are reset so that the wait below sees only the answer to this tap.
        ShadowToast.reset();
        tap(about, R.id.check_update);
        waitFor(() -> ShadowToast.getLatestToast() != null, "the version check answers");
        assertEquals(about.getString(R.string.latest_version), toast());
    }

    @Test
    public void feedbackIsSentOnlyWithinTheLimit() {
        SignIn.signIn();
        MySetBackInfoActivity feedback = open(MySetBackInfoActivity.class);
        // Builds 46 copies of 长 by filling a char array of 46 zero chars and replacing them; this
        // length is refused with feedback_max_words.
        type(feedback, R.id.back_info_edit, new String(new char[46]).replace('\0', '长'));
        tap(feedback, R.id.back_info_commit);
        assertEquals(feedback.getString(R.string.feedback_max_words), toast());
        type(feedback, R.id.back_info_edit, "订单页能否显示发票信息？");
        tap(feedback, R.id.back_info_commit);
        waitFor(feedback::isFinishing, "the feedback is sent");
        assertEquals(feedback.getString(R.string.submit_success), toast());
    }

    @Test
    public void feedbackVersionCheckAndProfileSayWhenTheServerIsUnreachable() {
        SignIn.signIn();
        MySetBackInfoActivity feedback = open(MySetBackInfoActivity.class);
        MySetCheckVersion about = open(MySetCheckVersion.class);
        MySetUpdateUserInfo profile = open(MySetUpdateUserInfo.class);
        type(feedback, R.id.back_info_edit, "订单页能否显示发票信息？");
        // Inside offline, each step resets toasts first, so a toast from the step before cannot
        // satisfy the next wait. All three screens were opened while online.
        AppHarness.offline(() -> {
            ShadowToast.reset();
            tap(feedback, R.id.back_info_commit);
            waitFor(() -> ShadowToast.getLatestToast() != null, "the feedback fails");
            assertEquals(feedback.getString(R.string.submit_failed), toast());
            assertFalse(feedback.isFinishing());
            ShadowToast.reset();
            tap(about, R.id.check_update);
            waitFor(() -> ShadowToast.getLatestToast() != null, "the version check fails");
            assertEquals("检查更新失败", toast());
            ShadowToast.reset();
            tap(profile, R.id.save_btn);
            waitFor(() -> ShadowToast.getLatestToast() != null, "the profile save fails");
            assertEquals(profile.getString(R.string.upload_error), toast());
            assertFalse(profile.isFinishing());
        });
    }

    @Test
    public void mineScoreOpensTheScorePage() {
        SignIn.signIn();
        // The score link lives in the Mine tab, so the tab is hosted in FragmentHost.
        FragmentHost host = FragmentHost.show(new MineFragment()).get();
        TextView score = (TextView) host.findViewById(R.id.edit_user_score);
        waitFor(() -> score.getText().toString().endsWith("积分"), "Mine shows the user's score");
        score.performClick();
        MyScoreActivity page = next(host, MyScoreActivity.class).get();
        // The score page's available figure plus 积分 must equal the tab's text; for example, 120 on
        // the page matches 120积分 on the tab.
        assertEquals(score.getText().toString(), text(page, R.id.score_available) + "积分");
    }

    /** The user as the stand-in now holds it: the Mine tab reloads it and stores what it got. */
    private static LoginEntity reloadedUser(String nickname) {
        // Each call hosts a new MineFragment so the tab loads the user again. Parsing only after
        // the expected name shows reads what the tab stored, not the user stored before.
        TextView shown = (TextView) FragmentHost.show(new MineFragment()).get().findViewById(R.id.user_name);
        waitFor(() -> nickname.equals(shown.getText().toString()), "Mine shows " + nickname);
        return JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }
}
