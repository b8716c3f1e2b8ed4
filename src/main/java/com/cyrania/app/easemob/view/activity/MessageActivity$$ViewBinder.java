/*
 * Wires MessageActivity's three view fields to its inflated layout and clears them again. bind
 * looks up each id in source, casts the view to the field's type and assigns it. unbind sets all
 * three fields to null so the activity stops holding the views.
 */
package com.cyrania.app.easemob.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.header_recycler.WrapRecycleView;

public class MessageActivity$$ViewBinder<T extends com.cyrania.app.easemob.view.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of a different type, raises an error that names the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<CommonToolBar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.<WrapRecycleView>castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.<AutoSwipeRefreshLayout>castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recycler = null;
    target.swipe = null;
  }
}
