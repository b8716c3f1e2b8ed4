package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Course list that shows all its rows at full height, for a course section inside a scrolling
 * page.
 */
public class ClazzScrollListView extends MyListView {

    public ClazzScrollListView(Context context) {
        super(context);
    }

    public ClazzScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Implemented by the screen that shows a course list.
     */
    public interface UpdateUIListener {
    }
}
