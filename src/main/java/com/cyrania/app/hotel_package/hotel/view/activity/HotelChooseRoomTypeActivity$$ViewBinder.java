/*
 * Connects HotelChooseRoomTypeActivity to its layout. bind looks up six views by resource id in
 * the given source, casts each one to the type of the matching target field, and wires a click on
 * the date text to the activity's onViewClicked. unbind later clears those same six fields.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class HotelChooseRoomTypeActivity$$ViewBinder<T extends HotelChooseRoomTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.hotel_home_list, "field 'hotelRoomRecycler'");
    target.hotelRoomRecycler = finder.castView(view, R.id.hotel_home_list, "field 'hotelRoomRecycler'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.choose_time_txt, "field 'chooseTimeTxt' and method 'onViewClicked'");
    target.chooseTimeTxt = finder.castView(view, R.id.choose_time_txt, "field 'chooseTimeTxt'");
    // ButterKnife's debouncing listener drops further clicks until the main thread posts its
    // reset, so a quick double tap opens the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.hotel_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.hotel_swipe_refresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.hotelRoomRecycler = null;
    target.noDataImg = null;
    target.chooseTimeTxt = null;
    target.noDataRelative = null;
    target.swipeRefreshLayout = null;
  }
}
