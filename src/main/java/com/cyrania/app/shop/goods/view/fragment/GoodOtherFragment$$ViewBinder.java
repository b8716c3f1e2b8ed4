/*
 * Connects GoodOtherFragment's grid list and pull-to-refresh container to its layout by id, and
 * clears both fields on unbind.
 */
package com.cyrania.app.shop.goods.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * Finds views for {@link GoodOtherFragment}.
 */
public class GoodOtherFragment$$ViewBinder<T extends GoodOtherFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field name if the id is absent, and castView
        // fails the same way on a type mismatch.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (PullToRefreshView) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.swipeRefresh = null;
    }
}
