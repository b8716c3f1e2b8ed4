/*
 * Short helpers the account tests use to act on screens: open builds an activity through its full
 * Robolectric lifecycle, type and tap act on a view by id, and text, shown and toast read back
 * what is on screen. Pickers are reached through the application's latest popup window, so only
 * the picker shown last can be confirmed.
 */
package com.cyrania.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrania.app.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Test support: short forms for what a person does on a screen. */
final class Ui {
    private Ui() {
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the screen with one bundle extra, as the app's callers build it. */
    static <T extends Activity> T open(Class<T> type, String name, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(name, extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes key/value pairs in turn, e.g. bundle("id", 3, "bean", x): an Integer value goes in
     * with putInt, any other value must be Serializable. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key or non-Serializable
     * value throws ClassCastException.
     */
    static Bundle bundle(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                b.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                b.putSerializable((String) pairs[i], (java.io.Serializable) pairs[i + 1]);
            }
        }
        return b;
    }

    static void type(Activity a, int id, CharSequence text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    static String toast() {
        // When no toast text is recorded, String.valueOf gives the text "null" rather than null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the confirm button of the pop-up picker shown last (wheel pickers confirm their first entry). */
    static void confirmPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_confirm).performClick();
    }

    static boolean pickerShown() {
        // Looks only at the latest popup window recorded for the application, not at whether it is
        // still on screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
    }
}
