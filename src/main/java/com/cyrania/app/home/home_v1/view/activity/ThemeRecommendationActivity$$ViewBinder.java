/*
 * Puts the theme recommendation screen's views into its activity. bind finds four views by
 * resource id in the given source and stores them in the activity's fields, and unbind clears the
 * same fields. bind must run before the activity reads those fields.
 */
package com.cyrania.app.home.home_v1.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;

public class ThemeRecommendationActivity$$ViewBinder<T extends com.cyrania.app.home.home_v1.view.activity.ThemeRecommendationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id or a view of the wrong type fails with an error
        // naming the field.
        target.recycler = (LoadRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.addressTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'"), R.id.address_txt, "field 'addressTxt'");
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.tvToolbarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'"), R.id.tv_toolbar_name, "field 'tvToolbarName'");
    }

    @Override public void unbind(T target) {
        // After unbind the activity holds none of the bound views.
        target.recycler = null;
        target.addressTxt = null;
        target.appBar = null;
        target.tvToolbarName = null;
    }
}
