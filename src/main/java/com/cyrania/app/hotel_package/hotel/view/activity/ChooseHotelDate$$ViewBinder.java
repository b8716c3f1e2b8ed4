/*
 * Connects the hotel date-picking screen to its layout. bind looks up six required views in the
 * given source, stores each in the matching field of the activity and gives the save button a
 * debouncing click handler that calls onViewClicked. unbind clears the same fields.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class ChooseHotelDate$$ViewBinder<T extends ChooseHotelDate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, and the description string names the field so the
    // finder can report which binding failed.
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
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    // DebouncingOnClickListener passes only the first of rapid repeated taps to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling the fields stops the target from holding view references after unbinding.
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
