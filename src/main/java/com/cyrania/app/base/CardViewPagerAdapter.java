/*
 * Pager adapter over a list of ready-made views. Each page's key object is the view itself, which
 * isViewFromObject and getItemPosition rely on.
 */
package com.cyrania.app.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成的视图作为页面的 ViewPager 适配器（卡片、图片轮播）
 */
public class CardViewPagerAdapter extends PagerAdapter {
    private List<View> mViews;

    public CardViewPagerAdapter(Context context) {
    }

    public void setView(List<View> views) {
        // The list is kept by reference, not copied, so later edits to it need
        // notifyDataSetChanged to show.
        mViews = views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mViews == null ? -1 : mViews.indexOf(object);
        // A view no longer in the list returns POSITION_NONE, so the pager removes it. A view that
        // is still present reports its current index.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // Detaches the view from any previous parent first, because addView throws for a view that
        // already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
