package com.cyrania.app.view.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical grid for a list that also sits in a scrolling parent. GridLayoutManager already
 * measures every row when the list's height is wrap_content (auto-measure), so the list takes the
 * full height of its rows.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
