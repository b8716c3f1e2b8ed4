/*
 * Connects AddOrderCommentActivity to its layout by looking up the required toolbar and recycler
 * views and casting them into the matching fields. unbind sets both fields back to null, and no
 * click handlers are attached here.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class AddOrderCommentActivity$$ViewBinder<T extends AddOrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recycler = null;
  }
}
