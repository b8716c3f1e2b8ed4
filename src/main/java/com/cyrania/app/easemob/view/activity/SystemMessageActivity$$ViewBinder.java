/*
 * Attaches SystemMessageActivity's toolbar, load-more list and pull-to-refresh container to the
 * inflated layout by id, casting each view to its field type. unbind nulls all three so the
 * activity drops its view references.
 */
package com.cyrania.app.easemob.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class SystemMessageActivity$$ViewBinder<T extends com.cyrania.app.easemob.view.activity.SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These three ids also exist for MessageNoticeActivity, since both activities inflate
    // system_message_layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<CommonToolBar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.<LoadRecyclerView>castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.<PullToRefreshView>castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recycler = null;
    target.swipe = null;
  }
}
