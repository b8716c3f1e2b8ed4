/*
 * Connects MessageNoticeActivity's five view fields to the inflated layout: the toolbar, the
 * load-more list, the pull-to-refresh container, and the empty-state layout with its image. bind
 * resolves and casts each id from source in turn. unbind nulls all five fields so the views are
 * not kept after unbinding.
 */
package com.cyrania.app.easemob.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class MessageNoticeActivity$$ViewBinder<T extends com.cyrania.app.easemob.view.activity.MessageNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<CommonToolBar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.<LoadRecyclerView>castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.<PullToRefreshView>castView(view, R.id.swipe, "field 'swipe'");
    // The two empty-state views are required as well, so the layout must contain both ids even
    // when the list has items. A missing or wrongly typed view raises an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.<RelativeLayout>castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.<ImageView>castView(view, R.id.no_data_img, "field 'noDataImg'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recycler = null;
    target.swipe = null;
    target.noDataRelative = null;
    target.noDataImg = null;
  }
}
