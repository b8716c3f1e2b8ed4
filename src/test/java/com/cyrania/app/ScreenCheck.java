package com.cyrania.app;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test support: finds what a person can't use on a shown screen. A control (a view that reacts to a tap, an input)
 * or a text with words that is 0 px, lies off the screen (outside what scrolls), is covered by a view drawn over
 * it, is not what a tap on its middle reaches, or is a control with neither word nor picture; a text in the colour
 * of its background.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The faults under the root, one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        visit(root, root, faults);
        return faults;
    }

    private static void visit(View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        String fault = fault(root, view);
        if (fault != null) {
            faults.add(fault + ": " + describe(view));
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(root, group.getChildAt(i), faults);
            }
        }
    }

    private static String fault(View root, View view) {
        boolean control = view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton;
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (!control && !text) {
            return null;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px";
        }
        Rect shown = new Rect();
        boolean scrolls = scroller(root, view) != null;
        if (!view.getGlobalVisibleRect(shown)) {
            return scrolls ? null : "off the screen";
        }
        if (!scrolls && (shown.width() < view.getWidth() / 2 || shown.height() < view.getHeight() / 2)) {
            return "cut off";
        }
        int[] at = new int[2];
        root.getLocationInWindow(at);
        int x = shown.centerX() - at[0];
        int y = shown.centerY() - at[1];
        View top = topmost(root, x, y);
        if (top != null && !related(top, view)) {
            View scroller = scroller(root, view);
            // What scrolls moves out from under a bar or button that lies over its scroller.
            return scroller != null && !contains(scroller, top) ? null : "covered by " + describe(top);
        }
        if (control && !(view instanceof EditText)) {
            View reached = reached(root, x, y);
            if (reached == null || !related(reached, view)) {
                return "a tap reaches " + (reached == null ? "nothing" : describe(reached));
            }
            boolean hint = view instanceof TextView && ((TextView) view).getHint() != null
                    && ((TextView) view).getHint().length() > 0;
            boolean area = view.getWidth() * view.getHeight() * 4 > root.getWidth() * root.getHeight();
            if (!text && !hint && !area && view.getBackground() == null && !(view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                    && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)
                    && !(view instanceof CompoundButton)) {
                return "no word or picture";
            }
        }
        if (text) {
            int color = ((TextView) view).getCurrentTextColor();
            int back = background(root, view, x, y);
            if (Color.alpha(color) < 60 || (back != 0 && close(color, back))) {
                return "text in the colour of its background";
            }
        }
        return null;
    }

    /** The nearest view above this one that scrolls, or null. */
    private static View scroller(View root, View view) {
        for (Object p = view.getParent(); p instanceof View && p != root.getParent(); p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) {
                return (View) p;
            }
        }
        return null;
    }

    private static boolean related(View a, View b) {
        return a == b || contains(a, b) || contains(b, a);
    }

    private static boolean contains(View outer, View inner) {
        for (Object p = inner.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** The view drawn last at the point (root coordinates) that paints something there. */
    private static View topmost(View view, int x, int y) {
        if (!holds(view, x, y)) {
            return null;
        }
        View found = paints(view) ? view : null;
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View inner = topmost(child, childX(view, child, x), childY(view, child, y));
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** Whether the shown view holds the point, in its own coordinates. */
    private static boolean holds(View view, int x, int y) {
        return view.isShown() && x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    /** The parent's x in the child's coordinates. */
    private static int childX(View parent, View child, int x) {
        return x + parent.getScrollX() - child.getLeft() - (int) child.getTranslationX();
    }

    /** The parent's y in the child's coordinates. */
    private static int childY(View parent, View child, int y) {
        return y + parent.getScrollY() - child.getTop() - (int) child.getTranslationY();
    }

    private static boolean paints(View view) {
        Drawable back = view.getBackground();
        if (back != null && !(back instanceof ColorDrawable && Color.alpha(((ColorDrawable) back).getColor()) == 0)) {
            return true;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || view instanceof EditText;
        }
        return view instanceof ImageView ? ((ImageView) view).getDrawable() != null : !(view instanceof ViewGroup);
    }

    /** The view a tap at the point (root coordinates) goes to, as ViewGroup hands touches on. */
    private static View reached(View view, int x, int y) {
        if (!holds(view, x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View inner = reached(child, childX(view, child, x), childY(view, child, y));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** The colour behind the view's text: its own background, else the last view drawn under its middle; 0 when not one colour. */
    private static int background(View root, View view, int x, int y) {
        View[] below = {view.getBackground() != null ? view : null};
        if (below[0] == null) {
            under(root, view, x, y, below);
        }
        if (below[0] == null) {
            return Color.WHITE;
        }
        Drawable back = below[0].getBackground();
        if (back instanceof GradientDrawable && ((GradientDrawable) back).getColor() != null) {
            return ((GradientDrawable) back).getColor().getDefaultColor();
        }
        return back instanceof ColorDrawable && Color.alpha(((ColorDrawable) back).getColor()) > 200
                ? ((ColorDrawable) back).getColor() : 0;
    }

    private static boolean under(View view, View target, int x, int y, View[] below) {
        if (view == target) {
            return true;
        }
        if (!holds(view, x, y)) {
            return false;
        }
        if (view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            below[0] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (under(child, target, childX(view, child, x), childY(view, child, y), below)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 60;
    }

    /** The view's id name, class, text and place on the window. */
    private static String describe(View view) {
        String id = "-";
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : id;
        } catch (RuntimeException e) {
            id = "#" + view.getId();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return id + " " + view.getClass().getSimpleName() + text + " at " + at[0] + "," + at[1] + " " + view.getWidth()
                + "x" + view.getHeight();
    }
}
