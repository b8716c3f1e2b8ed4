// Stand-in for the Phoenix pull-to-refresh library (com.yalantis.phoenix): own code written from the
// app's callers.
package com.yalantis.phoenix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling down while the child is at its top drags the child down;
 * letting go far enough starts a refresh: a spinner shows above the child and
 * {@link OnRefreshListener#onRefresh()} is called. {@link #setRefreshing(boolean)} shows or ends
 * the refresh from code (without calling the listener). While disabled or refreshing, pulls are
 * ignored.
 */
public class PullToRefreshView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int MAX_DRAG_DP = 120;
    private static final int REFRESH_OFFSET_DP = 64;
    private static final int SPINNER_SIZE_DP = 36;
    private static final long ANIMATION_MILLIS = 200;
    private static final int INVALID_POINTER = -1;

    /**
     * The refresh indicator here is a plain indeterminate ProgressBar; the Phoenix library draws
     * its own animated sun-and-sky scene in this space instead.
     */
    private final ProgressBar spinner;
    private final int touchSlop;
    private final int maxDrag;
    private final int refreshOffset;

    private View target;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;
    private int activePointerId = INVALID_POINTER;
    private int currentOffset;
    private ValueAnimator animator;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxDrag = dp(MAX_DRAG_DP);
        refreshOffset = dp(REFRESH_OFFSET_DP);

        // Added first, so the child (added later by the layout) is drawn over it and uncovers it
        // as it moves down.
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        int size = dp(SPINNER_SIZE_DP);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (refreshOffset - size) / 2;
        spinner.setVisibility(GONE);
        addView(spinner, params);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows (true) or ends (false) the refresh, without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            setRefreshing(refreshing, false);
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        this.refreshing = refreshing;
        if (refreshing) {
            spinner.setVisibility(VISIBLE);
            animateOffsetTo(refreshOffset);
            if (notify && listener != null) {
                listener.onRefresh();
            }
        } else {
            animateOffsetTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        trackPull(ev);
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!beingDragged && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Nothing below took the press, so the pull is followed here from the start.
            if (!canStartPull()) {
                return super.onTouchEvent(ev);
            }
            trackPull(ev);
            return true;
        }
        if (!beingDragged) {
            if (activePointerId == INVALID_POINTER || !canStartPull()) {
                return super.onTouchEvent(ev);
            }
            trackPull(ev);
            return true;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            int index = ev.findPointerIndex(activePointerId);
            if (index < 0) {
                return false;
            }
            float drag = (ev.getY(index) - initialY) * DRAG_RATE;
            setOffset((int) Math.max(0, Math.min(maxDrag, drag)));
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            onSecondaryPointerUp(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            beingDragged = false;
            activePointerId = INVALID_POINTER;
            if (action == MotionEvent.ACTION_UP && currentOffset >= refreshOffset) {
                setRefreshing(true, true);
            } else {
                animateOffsetTo(0);
            }
        }
        return true;
    }

    /** Follows the press and decides when a downward move becomes a pull. */
    private void trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialY = ev.getY(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float y = ev.getY(index);
                if (!beingDragged && y - initialY > touchSlop) {
                    beingDragged = true;
                    // The drag starts from where the slop was passed, so the child does not jump.
                    initialY = y - touchSlop;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == activePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            initialY = ev.getY(newIndex) - currentOffset / DRAG_RATE;
        }
    }

    private boolean canStartPull() {
        ensureTarget();
        return isEnabled() && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    private void ensureTarget() {
        if (target != null && target.getParent() == this) {
            return;
        }
        target = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner) {
                target = child;
                return;
            }
        }
    }

    private void animateOffsetTo(final int offset) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentOffset, offset);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (offset == 0 && !refreshing) {
                    spinner.setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    private void setOffset(int offset) {
        currentOffset = offset;
        ensureTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        spinner.setAlpha(refreshing ? 1f : Math.min(1f, offset / (float) refreshOffset));
        if (offset > 0 || refreshing) {
            spinner.setVisibility(VISIBLE);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
