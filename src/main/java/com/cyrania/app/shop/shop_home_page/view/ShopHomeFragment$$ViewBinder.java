/*
 * Connects the fragment's banner, product grid and pull-to-refresh fields to their views in the
 * inflated layout, matching each by resource id and casting it to the field's type. bind must run
 * before the fragment uses these fields; unbind nulls them so the fragment no longer holds the
 * views.
 */
package com.cyrania.app.shop.shop_home_page.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.BannerLayout;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class ShopHomeFragment$$ViewBinder<T extends ShopHomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout lacks the id.
        view = finder.findRequiredView(source, R.id.shop_home_banner, "field 'shopHomeBanner'");
        target.shopHomeBanner = finder.castView(view, R.id.shop_home_banner, "field 'shopHomeBanner'");
        view = finder.findRequiredView(source, R.id.shop_home_recycler, "field 'shopHomeRecycler'");
        target.shopHomeRecycler = finder.castView(view, R.id.shop_home_recycler, "field 'shopHomeRecycler'");
        view = finder.findRequiredView(source, R.id.shop_home_swipe, "field 'shopHomeSwipe'");
        target.shopHomeSwipe = finder.castView(view, R.id.shop_home_swipe, "field 'shopHomeSwipe'");
    }

    @Override
    public void unbind(T target) {
        target.shopHomeBanner = null;
        target.shopHomeRecycler = null;
        target.shopHomeSwipe = null;
    }
}
