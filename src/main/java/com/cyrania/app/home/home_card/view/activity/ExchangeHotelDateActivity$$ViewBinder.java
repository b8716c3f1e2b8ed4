/*
 * Wires thirteen view fields of ExchangeHotelDateActivity to their layout views through
 * ButterKnife, and clears them again. bind looks up each view by its id in the given source, casts
 * it to the field's type and stores it on the target. unbind sets every one of those fields back
 * to null. The activity's @Bind fields and this binder must name the same ids and fields, or
 * binding breaks for that field.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ExchangeHotelDateActivity$$ViewBinder<T extends com.cyrania.app.home.home_card.view.activity.ExchangeHotelDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each found view until it is cast into its field.
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the declared type of the target field. Here that is
    // Toolbar, and the other fields follow the same pattern.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'");
    target.tvCardTime = finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
    view = finder.findRequiredView(source, R.id.hotel_room_list, "field 'hotelRoomList'");
    target.hotelRoomList = finder.castView(view, R.id.hotel_room_list, "field 'hotelRoomList'");
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendar_view, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.please_select_date, "field 'pleaseSelectDate'");
    target.pleaseSelectDate = finder.castView(view, R.id.please_select_date, "field 'pleaseSelectDate'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.package_customer, "field 'packageCustomer'");
    target.packageCustomer = finder.castView(view, R.id.package_customer, "field 'packageCustomer'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field leaves the activity holding no view references after unbinding.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.tvCardNum = null;
    target.tvCardTime = null;
    target.hotelRoomList = null;
    target.calendarView = null;
    target.pleaseSelectDate = null;
    target.rootLayout = null;
    target.packageCustomer = null;
    target.btnCommit = null;
    target.bottomLinear = null;
    target.content = null;
  }
}
