package com.cyrania.app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.cyrania.app.AppHarness;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the home area: wait for texts, tap what a person would tap, follow started screens. */
final class Ui {
    private Ui() {
    }

    static void waitFor(String what, Callable<Boolean> condition) {
        assertTrue("timed out waiting until " + what, AppHarness.runUntil(condition, 8000));
    }

    static boolean shows(View root, String text) {
        return AppHarness.visibleTexts(root).contains(text);
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text. */
    static void waitForText(final Activity activity, final String text) {
        waitFor(activity.getClass().getSimpleName() + " shows \"" + text + "\"\n  shown: "
                + AppHarness.visibleTexts(activity.getWindow().getDecorView()), () -> shows(activity, text));
    }

    /** Taps the shown text: the nearest view holding it that reacts to a tap. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown in " + AppHarness.visibleTexts(root), view);
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            assertTrue("nothing reacts to a tap on \"" + text + "\"", parent instanceof View);
            view = (View) parent;
        }
        view.performClick();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last intent the activity started for the type (other starts, such as a permission request, are passed over). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull(from.getClass().getSimpleName() + " should open " + type.getSimpleName(), found);
        return found;
    }

    /** The view with the id in the same block as the shown text (the text's nearest ancestor holding such a view). */
    static View near(View root, String text, int id) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Opens the activity the screen started last, as Android would. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
