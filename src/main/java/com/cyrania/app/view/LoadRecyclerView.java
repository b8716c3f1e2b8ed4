package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that asks its {@link LoadListener} for the next page when a scroll gesture ends at
 * the last item. While {@link #setIsHaveData(boolean)} is true every page has been loaded, so the
 * end of a scroll reports {@link LoadListener#loadFinish()} instead of {@link LoadListener#onLoad()}.
 */
public class LoadRecyclerView extends RecyclerView {

    private LoadListener loadListener;
    /**
     * True once the last page has arrived; a refresh sets it back to false.
     */
    private boolean isHaveData;
    /**
     * Drawn in place of the rows while the adapter holds no item. It is never attached to a parent.
     */
    private View emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            invalidate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            invalidate();
        }
    };

    public LoadRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The empty view is drawn in onDraw, which a ViewGroup skips unless told otherwise.
        setWillNotDraw(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && isLoadEnabled() && isAtEnd()) {
                    notifyEnd();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With an outer refresh layout, the pull gesture is only allowed at the top.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(isScroll());
                }
            }
        });
    }

    /**
     * Loading is always on here; {@link LoadLateralSlidingRecyclerView} can turn it off.
     */
    boolean isLoadEnabled() {
        return true;
    }

    /**
     * True when the last adapter position is on screen and the list cannot move further towards
     * it.
     */
    private boolean isAtEnd() {
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || getChildCount() == 0) {
            return false;
        }
        View last = getChildAt(getChildCount() - 1);
        int lastPosition = getChildAdapterPosition(last);
        if (lastPosition != adapter.getItemCount() - 1) {
            return false;
        }
        LayoutManager manager = getLayoutManager();
        if (manager != null && manager.canScrollHorizontally()) {
            return !canScrollHorizontally(1);
        }
        return !canScrollVertically(1);
    }

    private void notifyEnd() {
        if (loadListener == null) {
            return;
        }
        if (isHaveData) {
            loadListener.loadFinish();
        } else {
            loadListener.onLoad();
        }
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * @param isHaveData true when there is no further page to ask for
     */
    public void setIsHaveData(boolean isHaveData) {
        this.isHaveData = isHaveData;
    }

    /**
     * True while the list is at its top, so a pull-to-refresh may start.
     */
    public boolean isScroll() {
        return !canScrollVertically(-1);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        invalidate();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        Adapter adapter = getAdapter();
        if (emptyView != null && adapter != null && adapter.getItemCount() == 0) {
            int width = getWidth();
            int height = getHeight();
            emptyView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            emptyView.layout(0, 0, width, height);
            emptyView.draw(c);
        }
    }

    public interface LoadListener {
        /**
         * The list reached its end and more pages may exist.
         */
        void onLoad();

        /**
         * The list reached its end after the last page.
         */
        void loadFinish();
    }
}
