/*
 * Connects each view field of PackageSelectDateActivity to the view with the matching resource id,
 * and later clears those fields. bind looks up every view in source through the Finder and casts
 * it to the field's declared type. unbind sets the same seventeen fields back to null, so the
 * activity no longer holds its views. The two methods must stay in step: a field added to one
 * needs a matching line in the other.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class PackageSelectDateActivity$$ViewBinder<T extends PackageSelectDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
        target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
        view = finder.findRequiredView(source, R.id.select_date_txt, "field 'selectDateTxt'");
        target.selectDateTxt = finder.castView(view, R.id.select_date_txt, "field 'selectDateTxt'");
        view = finder.findRequiredView(source, R.id.stock_txt, "field 'stockTxt'");
        target.stockTxt = finder.castView(view, R.id.stock_txt, "field 'stockTxt'");
        view = finder.findRequiredView(source, R.id.select_linear, "field 'selectLinear'");
        target.selectLinear = finder.castView(view, R.id.select_linear, "field 'selectLinear'");
        view = finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'");
        target.peopleNum = finder.castView(view, R.id.people_num, "field 'peopleNum'");
        view = finder.findRequiredView(source, R.id.room_num, "field 'roomNum'");
        target.roomNum = finder.castView(view, R.id.room_num, "field 'roomNum'");
        view = finder.findRequiredView(source, R.id.price_str, "field 'priceStr'");
        target.priceStr = finder.castView(view, R.id.price_str, "field 'priceStr'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceStr'");
        target.totalPriceStr = finder.castView(view, R.id.total_price, "field 'totalPriceStr'");
        view = finder.findRequiredView(source, R.id.order_btn, "field 'orderBtn'");
        target.orderBtn = finder.castView(view, R.id.order_btn, "field 'orderBtn'");
        view = finder.findRequiredView(source, R.id.price_details, "field 'priceDetails'");
        target.priceDetails = finder.castView(view, R.id.price_details, "field 'priceDetails'");
        view = finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'");
        target.bottomRelative = finder.castView(view, R.id.bottom_relative, "field 'bottomRelative'");
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.package_price_str, "field 'packagePriceStr'");
        target.packagePriceStr = finder.castView(view, R.id.package_price_str, "field 'packagePriceStr'");
        view = finder.findRequiredView(source, R.id.difference_price, "field 'differencePriceStr'");
        target.differencePriceStr = finder.castView(view, R.id.difference_price, "field 'differencePriceStr'");
        // dateView is declared as a plain View, so it is assigned directly with no castView step.
        view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
        target.dateView = view;
    }

    @Override
    public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
        target.calendarView = null;
        target.selectDateTxt = null;
        target.stockTxt = null;
        target.selectLinear = null;
        target.peopleNum = null;
        target.roomNum = null;
        target.priceStr = null;
        target.totalPriceStr = null;
        target.orderBtn = null;
        target.priceDetails = null;
        target.bottomRelative = null;
        target.main = null;
        target.packagePriceStr = null;
        target.differencePriceStr = null;
        target.dateView = null;
    }
}
