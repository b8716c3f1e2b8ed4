/*
 * Connects DestinationActivity's nine widget fields to the views in its layout and releases them
 * again. bind finds each id in source, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same nine fields back to null.
 */
package com.cyrania.app.home.home_v1.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.WrapContentHeightViewPager;

/**
 * The type parameter lets this binder serve DestinationActivity or any subclass of it.
 */
public class DestinationActivity$$ViewBinder<T extends DestinationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so with ButterKnife a missing id raises an error that names
        // the field given in the quoted description, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.content_txt, "field 'contentTxt'");
        target.contentTxt = finder.castView(view, R.id.content_txt, "field 'contentTxt'");
        view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
        target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        // castView assigns the view to a WrapContentHeightViewPager field, so the view with this
        // id in the layout must be of that class.
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields sees null, and the widgets are no longer held
        // through the activity.
        target.contentTxt = null;
        target.titleTxt = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.vp = null;
        target.listView = null;
        target.scrollView = null;
    }
}
