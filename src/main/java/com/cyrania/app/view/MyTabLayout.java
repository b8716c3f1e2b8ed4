/*
 * A LinearLayout of equally weighted TextView tabs created by addNewTab. The tabs are kept in a
 * list whose indexes match the child view indexes, and clicks go out through one
 * TabOnSelectListener. The bulk setters change padding, margins, background or text colour only on
 * tabs already in the list, so they must be called after the tabs are added.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;

import java.util.ArrayList;
import java.util.List;

public class MyTabLayout extends LinearLayout {
    private List<TextView> tabs;
    private Context mContext;
    /**
     * Overwritten by addNewTab and by setTabMargin; each tab still gets its own new instance.
     */
    private LinearLayout.LayoutParams layoutParams;

    public void setTabOnSelectListener(TabOnSelectListener tabOnSelectListener) {
        this.tabOnSelectListener = tabOnSelectListener;
    }

    private TabOnSelectListener tabOnSelectListener;

    /**
     * Hands the clicked tab to the listener, which must be set before any tab is tapped or this
     * throws NullPointerException.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            tabOnSelectListener.selectedTab((TextView) v);
        }
    };

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        tabs = new ArrayList<>();
    }

    /**
     * 添加一个TextView对象tab
     *
     * @return 新添加的tab
     */
    public TextView addNewTab() {
        TextView textView = new TextView(mContext);
        tabs.add(textView);
        textView.setTextColor(Color.WHITE);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // The tag is the list size after the add, so it is one more than the position: the first
        // tab gets tag 1 at position 0. removeTab does not renumber the remaining tags.
        textView.setTag(tabs.size());
        textView.setOnClickListener(onClickListener);
        // This is the textView just created, now the last list entry, so the new child's index
        // matches its list index.
        addView(tabs.get(tabs.size() - 1));
        return textView;
    }

    /**
     * 移除一个tab
     *
     * @param position tab的坐标
     */
    public void removeTab(int position) {
        // Removes the same index from the list and from the children; the two stay aligned only
        // while children are added solely through addNewTab.
        tabs.remove(position);
        removeViewAt(position);
    }

    /**
     * 根据下标获取对一个的TabTextView
     *
     * @param position 坐标
     * @return TextView
     */
    public TextView getTab(int position) {
        // Only positions above size hit this message. A position equal to size, or a negative one,
        // reaches tabs.get, which throws IndexOutOfBoundsException.
        if (position > tabs.size()) {
            throw new ArrayIndexOutOfBoundsException(mContext.getString(R.string.subscript_can_not_greater));
        }
        return tabs.get(position);
    }

    /**
     * 获取所有的tabs
     *
     * @return List<TextView> 设置好的tabs对象
     */
    public List<TextView> getAllChild() {
        // Returns the live list, not a copy, so adding or removing through it breaks its match
        // with the child views.
        return tabs;
    }

    /**
     * 设置tab的Text 边距
     *
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @param left   左
     */
    public void setTabPadding(int top, int right, int bottom, int left) {
        for (TextView textView : tabs) {
            // Parameters arrive as top, right, bottom, left and are reordered into setPadding's
            // left, top, right, bottom.
            textView.setPadding(left, top, right, bottom);
        }
    }

    /**
     * 设置tab的边距
     *
     * @param top    上
     * @param right  右
     * @param bottom 下
     * @param left   左
     */
    public void setTabMargin(int top, int right, int bottom, int left) {
        for (TextView textView : tabs) {
            // Replaces each tab's params with WRAP_CONTENT height and weight 1, unlike the
            // MATCH_PARENT height from addNewTab; tabs added afterwards get no margin.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            layoutParams.setMargins(left, top, right, bottom);
            textView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 清空所有tab背景颜色
     */
    public void clearBackground() {
        for (TextView textView : tabs){
            // Only the tabs lose their background colour; this layout's own background is left as
            // it is.
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置所有tabs的文字颜色
     *
     * @param color 颜色
     */
    public void setTextColor(int color) {
        for (TextView textView : tabs) {
            // Tabs added after this call start white again, as addNewTab sets.
            textView.setTextColor(color);
        }
    }

    /**
     * 选中接口
     */
    public interface TabOnSelectListener {
        void selectedTab(TextView tabView);
    }


}
