package com.cyrania.app.view.header_recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a list with wrap_content height inside a scrolling parent.
 * LinearLayoutManager already measures every row in that case (auto-measure), so the list takes
 * the full height of its rows.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
