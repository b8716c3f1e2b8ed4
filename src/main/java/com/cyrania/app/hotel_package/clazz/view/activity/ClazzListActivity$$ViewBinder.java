/*
 * Fills the four view fields of the course list screen from the source and clears them again. Each
 * lookup is required and fails with the field's name if its id is missing. unbind nulls the same
 * four fields.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;

public class ClazzListActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.clazz.view.activity.ClazzListActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is found by id, then cast to its field's type with castView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.addressTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'"), R.id.address_txt, "field 'addressTxt'");
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.recycler = (LoadRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.tvToolbarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'"), R.id.tv_toolbar_name, "field 'tvToolbarName'");
    }

    @Override public void unbind(T target) {
        target.addressTxt = null;
        target.appBar = null;
        target.recycler = null;
        target.tvToolbarName = null;
    }
}
