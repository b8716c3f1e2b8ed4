/*
 * Copies the app bar, toolbar title, paging list and pull-to-refresh container of
 * MemberBalanceDetailActivity from the inflated layout into its fields, and nulls them on unbind.
 * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
 * rather than leaving a null field.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class MemberBalanceDetailActivity$$ViewBinder<T extends MemberBalanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  /**
   * After this call the activity must not touch the four fields.
   */
  @Override public void unbind(T target) {
    target.appBar = null;
    target.tvToolbarName = null;
    target.recycler = null;
    target.swipe = null;
  }
}
