package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the load-more lists; the fragments that page through one implement {@link ILoadListener}.
 */
public class LoadListView extends ListView {

    public LoadListView(Context context) {
        super(context);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ILoadListener {
        void onLoad();
    }
}
