package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its {@link ILoadListener} for the next page when a scroll comes to rest at
 * the last row. Only one request is made until {@link #loadComplete()} is called.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    private ILoadListener iLoadListener;
    private boolean isLoading;
    private int lastVisibleItem;
    private int totalItemCount;

    public LoadListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && totalItemCount > 0 && lastVisibleItem == totalItemCount
                && !isLoading && iLoadListener != null) {
            isLoading = true;
            iLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    /**
     * Call when a requested page has arrived (or failed), so the next one can be asked for.
     */
    public void loadComplete() {
        isLoading = false;
    }

    public void setInterface(ILoadListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

    public interface ILoadListener {
        void onLoad();
    }
}
