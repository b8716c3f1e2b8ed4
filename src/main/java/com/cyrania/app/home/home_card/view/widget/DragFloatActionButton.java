package com.cyrania.app.home.home_card.view.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * The floating universal-card button of the home screen. It can be dragged anywhere inside its
 * parent (vertically only within the content height set by setContentHeight) and snaps to the
 * nearer side edge when let go. A touch that does not move is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    private int parentWidth;
    private int contentHeight;
    private int lastX;
    private int lastY;
    private int downX;
    private int downY;
    private boolean isDrag;
    private final int touchSlop;
    private ObjectAnimator shakeAnimator;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The height the button may move in, e.g. the content area above the tab bar.
     */
    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    /**
     * Starts the button's swing to draw the eye: a short shake, then a rest, over and over, until
     * stopAnimation. The home screen runs it while it is shown.
     */
    public void startAnimation() {
        if (shakeAnimator == null) {
            PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(0.05f, -15f),
                    Keyframe.ofFloat(0.1f, 15f),
                    Keyframe.ofFloat(0.15f, -10f),
                    Keyframe.ofFloat(0.2f, 10f),
                    Keyframe.ofFloat(0.25f, -5f),
                    Keyframe.ofFloat(0.3f, 5f),
                    Keyframe.ofFloat(0.35f, 0f),
                    Keyframe.ofFloat(1f, 0f));
            shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(this, rotation);
            shakeAnimator.setDuration(3000);
            shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!shakeAnimator.isStarted()) {
            shakeAnimator.start();
        }
    }

    /**
     * Stops the swing and puts the button upright.
     */
    public void stopAnimation() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
        }
        setRotation(0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = downX = rawX;
                lastY = downY = rawY;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentWidth = parent.getWidth();
                    if (contentHeight <= 0) {
                        contentHeight = parent.getHeight();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentWidth <= 0 || contentHeight <= 0) {
                    break;
                }
                if (!isDrag && (Math.abs(rawX - downX) > touchSlop || Math.abs(rawY - downY) > touchSlop)) {
                    isDrag = true;
                }
                if (isDrag) {
                    float x = getX() + rawX - lastX;
                    float y = getY() + rawY - lastY;
                    // Kept inside the parent's width and the content height.
                    x = Math.max(0, Math.min(x, parentWidth - getWidth()));
                    y = Math.max(0, Math.min(y, contentHeight - getHeight()));
                    setX(x);
                    setY(y);
                }
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    snapToEdge();
                } else {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (isDrag) {
                    snapToEdge();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Slides to the left edge when the button's centre is in the left half, else to the right.
     */
    private void snapToEdge() {
        float target = getX() + getWidth() / 2f <= parentWidth / 2f ? 0 : parentWidth - getWidth();
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .x(target)
                .start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
