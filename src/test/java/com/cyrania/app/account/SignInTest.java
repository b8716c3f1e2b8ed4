package com.cyrania.app.account;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.login.view.InputCheckCodeActivity;
import com.cyrania.app.main.login.view.InputNikeNameActivity;
import com.cyrania.app.main.login.view.MobileLoginActivity;
import com.cyrania.app.main.login.view.RegisterActivity;
import com.cyrania.app.main.login.view.WxMobileLoginActivity;
import com.cyrania.app.myset.view.activity.FullWebViewActivity;
import com.cyrania.app.myset.view.activity.MySetPageActivity;
import com.cyrania.app.myset.view.fragment.MineFragment;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apistub.ApiStandIn;

import static com.cyrania.app.account.SignIn.next;
import static com.cyrania.app.account.SignIn.waitFor;
import static com.cyrania.app.account.Ui.open;
import static com.cyrania.app.account.Ui.tap;
import static com.cyrania.app.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with phone and SMS code, WeChat sign-in, sign out; the Mine tab signed in and out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void freshStart() {
        AppHarness.api();
    }

    /** Phone → SMS code → nickname for a new user; the Mine tab then shows the user the stand-in holds. */
    @Test
    public void phoneSignInShowsTheUserOnMine() {
        String phone = SignIn.signIn("山间客");
        assertEquals(phone, user().getTel());
        // A second Mine tab in a new FragmentHost; its content is found under
        // FragmentHost.CONTAINER, and the name is filled in later, hence the wait below instead of
        // an immediate check.
        View mine = FragmentHost.show(new MineFragment()).get().findViewById(FragmentHost.CONTAINER);
        TextView name = (TextView) mine.findViewById(R.id.user_name);
        waitFor(() -> "山间客".equals(name.getText().toString()), "Mine shows the nickname saved on the stand-in");
        // The score view marks the signed-in state; signOutClearsTheUser checks that it is hidden
        // once signed out.
        assertTrue(mine.findViewById(R.id.edit_user_score).isShown());
    }

    /** A wrong code is refused on the code screen; the right one signs in; a known user skips the nickname screen. */
    @Test
    public void wrongCodeRefusedRightCodeSignsIn() {
        ApiStandIn api = AppHarness.api();
        // A user that already has a nickname is needed for the last checks, so one is signed in
        // and then marked signed out by hand, leaving the login screen to start from a signed-out
        // state.
        String phone = SignIn.signIn();
        SharedUtil.setString("isLogin", "0");
        SharedUtil.setString("userEntity", "");
        MobileLoginActivity login = open(MobileLoginActivity.class);
        type(login, R.id.input_phone_number, phone);
        // The code from the first sign-in is kept so the wait below can tell a newly sent code
        // from it; without it, the old code would satisfy the wait at once.
        String before = api.lastSmsCode(phone);
        tap(login, R.id.input_check_code);
        InputCheckCodeActivity code = next(login, InputCheckCodeActivity.class).get();
        waitFor(() -> !api.lastSmsCode(phone).equals(before), "a new SMS code is sent");
        String sent = api.lastSmsCode(phone);

        // Picks a code sure to differ from the one sent: if the sent code is "0000" the wrong one
        // is "1111", otherwise "0000".
        type(code, R.id.edit_code, sent.equals("0000") ? "1111" : "0000");
        tap(code, R.id.btn_next_step);
        waitFor(() -> Ui.shown(code, R.id.tv_error), "the wrong code is refused");
        assertEquals("验证码错误", Ui.text(code, R.id.tv_error));
        // The refused code must not sign in, so isLogin stays at the "0" set above.
        assertEquals("0", SharedUtil.getString("isLogin"));

        type(code, R.id.edit_code, sent);
        tap(code, R.id.btn_next_step);
        waitFor(code::isFinishing, "the right code signs in");
        assertEquals("1", SharedUtil.getString("isLogin"));
        // The code screen finishes with result code 8888 after a good code; the assertion pins
        // that value.
        assertEquals(8888, shadowOf(code).getResultCode());
        // getNextStartedActivity gives null because the screen started nothing; a new user, as in
        // SignIn.signIn, is sent to the nickname screen instead.
        assertNull("a user with a nickname goes to no nickname screen", shadowOf(code).getNextStartedActivity());
        assertEquals(phone, user().getTel());
    }

    /** Registration: phone, SMS code, nickname and password; the password typed is sent with the rest. */
    @Test
    public void registrationSendsThePasswordTyped() {
        ApiStandIn api = AppHarness.api();
        // A phone no earlier call in this JVM has given, so no earlier test's user shares it.
        String phone = SignIn.freshPhone();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity form = register.get();
        type(form, R.id.input_phone_number_edit, phone);
        tap(form, R.id.get_check_code);
        waitFor(() -> api.lastSmsCode(phone) != null, "the stand-in has sent an SMS code");
        type(form, R.id.input_check_code, api.lastSmsCode(phone));
        type(form, R.id.input_nickname_edit, "山间客");
        type(form, R.id.set_password_edit, "trail2024");
        // The requests sent while the block runs are recorded and returned as strings, so only
        // those caused by the register tap are searched.
        List<String> sent = AppHarness.requests(() -> {
            tap(form, R.id.register_btn);
            waitFor(form::isFinishing, "the user is registered");
        });
        // Each recorded request is its address and its JSON body separated by a space; the first
        // one to /user/reg is taken and everything after the first space is parsed as the body. If
        // there is none, orElseThrow fails the test.
        String reg = sent.stream().filter(r -> r.contains("/user/reg ")).findFirst().orElseThrow(AssertionError::new);
        assertEquals("trail2024", JSON.parseObject(reg.substring(reg.indexOf(' ') + 1)).getString("password"));
        register.destroy(); // stops the code button's countdown timer
    }

    /** Asking for a registration code while the server can't be reached says so, and the form stays. */
    @Test
    public void registrationCodeSaysWhenTheServerIsUnreachable() {
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(register.get(), R.id.input_phone_number_edit, SignIn.freshPhone());
        // The toast record is reset inside the offline block, so the wait below can only be
        // satisfied by a toast from this tap.
        AppHarness.offline(() -> {
            ShadowToast.reset();
            tap(register.get(), R.id.get_check_code);
            waitFor(() -> ShadowToast.getLatestToast() != null, "the code request fails");
        });
        assertEquals(register.get().getString(R.string.server_abnormal_try_again), Ui.toast());
        assertFalse(register.get().isFinishing());
        register.destroy(); // stops the code button's countdown timer
    }

    /** The member terms under the sign-in form open the rules page. */
    @Test
    public void memberTermsOpenTheRulesPage() {
        MobileLoginActivity login = open(MobileLoginActivity.class);
        tap(login, R.id.tv_user_reg_rules);
        FullWebViewActivity rules = next(login, FullWebViewActivity.class).get();
        // The address travels as the "url" string inside a bundle extra also named "url", so both
        // levels are read.
        assertEquals(TUrl.WEB_URL_USER_LEVELS_RULES, rules.getIntent().getBundleExtra("url").getString("url"));
    }

    /** WeChat's auth code on "wx_login_bus" → bind a phone with an SMS code → signed in; the next WeChat sign-in needs no phone. */
    @Test
    public void weChatSignInBindsAPhoneOnce() {
        ApiStandIn api = AppHarness.api();
        String phone = SignIn.freshPhone();
        MobileLoginActivity login = open(MobileLoginActivity.class);
        // The auth code carries the fresh phone, so each run uses a WeChat identity of its own and
        // the second round below can repeat it exactly.
        weChatAnswers("wx-auth-" + phone);
        // peekNextStartedActivity leaves the intent queued so next() below can still take it;
        // getNextStartedActivity here would consume it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, "the login screen asks to bind a phone");
        WxMobileLoginActivity bind = next(login, WxMobileLoginActivity.class).get();
        type(bind, R.id.input_phone_number, phone);
        tap(bind, R.id.input_check_code);
        InputCheckCodeActivity code = next(bind, InputCheckCodeActivity.class).get();
        waitFor(() -> api.lastSmsCode(phone) != null, "the SMS code is sent");
        type(code, R.id.edit_code, api.lastSmsCode(phone));
        tap(code, R.id.btn_next_step);
        waitFor(() -> "1".equals(SharedUtil.getString("isLogin")), "the bound WeChat user is signed in");
        assertEquals(phone, user().getTel());
        assertTrue("binding closes the bind screen", bind.isFinishing());
        // This phone's user has no nickname yet, so the code screen goes on to the nickname
        // screen; next() fails if it opened anything else.
        next(code, InputNikeNameActivity.class);

        // Second round: the stored user is cleared as in wrongCodeRefusedRightCodeSignsIn, then
        // the same auth code is sent again.
        AppHarness.api();
        SharedUtil.setString("isLogin", "0");
        SharedUtil.setString("userEntity", "");
        open(MobileLoginActivity.class);
        weChatAnswers("wx-auth-" + phone);
        // No bind or code screen is driven in this round, so the flag can only turn to "1" without
        // one.
        waitFor(() -> "1".equals(SharedUtil.getString("isLogin")), "the same WeChat user signs in at once");
        assertEquals(phone, user().getTel());
    }

    /** Sign out in the settings clears the stored user; the Mine tab then asks to sign in, and its entries open sign-in. */
    @Test
    public void signOutClearsTheUser() {
        SignIn.signIn();
        // The host is kept so the same name view can be checked after signing out from the
        // settings screen.
        FragmentHost host = FragmentHost.show(new MineFragment()).get();
        TextView name = (TextView) host.findViewById(R.id.user_name);
        waitFor(() -> "旅行者".equals(name.getText().toString()), "Mine shows the signed-in user");
        MySetPageActivity settings = open(MySetPageActivity.class);
        tap(settings, R.id.login_out_btn);
        // Sign-out asks for confirmation in a dialog; its positive button performs it, and the
        // checks below run right after without waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals("0", SharedUtil.getString("isLogin"));
        assertEquals("", SharedUtil.getString("userEntity"));
        assertTrue(settings.isFinishing());
        // The tab already open changes to its signed-out text without being recreated.
        assertEquals("请登录", name.getText().toString());
        assertFalse(Ui.shown(host, R.id.edit_user_score));
        // Signed out, the settings entry leads to the login screen instead of the settings.
        tap(host, R.id.mine_setting);
        assertEquals(MobileLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads back the user the app stored as JSON under "userEntity"; fails to parse if that key
     * holds no JSON.
     */
    private static LoginEntity user() {
        return JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    /** What WeChat does once the user allows the sign-in: it opens the app's WXEntryActivity with the auth code. */
    private static void weChatAnswers(String code) {
        // The entry activity is handed a SendAuth.Resp directly instead of a real WeChat callback;
        // it must finish at once after passing the code on.
        WXEntryActivity entry = open(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }
}
