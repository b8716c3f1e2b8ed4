/*
 * Connects the layout's views to CarServiceActivity's fields and clears them again, following
 * ButterKnife's ViewBinder contract. bind finds each view by resource id in the given source and
 * casts it to the field's type. unbind sets the same fields to null so the activity stops holding
 * view references. Each assignment names a field of CarServiceActivity, so renaming, adding or
 * removing an @Bind field there needs the matching change here.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * Bounding T by CarServiceActivity lets the binder assign the activity's package-private view
 * fields directly.
 */
public class CarServiceActivity$$ViewBinder<T extends CarServiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent from the source hierarchy, and castView fails
        // on a type mismatch. In both cases, the quoted field description identifies the field in
        // the error message.
        target.btnNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'"), R.id.btn_notice, "field 'btnNotice'");
        target.toolbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.noDataLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_data_linear, "field 'noDataLinear'"), R.id.no_data_linear, "field 'noDataLinear'");
        target.carTypeList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.car_type_list, "field 'carTypeList'"), R.id.car_type_list, "field 'carTypeList'");
        target.transList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.trans_list, "field 'transList'"), R.id.trans_list, "field 'transList'");
        target.selectCarLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_car_linear, "field 'selectCarLinear'"), R.id.select_car_linear, "field 'selectCarLinear'");
        target.selectDepartureLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_departure_linear, "field 'selectDepartureLinear'"), R.id.select_departure_linear, "field 'selectDepartureLinear'");
        target.main = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
        target.selectLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_linear, "field 'selectLinear'"), R.id.select_linear, "field 'selectLinear'");
        // The hotel_name view is bound to hotelNameStr, because the activity already uses
        // hotelName for the plain name string.
        target.hotelNameStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_name, "field 'hotelNameStr'"), R.id.hotel_name, "field 'hotelNameStr'");
        target.clickLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.click_linear, "field 'clickLinear'"), R.id.click_linear, "field 'clickLinear'");
    }

    @Override
    public void unbind(T target) {
        // The same eleven fields that bind assigns are cleared here, so the two methods must stay
        // in step.
        target.btnNotice = null;
        target.toolbar = null;
        target.noDataLinear = null;
        target.carTypeList = null;
        target.transList = null;
        target.selectCarLinear = null;
        target.selectDepartureLinear = null;
        target.main = null;
        target.selectLinear = null;
        target.hotelNameStr = null;
        target.clickLinear = null;
    }
}
