/*
 * Copies four views out of the inflated layout into the activity's bound fields and clears them
 * again. bind finds each id with findRequiredView, so a layout missing any of them fails at
 * binding time. castView then assigns the view as the field's declared type. unbind sets the same
 * fields to null.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;

public class HotelListActivity$$ViewBinder<T extends HotelListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hotel_recycler, "field 'hotelRecycler'");
        target.hotelRecycler = finder.castView(view, R.id.hotel_recycler, "field 'hotelRecycler'");
        view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
        target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, so a newly bound field needs a line in both
        // methods.
        target.hotelRecycler = null;
        target.addressTxt = null;
        target.appBar = null;
        target.tvToolbarName = null;
    }
}
