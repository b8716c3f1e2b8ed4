package com.cyrania.app.shop.shop_type.view.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the rows of a RecyclerView slide left to reveal the buttons at their right end (delete,
 * edit...). The adapter tells, through Callback, how far a row may slide (0: not at all), which
 * ViewHolder a child view belongs to and which child is under a point. When let go a row opens
 * if it was dragged past half its range or flung left, else it closes. One row is open at a
 * time: a touch on its revealed buttons reaches them, any other touch closes it.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    private static final long DEFAULT_DURATION = 200;

    private final Callback mCallback;
    private final int mTouchSlop;
    private final int mMinVelocity;

    /** The row being dragged or left open, or null. */
    private View mTargetView;
    private ObjectAnimator mAnimator;
    private VelocityTracker mVelocityTracker;
    private int mDownX;
    private int mDownY;
    private int mLastX;
    private boolean mIsDragging;

    public ItemSlideHelper(Context context, Callback callback) {
        this.mCallback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Touches wait while a row settles.
        if (mAnimator != null) {
            return true;
        }
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mIsDragging = false;
                if (mTargetView != null) {
                    if (isOnRevealedPart(x, y)) {
                        // The buttons of the open row get the tap.
                        return false;
                    }
                    // Any other touch only closes the open row.
                    settle(0, true);
                    return true;
                }
                mTargetView = mCallback.findTargetView(x, y);
                if (mTargetView != null && getHorizontalRange() <= 0) {
                    mTargetView = null;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mTargetView == null) {
                    return false;
                }
                int deltaX = x - mDownX;
                int deltaY = y - mDownY;
                if (Math.abs(deltaX) >= mTouchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    mIsDragging = true;
                    mLastX = x;
                    trackVelocity(e);
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                if (Math.abs(deltaY) >= mTouchSlop && mTargetView.getScrollX() <= 0) {
                    // The list scrolls: the row is not slid.
                    mTargetView = null;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTargetView != null && mTargetView.getScrollX() <= 0) {
                    mTargetView = null;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mAnimator != null || mTargetView == null || !mIsDragging) {
            return;
        }
        int x = (int) e.getX();
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                horizontalDrag(mLastX - x);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mIsDragging = false;
                if (Math.abs(velocityX) > mMinVelocity) {
                    // A fling to the left opens, to the right closes.
                    settle(velocityX < 0 ? getHorizontalRange() : 0, true);
                } else {
                    settle(mTargetView.getScrollX() > getHorizontalRange() / 2 ? getHorizontalRange() : 0, true);
                }
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void trackVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    /**
     * Slides the row by delta pixels, kept between closed (0) and fully open (the row's range).
     */
    private void horizontalDrag(int delta) {
        int scrollX = mTargetView.getScrollX() + delta;
        int range = getHorizontalRange();
        if (scrollX < 0) {
            scrollX = 0;
        } else if (scrollX > range) {
            scrollX = range;
        }
        mTargetView.scrollTo(scrollX, mTargetView.getScrollY());
    }

    /**
     * Moves the row to scrollX to (0 closed, range open); a closed row is forgotten.
     */
    private void settle(int to, boolean animate) {
        if (mTargetView == null) {
            return;
        }
        if (mTargetView.getScrollX() == to || !animate) {
            mTargetView.scrollTo(to, mTargetView.getScrollY());
            if (to == 0) {
                mTargetView = null;
            }
            return;
        }
        final boolean closing = to == 0;
        mAnimator = ObjectAnimator.ofInt(mTargetView, "scrollX", to);
        mAnimator.setDuration(DEFAULT_DURATION);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (closing) {
                    mTargetView = null;
                }
            }
        });
        mAnimator.start();
    }

    private int getHorizontalRange() {
        RecyclerView.ViewHolder viewHolder = mCallback.getChildViewHolder(mTargetView);
        return viewHolder == null ? 0 : Math.max(0, mCallback.getHorizontalRange(viewHolder));
    }

    /**
     * Whether (x, y) falls on the part of the open row that sliding revealed.
     */
    private boolean isOnRevealedPart(int x, int y) {
        int scrollX = mTargetView.getScrollX();
        if (scrollX <= 0) {
            return false;
        }
        int right = mTargetView.getRight();
        return y >= mTargetView.getTop() && y <= mTargetView.getBottom()
                && x >= right - scrollX && x <= right;
    }

    /**
     * What the adapter tells the helper about its rows.
     */
    public interface Callback {
        /** How far the row may slide, in pixels; 0 when it does not slide. */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        /** The row under (x, y) in the RecyclerView's coordinates, or null. */
        View findTargetView(float x, float y);
    }
}
