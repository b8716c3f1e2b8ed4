package com.cyrania.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.cyrania.app.account.SignIn;
import com.cyrania.app.home.home_v1.view.activity.TravelListActivity;
import com.cyrania.app.main.login.view.MobileLoginActivity;
import com.cyrania.app.myset.view.activity.MySetPageActivity;
import com.cyrania.app.myset.view.activity.MySetUpdateUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the four tabs, a destination's list, the sign-in
 * screen, and signed in, the profile screen with its gender picker, the settings with the sign-out dialog. Every
 * screen on the way has no control or text that is 0 px, off the screen, covered or not reached by a touch
 * (ScreenCheck).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Labelled faults from every screen checked, joined into the final assertion's message.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyScreenOnTheWayInIsUsable() throws Exception {
        AppHarness.api();
        Activity main = StartApp.launch(RuntimeEnvironment.getApplication());
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tab_layout);
        // The tabs are touched from last to first, so the walk ends on tab 0, where the
        // destination touched next is looked for.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            // The custom view's parent is the tab's own view, which takes the tap.
            touch((View) tabs.getTabAt(i).getCustomView().getParent());
            check("tab " + i, main.getWindow().getDecorView());
        }
        touch(find(main, "三亚"));
        check("destination", open(main, TravelListActivity.class).getWindow().getDecorView());
        // Tab 3 is the one whose header opens sign-in while signed out, and opens the profile
        // editor once signed in.
        touch((View) tabs.getTabAt(3).getCustomView().getParent());
        touch(main.findViewById(R.id.head_layout));
        check("sign-in", open(main, MobileLoginActivity.class).getWindow().getDecorView());

        SignIn.signIn();
        touch(main.findViewById(R.id.head_layout));
        Activity profile = open(main, MySetUpdateUserInfo.class);
        check("profile", profile.getWindow().getDecorView());
        touch(profile.findViewById(R.id.update_gender_linear));
        // A popup is not an activity, so it is fetched as the latest PopupWindow shown, and its
        // content's root view is checked.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the gender picker shows", picker != null && picker.isShowing());
        check("gender picker", picker.getContentView().getRootView());
        picker.dismiss();
        touch(main.findViewById(R.id.mine_setting));
        Activity settings = open(main, MySetPageActivity.class);
        check("settings", settings.getWindow().getDecorView());
        touch(settings.findViewById(R.id.login_out_btn));
        // The latest dialog is the one the sign-out button just opened, and its window is checked
        // like a screen.
        Dialog logout = ShadowDialog.getLatestDialog();
        assertTrue("the sign-out dialog shows", logout != null && logout.isShowing());
        check("sign-out dialog", logout.getWindow().getDecorView());
        // Comparing with an empty string makes a failure print every fault, one per line.
        assertEquals("", String.join("\n", faults));
    }

    private void check(String screen, View root) {
        for (String fault : ScreenCheck.faults(root)) {
            faults.add(screen + ": " + fault);
        }
    }

    /** Touches the middle of the view as a finger would, through its window, and lets the app answer. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view, in window coordinates, which is what the root view expects.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // DOWN and UP share one down time, and UP comes 50 ms later: a short tap, not a long
        // press.
        long now = SystemClock.uptimeMillis();
        // Dispatching through the root lets parents intercept the touch and lets an overlapping
        // view take it, as a finger would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.settle(2000);
    }

    private static View find(Activity activity, String text) {
        // The first touchable view, in the order getTouchables gives, whose shown texts include
        // the text is returned.
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (AppHarness.visibleTexts(view).contains(text)) {
                return view;
            }
        }
        throw new AssertionError("no \"" + text + "\" to touch");
    }

    /** Opens the screen the touch started, as Android would; fails when the touch started none. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent started = null;
        // Every started intent is drained and the last one for the wanted class is kept, so
        // leftovers don't reach the next call.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                started = i;
            }
        }
        assertNotNull("the touch opens " + type.getSimpleName(), started);
        // setup takes the activity through create, start and resume and makes it visible. The
        // settle then lets its first requests answer.
        T screen = Robolectric.buildActivity(type, started).setup().get();
        AppHarness.settle(1500);
        return screen;
    }
}
