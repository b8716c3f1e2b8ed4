/*
 * Copies each view of the course date screen's layout into the matching field of the activity, and
 * clears those fields again on unbind. For each field, bind looks up the id on the source through
 * ButterKnife's Finder, which fails with a message naming the field if the view is missing. It
 * then casts the view to the field's declared type. Because every lookup is required, bind needs
 * the layout already set on the source. unbind nulls the same fourteen fields, so the activity
 * stops referring to its views.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.calendar.CommonCalendarView;

/**
 * The type bound is ClazzChooseDateActivity or a subclass of it, so each assignment writes
 * straight into that activity's package-visible fields.
 */
public class ClazzChooseDateActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.clazz.view.activity.ClazzChooseDateActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line finds the view by id with findRequiredView, which throws if the id is absent, then
     * casts it with castView to the field's type, naming the field in any error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.tvToolbarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'"), R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.peopleNum = (AddAndSubView) finder.castView((View) finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'"), R.id.people_num, "field 'peopleNum'");
        target.priceStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_str, "field 'priceStr'"), R.id.price_str, "field 'priceStr'");
        target.totalPriceStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_price, "field 'totalPriceStr'"), R.id.total_price, "field 'totalPriceStr'");
        target.orderBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_btn, "field 'orderBtn'"), R.id.order_btn, "field 'orderBtn'");
        target.priceDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_details, "field 'priceDetails'"), R.id.price_details, "field 'priceDetails'");
        target.main = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
        target.calendarView = (CommonCalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'");
        target.selectDateTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.select_date_txt, "field 'selectDateTxt'"), R.id.select_date_txt, "field 'selectDateTxt'");
        target.stockTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stock_txt, "field 'stockTxt'"), R.id.stock_txt, "field 'stockTxt'");
        target.selectLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_linear, "field 'selectLinear'"), R.id.select_linear, "field 'selectLinear'");
        // dataLine is declared as a plain View, so the found view is assigned without a castView
        // step; note the id here is date_view.
        target.dataLine = (View) finder.findRequiredView(source, R.id.date_view, "field 'dataLine'");
        target.bottomRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'"), R.id.bottom_relative, "field 'bottomRelative'");
    }

    /**
     * This must clear exactly the fields bind set, or the activity would keep holding views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
        target.peopleNum = null;
        target.priceStr = null;
        target.totalPriceStr = null;
        target.orderBtn = null;
        target.priceDetails = null;
        target.main = null;
        target.calendarView = null;
        target.selectDateTxt = null;
        target.stockTxt = null;
        target.selectLinear = null;
        target.dataLine = null;
        target.bottomRelative = null;
    }
}
