package com.cyrania.app.view.header_recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cyrania.app.view.LoadRecyclerView;

/**
 * Paged list for screens whose adapter draws its own header row (position 0). Paging works as in
 * {@link LoadRecyclerView}.
 */
public class WrapRecycleView extends LoadRecyclerView {

    public WrapRecycleView(Context context) {
        super(context);
    }

    public WrapRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
