/*
 * Turns touch input into a fractional scroll position and draws the adapter's rows around it.
 * Drags change position through scrollByPixels; flings and snaps run a Scroller whose pixel steps
 * computeScroll feeds into the same method, so all movement is clamped to the item range and
 * updates currentItem in one place. When a drag or fling ends, snap starts a short scroll to the
 * nearest whole row. Item views come from the adapter once and are cached until the adapter or its
 * data changes.
 */
package com.cyrania.app.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows five rows of its {@link WheelViewAdapter}; the row between the
 * two lines in the middle is the current item. Dragging or flinging turns the wheel, which always
 * comes to rest on a whole row, and every change of the current item, whether by turning or by
 * {@link #setCurrentItem(int)}, is reported to the changing listeners.
 */
public class WheelView extends View {

    /**
     * Two rows above and two below the middle one; this count also sets the measured height.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    private WheelViewAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Item views by index, made once per adapter content and reused for every frame.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();

    /**
     * Scroll position in rows: 0 shows item 0 in the middle, 1.5 stops halfway between items 1
     * and 2.
     */
    private float position;
    /**
     * Kept equal to Math.round(position), the row nearest the middle; listeners hear only when it
     * changes.
     */
    private int currentItem;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * The Scroller y already applied, so computeScroll passes on only the step since the last
     * frame.
     */
    private int lastScrollerY;
    /**
     * True while the settle-to-row scroll runs, so its end is not taken for a fling's end that
     * needs a snap.
     */
    private boolean snapping;

    private final Paint linePaint = new Paint();
    private final GradientDrawable topShadow;
    private final GradientDrawable bottomShadow;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetItems();
        }

        @Override
        public void onInvalidated() {
            resetItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or snap at once, leaving the wheel where the finger
                // caught it.
                scroller.forceFinished(true);
                snapping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises position and brings
                // later items to the middle.
                scrollByPixels(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemHeight = getItemHeight();
                // The fling runs in pixels from row 0 to the last row's offset: 10 items of 60px
                // allow 0 to 540.
                int maxY = Math.max(0, (getItemsCount() - 1) * itemHeight);
                lastScrollerY = Math.round(position * itemHeight);
                snapping = false;
                // Velocity is negated because a downward fling must lower position, turning toward
                // earlier items.
                scroller.fling(0, lastScrollerY, 0, (int) -velocityY, 0, 0, 0, maxY);
                invalidate();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setColor(0xFFD8D8D8);
        linePaint.setStrokeWidth(Math.max(1f, dip(0.5f)));
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xEEFFFFFF, 0x00FFFFFF});
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0xEEFFFFFF, 0x00FFFFFF});
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The same adapter may come back with new data, so its rows are always made again.
        resetItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves straight to the item, limited to the adapter's range, and reports the change.
     */
    public void setCurrentItem(int index) {
        // A running fling or snap is stopped first, or it would keep moving position away from the
        // chosen item.
        scroller.forceFinished(true);
        snapping = false;
        int count = getItemsCount();
        if (count == 0) {
            position = 0;
        } else {
            // Example: with 12 items, setCurrentItem(20) lands on 11 and setCurrentItem(-3) on 0.
            position = Math.max(0, Math.min(index, count - 1));
        }
        updateCurrentItem();
        invalidate();
    }

    private void resetItems() {
        // Cached views belong to the old data, so all are dropped and made again on the next draw.
        itemViews.clear();
        scroller.forceFinished(true);
        snapping = false;
        int count = getItemsCount();
        // Keeps the current row when it still exists; a shorter list moves it to its last row.
        position = count == 0 ? 0 : Math.max(0, Math.min(Math.round(position), count - 1));
        // Set directly, without calling listeners, so a data change is not reported as a turn.
        currentItem = Math.round(position);
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            // No view is offered for reuse; the cache keeps each index's view instead.
            view = viewAdapter.getItem(index, null, null);
            if (view == null) {
                view = viewAdapter.getEmptyItem(null, null);
            }
            itemViews.put(index, view);
        }
        return view;
    }

    /**
     * Height of one row: that of the first item view, or 40dp without items.
     */
    private int getItemHeight() {
        int height = 0;
        if (getItemsCount() > 0) {
            View first = getItemView(0);
            if (first != null) {
                // Before the first layout the width is 0, so the screen width is used for
                // measuring.
                measureItem(first, getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
                height = first.getMeasuredHeight();
            }
        }
        // A zero height, from no items or an empty view, falls back to 40dp, so dividing by the
        // row height never divides by zero.
        return height > 0 ? height : dip(40);
    }

    private void measureItem(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    private void scrollByPixels(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Pixels become rows: with 60px rows a 30px drag moves position by 0.5; the clamp stops
        // the wheel at the first and last rows.
        position += dy / getItemHeight();
        position = Math.max(0, Math.min(position, count - 1));
        updateCurrentItem();
        invalidate();
    }

    private void updateCurrentItem() {
        int newItem = Math.round(position);
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            // Listeners get the old and new index; a copy is iterated so a listener may add
            // listeners during the callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, newItem);
            }
        }
    }

    /**
     * Turns the wheel the last bit so that the current item sits exactly in the middle.
     */
    private void snap() {
        int itemHeight = getItemHeight();
        // Example: 60px rows and position 2.3 give from 138 and to 120, an 18px scroll back to row
        // 2 over 200ms.
        int from = Math.round(position * itemHeight);
        int to = Math.round(position) * itemHeight;
        if (from == to) {
            return;
        }
        lastScrollerY = from;
        snapping = true;
        scroller.startScroll(0, from, 0, to - from, SNAP_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // The Scroller reports an absolute y, so only the step since the last frame is
            // applied, through the same clamping and reporting as a drag.
            scrollByPixels(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished() && !snapping) {
                snap();
            } else {
                invalidate();
            }
        } else if (snapping) {
            // A finished snap lands here on the next frame; rounding removes what whole-pixel
            // steps left over, so position ends on an exact row.
            snapping = false;
            position = Math.round(position);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A drag that ends without a fling leaves the scroller finished, so the snap starts here;
        // after a fling, computeScroll snaps once it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        // Example: 60px rows and 10px padding top and bottom ask for 320px; resolveSize then keeps
        // to an exact or at-most height from the parent.
        int wanted = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int itemHeight = getItemHeight();
        float centerTop = (height - itemHeight) / 2f;
        int count = getItemsCount();
        // One row beyond each partly visible edge row is drawn, clipped to the item range:
        // position 4.4 draws rows 0 to 8.
        int first = Math.max(0, (int) Math.floor(position - VISIBLE_ITEMS / 2f) - 1);
        int last = Math.min(count - 1, (int) Math.ceil(position + VISIBLE_ITEMS / 2f) + 1);
        for (int i = first; i <= last; i++) {
            View view = getItemView(i);
            if (view == null) {
                continue;
            }
            measureItem(view, width);
            view.layout(0, 0, width, itemHeight);
            // Row i sits (i - position) rows from the middle slot: height 300, 60px rows and
            // position 4.4 put row 4 at 120 - 24 = 96.
            float top = centerTop + (i - position) * itemHeight;
            int saved = canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restoreToCount(saved);
        }
        // Rows fade out towards the top and bottom edges.
        int shadowHeight = (int) centerTop;
        topShadow.setBounds(0, 0, width, shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, height - shadowHeight, width, height);
        bottomShadow.draw(canvas);
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, linePaint);
    }

    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
