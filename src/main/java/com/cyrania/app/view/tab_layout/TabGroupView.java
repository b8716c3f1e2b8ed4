package com.cyrania.app.view.tab_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tabs made of its child views, as given in the layout. Tapping a child selects it (its
 * selected state drives its look) and reports its index, counted from 0, to the
 * {@link OnTabChangeListener}. Tapping the selected tab again reports nothing.
 */
public class TabGroupView extends LinearLayout {

    private OnTabChangeListener onTabChangeListener;
    private int selected = -1;

    public TabGroupView(Context context) {
        super(context);
    }

    public TabGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(indexOfChild(v));
            }
        });
    }

    private void select(int position) {
        if (position < 0 || position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(position);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
