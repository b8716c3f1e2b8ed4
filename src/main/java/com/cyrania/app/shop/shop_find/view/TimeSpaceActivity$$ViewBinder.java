/*
 * Copies the five views of the limited-time special page into TimeSpaceActivity's fields, and
 * clears them again. bind looks up each id with findRequiredView and checks its type with
 * castView, quoting the field name on failure. unbind sets every bound field back to null.
 */
package com.cyrania.app.shop.shop_find.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class TimeSpaceActivity$$ViewBinder<T extends TimeSpaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'");
    target.topIcon = (ImageView) finder.castView(view, R.id.top_icon, "field 'topIcon'");
    view = finder.findRequiredView(source, R.id.top_btn, "field 'topBtn'");
    target.topBtn = (TextView) finder.castView(view, R.id.top_btn, "field 'topBtn'");
    // In this layout the id content is a TextView, unlike the FrameLayout with the same id on the
    // space page, so this cast fits only this layout.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.topIcon = null;
    target.topBtn = null;
    target.content = null;
    target.recycler = null;
  }
}
