/*
 * Binds the insider-selection screen's five views onto the activity's fields. bind looks up each
 * view by its layout id in the source and casts it to the field's type. unbind sets the same
 * fields back to null so the activity no longer holds the views.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class SelectInsiderActivity$$ViewBinder<T extends SelectInsiderActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a find-then-cast pair. The quoted string only names the field in the error
    // ButterKnife raises when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
    target.addBtn = finder.castView(view, R.id.add_btn, "field 'addBtn'");
    view = finder.findRequiredView(source, R.id.add_txt, "field 'addTxt'");
    target.addTxt = finder.castView(view, R.id.add_txt, "field 'addTxt'");
    view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
    target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields bind set; after this, touching them from the activity gives
    // null.
    target.appBar = null;
    target.tvToolbarName = null;
    target.addBtn = null;
    target.addTxt = null;
    target.roomUserList = null;
  }
}
