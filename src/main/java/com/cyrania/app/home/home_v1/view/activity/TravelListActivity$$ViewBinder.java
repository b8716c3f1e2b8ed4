/*
 * Puts the travel list screen's five views into its activity. bind finds each view by resource id
 * in the source and casts it to its field's type, and unbind clears those fields so the activity
 * no longer holds the views.
 */
package com.cyrania.app.home.home_v1.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class TravelListActivity$$ViewBinder<T extends com.cyrania.app.home.home_v1.view.activity.TravelListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent, so the
        // layout must contain all five ids.
        target.addressTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'"), R.id.address_txt, "field 'addressTxt'");
        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.toolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.titleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
    }

    @Override public void unbind(T target) {
        // Once unbind has run, every bound field is null.
        target.addressTxt = null;
        target.recycler = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.titleTxt = null;
    }
}
