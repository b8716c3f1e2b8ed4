/*
 * Serves fragments and their tab titles from lists handed in after construction. The pager reaches
 * both only through getItem, getCount and getPageTitle.
 */
package com.cyrania.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器，先设置页面和标题再 notifyDataSetChanged
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public MyFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragment(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitle(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the adapter can be attached before setFragment is
        // called.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If there are fewer titles than fragments, the extra pages fall back to the base title,
        // which is null.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
