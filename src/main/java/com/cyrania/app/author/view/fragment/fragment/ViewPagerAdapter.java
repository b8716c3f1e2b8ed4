package com.cyrania.app.author.view.fragment.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the author test screen. The paging and titles are those of the common fragment pager
 * adapter.
 */
public class ViewPagerAdapter extends com.cyrania.app.base.ViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
