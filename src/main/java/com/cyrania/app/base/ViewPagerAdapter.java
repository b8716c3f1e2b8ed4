/*
 * Supplies a ViewPager with fragments and optional tab titles kept in two lists matched by index.
 * The fragment list alone sets the page count, and a title is returned only when the titles list
 * reaches that index; otherwise the base class default is used. setFragments asks the pager to
 * refresh, while setTitles does not.
 */
package com.cyrania.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器，页标题与页面按下标一一对应
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until given through the constructor or setFragments, and getCount reports 0 pages while
     * it is null.
     */
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
