/*
 * Looks up the five views named by FindFragment's @Bind fields by resource id in the given source
 * and casts them into those fields. unbind clears them again. findRequiredView takes a description
 * of each field, so a layout missing any of these ids fails during bind instead of leaving a field
 * null.
 */
package com.cyrania.app.find.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class FindFragment$$ViewBinder<T extends com.cyrania.app.find.view.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_recycler, "field 'recycler'");
    target.recycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.hotel_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.home_swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (PullToRefreshView) finder.castView(view, R.id.home_swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = (TextView) finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind runs, the fragment's view fields are null, so code using them after this point
    // would hit null references.
    target.recycler = null;
    target.swipeRefresh = null;
    target.addressTxt = null;
    target.appBar = null;
    target.toolbarTitle = null;
  }
}
