package com.cyrania.app.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.AppHarness;
import com.cyrania.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support of the shop area: opening screens, tapping views and waiting for what they start. */
final class Ui {
    private Ui() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.settle(100);
        return activity;
    }

    /** Runs this with no network, as on a phone offline, then brings the network back; gives what it gives. */
    static <T> T offline(Supplier<T> run) {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        try {
            return run.get();
        } finally {
            shadowOf(net).setActiveNetworkInfo(online);
        }
    }

    /** Opens the activity an Intent names, as the system would. */
    static Activity open(Intent intent) {
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Bundle bundle(String... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            b.putString(keyValues[i], keyValues[i + 1]);
        }
        return b;
    }

    static void waitFor(String what, Callable<Boolean> condition) {
        if (!AppHarness.runUntil(condition, 10000)) {
            throw new AssertionError("timed out waiting until " + what);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> texts(Activity activity) {
        return AppHarness.visibleTexts(activity.getWindow().getDecorView());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHarness.settle(100);
    }

    /** Taps the nearest clickable view holding the text. */
    static void clickText(View root, String text) {
        View hit = find(root, text);
        while (hit != null && !hit.hasOnClickListeners()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
        AppHarness.settle(100);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Waits for the next activity the screen starts and checks its class. */
    static Intent started(final Activity from, Class<? extends Activity> expected) {
        waitFor("a screen is started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static Bundle extras(Intent intent, String key) {
        return intent.getBundleExtra(key);
    }

    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** Taps the positive button of the CustomDialog now shown. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog; last toast: " + ShadowToast.getTextOfLatestToast(), dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        AppHarness.settle(100);
    }

    /** Taps the positive button of the AlertDialog now shown (DialogUtil.whetherDialog). */
    static void confirmAlert() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.settle(100);
    }

    /**
     * Opens the pay-type screen the order screen started, taps the choice (0: keep the account
     * balance it offers first, chosen already) and hands its answer back to the order screen.
     */
    static void pay(Activity order, Intent payType, int choice) {
        final Activity choose = open(payType);
        final RecyclerView accounts = (RecyclerView) choose.findViewById(R.id.balance_list);
        waitFor("the pay accounts load", () -> accounts.getChildCount() > 0);
        if (choice != 0) {
            click(choose, choice);
        }
        click(choose, R.id.btn_confirm);
        shadowOf(order).receiveResult(payType, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }
}
