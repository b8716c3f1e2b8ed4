/*
 * Binds the author screen's views into AuthorActivity's fields and clears them again. bind looks
 * up each id in source through the finder, casts the view to the field's type and stores it.
 * unbind sets the same ten fields back to null so the activity no longer holds the views. bind has
 * to run before the activity reads any of these fields.
 */
package com.cyrania.app.author.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class AuthorActivity$$ViewBinder<T extends com.cyrania.app.author.view.AuthorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the message
    // uses the field description passed here, so the layout must contain every id bound below.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.author_img, "field 'authorImg'");
    target.authorImg = finder.castView(view, R.id.author_img, "field 'authorImg'");
    view = finder.findRequiredView(source, R.id.author_name, "field 'authorName'");
    target.authorName = finder.castView(view, R.id.author_name, "field 'authorName'");
    view = finder.findRequiredView(source, R.id.author_introduction, "field 'authorIntroduction'");
    target.authorIntroduction = finder.castView(view, R.id.author_introduction, "field 'authorIntroduction'");
    view = finder.findRequiredView(source, R.id.author_info, "field 'authorInfo'");
    target.authorInfo = finder.castView(view, R.id.author_info, "field 'authorInfo'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View field, so the view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.author_tab, "field 'authorTab'");
    target.authorTab = finder.castView(view, R.id.author_tab, "field 'authorTab'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.authorImg = null;
    target.authorName = null;
    target.authorIntroduction = null;
    target.authorInfo = null;
    target.line = null;
    target.appbar = null;
    target.authorTab = null;
    target.viewPager = null;
    target.swipe = null;
  }
}
