/*
 * Smoke-tests the account screens under Robolectric. After signIn(), each listed activity is built
 * with the extra its callers pass and taken through setup(). Four fragments are then shown, each
 * in its own FragmentHost. Failures are not thrown at once: open() and the fragment loop each
 * catch any Throwable and add a line naming the screen to the shared failures list, so one broken
 * screen does not hide the rest. The single assertion at the end reports every collected failure
 * together.
 */
package com.cyrania.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.main.login.view.*;
import com.cyrania.app.myset.view.activity.*;
import com.cyrania.app.myset.view.fragment.*;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.cyrania.app.account.Ui.bundle;
import static org.junit.Assert.assertTrue;

/** Every screen of the account area opens (signed in) from extras built as its callers build them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty for everyScreenOpens
     * and is only filled by open() and the fragment loop.
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void freshStart() {
        // Called for its effect before each test; the returned API object is not kept, and later
        // code reaches it again through AppHarness.api().
        AppHarness.api();
    }

    @Test
    public void everyScreenOpens() {
        // Signs in first, since the screens are meant to open signed in. The stored userEntity
        // JSON read next is parsed into the LoginEntity that several screens take as an extra.
        SignIn.signIn();
        LoginEntity user = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        // The WeChat details carry register "0", a token and an avatar URL under the harness API's
        // baseUrl rather than an outside host.
        WxDetailsEntity wx = new WxDetailsEntity();
        wx.setRegister("0");
        wx.setToken("wx-token");
        wx.setHeadimgurl(AppHarness.api().baseUrl() + "/img/8.png");

        // An empty name with a null extra adds no extra at all; see open().
        open(MobileLoginActivity.class, "", null);
        open(InputCheckCodeActivity.class, "login_token", bundle("mobile", "13800000001", "areaCode", "86"));
        open(InputNikeNameActivity.class, "login_token", bundle("loginEntity", user));
        open(LoginActivity.class, "", null);
        open(RegisterActivity.class, "", null);
        open(ForgetPasswordActivity.class, "", null);
        open(WxMobileLoginActivity.class, "wx_entity", bundle("wx_entity", wx));
        open(WxLoginFinishPage.class, "wx_entity", bundle("wx_entity", wx));
        open(WXEntryActivity.class, "", null);
        open(MySetPageActivity.class, "", null);
        open(MySetUpdateUserInfo.class, "", null);
        // Here the LoginEntity itself is the extra, cast to Serializable in open(), not a Bundle
        // holding it.
        open(MyUpdateNameActivity.class, "loginEntity", user);
        open(MyUpdateGender.class, "loginEntity", user);
        open(MySetCheckVersion.class, "", null);
        open(MySetBackInfoActivity.class, "", null);
        open(AccountSecurityActivity.class, "", null);
        open(VerifyCodeActivity.class, "", null);
        open(SetPayPasswordActivity.class, "", null);
        open(SetPasswordAgainActivity.class, "payPassword", bundle("payPassword", "123456"));
        // The Bundle is stored under payPassword, while the keys inside it are order_id,
        // order_type and payment_type.
        open(VerifyPayPasswordActivity.class, "payPassword", bundle("order_id", "1", "order_type", "hotel", "payment_type", 0));
        open(ResetPasswordSuccessActivity.class, "", null);
        open(MyAddressManagerActivity.class, "", null);
        // The same activity is opened a second time, in its choose-an-address mode, with an empty
        // shipping_address_id.
        open(MyAddressManagerActivity.class, "orderChooseAddress",
                bundle("orderChooseAddress", "orderChooseAddress", "shipping_address_id", ""));
        open(MyAddressUpdateActivity.class, "addAddressType", bundle("addAddressType", 1));
        open(ResidentManagerActivity.class, "", null);
        open(VisaActivity.class, "content", bundle("content", -1));
        open(MyVerifyIdentityActivity.class, "accountSecurityType", bundle("accountSecurityType", "accountSecurityPay"));
        // Fragments are hosted one per FragmentHost activity, each with its own catch, so a
        // failing tab is recorded like a failing activity.
        for (Fragment tab : new Fragment[]{new MineFragment(), new MySetFragment(), new ResidentFragment(), new VIsaFragment()}) {
            try {
                FragmentHost.show(tab);
                AppHarness.settle(300);
            } catch (Throwable e) {
                failures.add(tab.getClass().getSimpleName() + ": " + e);
            }
        }
        // The message puts each failure on its own line, for example "2 screens failed:" followed
        // by two "Name: exception" lines.
        assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * A Bundle goes in through putExtra(String, Bundle), and any other non-null extra is cast to
     * Serializable. That cast is made outside the try, so a non-Serializable extra ends the test
     * at once instead of being recorded.
     */
    private void open(Class<? extends Activity> type, String name, Object extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra instanceof Bundle) {
            intent.putExtra(name, (Bundle) extra);
        } else if (extra != null) {
            intent.putExtra(name, (java.io.Serializable) extra);
        }
        try {
            // setup() drives the activity through create, start, postCreate, resume and visible.
            // Any Throwable from those steps or from settle is recorded, and the caller goes on to
            // the next screen.
            Robolectric.buildActivity(type, intent).setup();
            AppHarness.settle(300);
        } catch (Throwable e) {
            failures.add(type.getSimpleName() + ": " + e);
        }
    }
}
