/*
 * Connects HotelDateActivity's annotated view fields to its inflated layout for ButterKnife. bind
 * looks up each id in source as a required view, casts it to the field's type and stores it on the
 * target. It then attaches a debouncing click listener to the save button that calls
 * onViewClicked. unbind sets the same six fields back to null.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class HotelDateActivity$$ViewBinder<T extends HotelDateActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes a description that findRequiredView uses when the id is absent. castView
   * returns the field's declared type, so each field type has to match the view in the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.week_linear, "field 'weekLinear'");
    target.weekLinear = finder.castView(view, R.id.week_linear, "field 'weekLinear'");
    view = finder.findRequiredView(source, R.id.date_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.date_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.in_time, "field 'inTime'");
    target.inTime = finder.castView(view, R.id.in_time, "field 'inTime'");
    view = finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
    target.outTime = finder.castView(view, R.id.out_time, "field 'outTime'");
    view = finder.findRequiredView(source, R.id.clear_date, "field 'clearDate'");
    target.clearDate = finder.castView(view, R.id.clear_date, "field 'clearDate'");
    // This lookup's description names both the field and the click method, because this one view
    // serves both.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity must not use these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.weekLinear = null;
    target.recycler = null;
    target.inTime = null;
    target.outTime = null;
    target.clearDate = null;
    target.saveBtn = null;
  }
}
