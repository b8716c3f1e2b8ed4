package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Quantity stepper with round add and subtract buttons; the counting and its listeners are those
 * of {@link AddAndSubView}. {@link #setViewEnable(boolean)} can switch both buttons off, for
 * goods that are sold out or off the shelf.
 */
public class CicleAddAndSubView extends AddAndSubView {

    private boolean viewEnable = true;

    public CicleAddAndSubView(Context context) {
        super(context);
    }

    public CicleAddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While false, taps on the buttons are swallowed and the stepper is drawn faded.
     */
    public void setViewEnable(boolean enable) {
        this.viewEnable = enable;
        setAlpha(enable ? 1f : 0.4f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !viewEnable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !viewEnable || super.onTouchEvent(event);
    }
}
