package com.cyrania.app.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.AppHarness;
import com.cyrania.app.R;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.main.login.view.InputCheckCodeActivity;
import com.cyrania.app.main.login.view.InputNikeNameActivity;
import com.cyrania.app.main.login.view.MobileLoginActivity;
import com.cyrania.app.myset.view.fragment.MineFragment;
import com.cyrania.app.util.SharedUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import apistub.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for every area: signs a fresh user in through the app's own screens (phone on
 * MobileLoginActivity → SMS code from the stand-in on InputCheckCodeActivity → nickname on
 * InputNikeNameActivity), with the Mine tab open as in the app, which reloads the stored user once
 * the nickname is saved. It leaves SharedUtil "isLogin" = "1", "userEntity" (with the nickname)
 * and "sessionid" as the app stores them. The sign-in screens are destroyed again (so they leave
 * the app's bus); the Mine tab stays open, as on the app's main screen.
 */
public final class SignIn {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private SignIn() {
    }

    /** A mainland phone number (11 digits) that no earlier call in this JVM has given. */
    public static String freshPhone() {
        return String.format("137%04d%04d", (int) (System.currentTimeMillis() / 1000 % 10000),
                COUNT.incrementAndGet() % 10000);
    }

    /** Signs in a fresh user named "旅行者"; returns its phone. */
    public static String signIn() {
        return signIn("旅行者");
    }

    /** Signs in a fresh user and gives it the nickname; returns its phone. */
    public static String signIn(String nickname) {
        ApiStandIn api = AppHarness.api();
        String phone = freshPhone();
        FragmentHost.show(new MineFragment());
        ActivityController<MobileLoginActivity> login = Robolectric.buildActivity(MobileLoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.input_phone_number)).setText(phone);
        login.get().findViewById(R.id.input_check_code).performClick();
        ActivityController<InputCheckCodeActivity> code = next(login.get(), InputCheckCodeActivity.class);
        waitFor(() -> api.lastSmsCode(phone) != null, "the stand-in has sent an SMS code");
        ((EditText) code.get().findViewById(R.id.edit_code)).setText(api.lastSmsCode(phone));
        code.get().findViewById(R.id.btn_next_step).performClick();
        waitFor(() -> "1".equals(SharedUtil.getString("isLogin")) && code.get().isFinishing(), "signed in");
        ActivityController<InputNikeNameActivity> name = next(code.get(), InputNikeNameActivity.class);
        ((EditText) name.get().findViewById(R.id.edit_nike_name)).setText(nickname);
        name.get().findViewById(R.id.btn_next_step).performClick();
        waitFor(() -> name.get().isFinishing(), "the nickname is saved");
        waitFor(() -> nickname.equals(JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class).getNickname()),
                "the Mine tab has stored the user with the nickname");
        name.destroy();
        code.destroy();
        login.destroy();
        return phone;
    }

    /** The activity the screen started last, checked to be of the type, opened as Android would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " should open " + type.getSimpleName()
                    + ", opened " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void waitFor(Callable<Boolean> condition, String what) {
        if (!AppHarness.runUntil(condition, 10000)) {
            throw new AssertionError("timed out waiting until " + what);
        }
    }
}
