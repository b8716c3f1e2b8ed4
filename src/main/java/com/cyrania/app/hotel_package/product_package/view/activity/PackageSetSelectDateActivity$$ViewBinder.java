/*
 * Looks up each view of PackageSetSelectDateActivity in the given source by resource ID and stores
 * it in the matching activity field, and clears those fields again. bind has to run after the
 * layout is inflated, because every lookup is required. unbind sets each field back to null so the
 * views are not held after the screen goes away. The IDs and field names here must stay in step
 * with the @Bind annotations in the activity.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.calendar.CommonCalendarView;

/**
 * Typed on T so that subclasses of the activity can be bound through the same fields. It writes
 * the fields directly, so the activity's bound fields cannot be private.
 */
public class PackageSetSelectDateActivity$$ViewBinder<T extends PackageSetSelectDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the ID is not in the source, and
    // castView does the same when the view has another type. A layout mismatch therefore shows up
    // at bind time rather than as a later null or cast error.
    target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.tvToolbarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'"), R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.calendarView = (CommonCalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'");
    target.selectDateTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.select_date_txt, "field 'selectDateTxt'"), R.id.select_date_txt, "field 'selectDateTxt'");
    target.stockTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stock_txt, "field 'stockTxt'"), R.id.stock_txt, "field 'stockTxt'");
    target.selectLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_linear, "field 'selectLinear'"), R.id.select_linear, "field 'selectLinear'");
    target.packageSetRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.package_set_list, "field 'packageSetRecycler'"), R.id.package_set_list, "field 'packageSetRecycler'");
    target.packageSetTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.package_set_title, "field 'packageSetTitle'"), R.id.package_set_title, "field 'packageSetTitle'");
    // A plain View field needs no cast, so the lookup result is stored directly; dateView below
    // works the same way.
    target.packageSetLine = (View) finder.findRequiredView(source, R.id.package_set_line, "field 'packageSetLine'");
    target.packagePriceStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.package_price_str, "field 'packagePriceStr'"), R.id.package_price_str, "field 'packagePriceStr'");
    target.peopleNum = (AddAndSubView) finder.castView((View) finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'"), R.id.people_num, "field 'peopleNum'");
    target.priceStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_str, "field 'priceStr'"), R.id.price_str, "field 'priceStr'");
    target.totalPriceStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_price, "field 'totalPriceStr'"), R.id.total_price, "field 'totalPriceStr'");
    target.orderBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_btn, "field 'orderBtn'"), R.id.order_btn, "field 'orderBtn'");
    target.priceDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_details, "field 'priceDetails'"), R.id.price_details, "field 'priceDetails'");
    target.bottomRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'"), R.id.bottom_relative, "field 'bottomRelative'");
    target.main = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
    target.dateView = (View) finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eighteen fields that bind sets. Any field added to bind needs a matching line
    // here.
    target.appBar = null;
    target.tvToolbarName = null;
    target.calendarView = null;
    target.selectDateTxt = null;
    target.stockTxt = null;
    target.selectLinear = null;
    target.packageSetRecycler = null;
    target.packageSetTitle = null;
    target.packageSetLine = null;
    target.packagePriceStr = null;
    target.peopleNum = null;
    target.priceStr = null;
    target.totalPriceStr = null;
    target.orderBtn = null;
    target.priceDetails = null;
    target.bottomRelative = null;
    target.main = null;
    target.dateView = null;
  }
}
