/*
 * Walks the pay-password flows through the real screens against the harness API. The main test
 * goes from the profile to account security and tries the SMS code step with a wrong code, then
 * the right one read through lastSmsCode. It then sets the password twice and proves it with
 * VerifyPayPasswordActivity. A second test opens the confirm step on its own and expects the API
 * to refuse it, and a third resets the password from the identity check. digits() types into the
 * grid password view, and storedUser() re-reads the user JSON from SharedUtil on each call.
 */
package com.cyrania.app.account;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.myset.view.activity.AccountSecurityActivity;
import com.cyrania.app.myset.view.activity.MySetUpdateUserInfo;
import com.cyrania.app.myset.view.activity.MyVerifyIdentityActivity;
import com.cyrania.app.myset.view.activity.ResetPasswordSuccessActivity;
import com.cyrania.app.myset.view.activity.SetPasswordAgainActivity;
import com.cyrania.app.myset.view.activity.SetPayPasswordActivity;
import com.cyrania.app.myset.view.activity.VerifyCodeActivity;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;
import com.cyrania.app.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStandIn;

import static com.cyrania.app.account.SignIn.next;
import static com.cyrania.app.account.SignIn.waitFor;
import static com.cyrania.app.account.Ui.bundle;
import static com.cyrania.app.account.Ui.open;
import static com.cyrania.app.account.Ui.shown;
import static com.cyrania.app.account.Ui.tap;
import static com.cyrania.app.account.Ui.text;
import static com.cyrania.app.account.Ui.toast;
import static com.cyrania.app.account.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account security (from the profile) and the pay password (SMS check → set twice → verify), and the identity check. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Before
    public void freshStart() {
        AppHarness.api();
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCheckAndThenVerified() {
        ApiStandIn api = AppHarness.api();
        String phone = SignIn.signIn();
        MySetUpdateUserInfo profile = open(MySetUpdateUserInfo.class);
        tap(profile, R.id.account_security_linear);
        AccountSecurityActivity security = next(profile, AccountSecurityActivity.class).get();
        assertEquals("a user without a pay password is offered to set one", "设置支付密码",
                text(security, R.id.update_pay_pwd_txt));
        // The code held before the tap, so the wait below can tell a newly sent code from an old
        // one.
        String before = api.lastSmsCode(phone);
        tap(security, R.id.update_pay_pwd_txt);
        VerifyCodeActivity verify = next(security, VerifyCodeActivity.class).get();
        waitFor(() -> !api.lastSmsCode(phone).equals(before), "a new SMS code is sent to the user's phone");
        String code = api.lastSmsCode(phone);
        // Types a code that is sure to differ from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        type(verify, R.id.edit_code, code.equals("0000") ? "1111" : "0000");
        tap(verify, R.id.btn_next_step);
        waitFor(() -> shown(verify, R.id.tv_error), "a wrong code is refused");
        assertEquals("验证码错误", text(verify, R.id.tv_error));
        type(verify, R.id.edit_code, code);
        tap(verify, R.id.btn_next_step);
        // No started activity is there to peek until the right code is accepted; next() then takes
        // it.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null, "the right code opens the password screen");

        SetPayPasswordActivity first = next(verify, SetPayPasswordActivity.class).get();
        // On tap, five digits get the pay_password_format toast and the screen stays; six digits
        // move on.
        digits(first, "13579");
        tap(first, R.id.btn_next_step);
        assertEquals(first.getString(R.string.pay_password_format), toast());
        digits(first, "135790");
        tap(first, R.id.btn_next_step);
        SetPasswordAgainActivity again = next(first, SetPasswordAgainActivity.class).get();
        // The second screen answers a mismatch as soon as six digits are in, without a tap: 135791
        // against 135790 gives 输入密码不一致.
        digits(again, "135791");
        assertEquals("输入密码不一致", toast());
        digits(again, "135790");
        tap(again, R.id.btn_next_step);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, "the pay password is set");
        ResetPasswordSuccessActivity done = next(again, ResetPasswordSuccessActivity.class).get();
        // not_use_linear is hidden when the success page follows account security.
        assertFalse("opened from account security", shown(done, R.id.not_use_linear));
        // storedUser() parses SharedUtil afresh on each poll, so the wait sees the value once the
        // Mine tab has stored it.
        waitFor(() -> "1".equals(storedUser().getIs_pay_password()), "the Mine tab stores the user with a pay password");

        // The password now passes the pay-password check (payment_type -1: verify only, result 17).
        VerifyPayPasswordActivity check = open(VerifyPayPasswordActivity.class, "payPassword",
                bundle("order_id", "", "order_type", "", "payment_type", -1));
        // Here too no tap is needed; a full entry triggers the check.
        digits(check, "000000");
        waitFor(() -> shown(check, R.id.tv_error), "a wrong pay password is refused");
        assertTrue(text(check, R.id.tv_error), text(check, R.id.tv_error).startsWith("支付密码错误"));
        digits(check, "135790");
        waitFor(check::isFinishing, "the right pay password passes");
        assertEquals(17, shadowOf(check).getResultCode());
    }

    /** The stand-in sets no pay password without the SMS check (the second step opened on its own). */
    @Test
    public void payPasswordWithoutSmsCheckIsRefused() {
        SignIn.signIn();
        // Opens the second step directly, skipping VerifyCodeActivity, with the same password in
        // the extras and in the grid.
        SetPasswordAgainActivity again = open(SetPasswordAgainActivity.class, "payPassword", bundle("payPassword", "246810"));
        digits(again, "246810");
        tap(again, R.id.btn_next_step);
        waitFor(() -> "请先验证手机验证码".equals(toast()), "the stand-in refuses");
        assertNull(shadowOf(again).peekNextStartedActivity());
        // The stored user still has no pay password, shown as "0".
        assertEquals("0", storedUser().getIs_pay_password());
    }

    /** The identity check (from a payment) resets the pay password with an SMS code; a wrong code is refused. */
    @Test
    public void identityCheckResetsThePayPassword() {
        ApiStandIn api = AppHarness.api();
        String phone = SignIn.signIn();
        MyVerifyIdentityActivity identity = open(MyVerifyIdentityActivity.class, "accountSecurityType",
                bundle("accountSecurityType", "accountSecurityPay"));
        // The hint names the phone number that signIn() returned.
        assertEquals("验证码将发送至手机 " + phone, text(identity, R.id.check_mobile_txt));
        String before = api.lastSmsCode(phone);
        tap(identity, R.id.get_check_code);
        waitFor(() -> !api.lastSmsCode(phone).equals(before), "the SMS code is sent");
        String code = api.lastSmsCode(phone);
        type(identity, R.id.set_password_edit, "abc123");
        // Same rule as above for a sure-wrong code; the new password field gets abc123 either way.
        type(identity, R.id.input_check_code, code.equals("0000") ? "1111" : "0000");
        tap(identity, R.id.commit_btn);
        waitFor(() -> "验证码错误".equals(toast()), "a wrong code is refused");
        assertFalse(identity.isFinishing());
        type(identity, R.id.input_check_code, code);
        tap(identity, R.id.commit_btn);
        waitFor(identity::isFinishing, "the pay password is reset");
        assertEquals(identity.getString(R.string.update_success), toast());
    }

    private static LoginEntity storedUser() {
        return JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    /** Types into the screen's GridPasswordView (its hidden entry field). */
    private static void digits(Activity screen, String digits) {
        // Sets the whole string on every EditText child of the grid, not one digit per cell.
        // Children of other types are left alone, and a grid with no EditText receives nothing.
        ViewGroup grid = (ViewGroup) screen.findViewById(R.id.pay_password_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof EditText) {
                ((EditText) grid.getChildAt(i)).setText(digits);
            }
        }
    }
}
