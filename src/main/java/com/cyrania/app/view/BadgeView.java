package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small count bubble: white text on a round filled background, red unless
 * {@link #setBadgeBackgroundColor(int)} says otherwise. Callers hide it through its alpha or
 * visibility.
 */
public class BadgeView extends TextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private GradientDrawable badgeBackground;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int padding = dip(4);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        // Colour and size from the layout win; otherwise white 10sp text.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        setMinWidth(dip(16));
        setMinHeight(dip(16));
        // A radius larger than half the height keeps the ends round, a single digit a circle.
        badgeBackground = new GradientDrawable();
        badgeBackground.setCornerRadius(dip(100));
        badgeBackground.setColor(Color.RED);
        setBackground(badgeBackground);
    }

    public void setBadgeBackgroundColor(int color) {
        badgeBackground.setColor(color);
        invalidate();
    }

    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
