/*
 * Wires TeacherListActivity's annotated view fields to the views of its inflated layout and clears
 * them again. bind looks up each of the five views by resource id through the ButterKnife finder,
 * casts it to the field's declared type and stores it on the target, while unbind sets the same
 * five fields back to null.
 */
package com.cyrania.app.home.home_hundred.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class TeacherListActivity$$ViewBinder<T extends TeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description when the id is missing
    // from the layout, and castView fails the same way when the view has another type, so a layout
    // change shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = (ImageView) finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = (RelativeLayout) finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.teacher_recycler, "field 'recycler'");
    target.recycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.teacher_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (PullToRefreshView) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (LinearLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
  }

  @Override public void unbind(T target) {
    target.noDataImg = null;
    target.noDataRelative = null;
    target.recycler = null;
    target.swipeRefresh = null;
    target.mainContent = null;
  }
}
