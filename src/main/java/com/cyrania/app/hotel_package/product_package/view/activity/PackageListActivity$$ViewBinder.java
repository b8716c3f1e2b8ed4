/*
 * Attaches the four views PackageListActivity marks with @Bind: for each id, bind finds the view
 * in the source through findRequiredView, which throws when it is absent, casts it to the field's
 * type and stores it on the target. unbind clears the same four fields to null, so it has to cover
 * every field that bind sets.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;

@SuppressWarnings("all")
public class PackageListActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.product_package.view.activity.PackageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_recycler, "field 'productRecycler'");
    target.productRecycler = finder.castView(view, R.id.product_recycler, "field 'productRecycler'");
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
  }

  @Override
  public void unbind(T target) {
    // Each reference is dropped so the activity no longer holds views from the torn-down layout.
    target.productRecycler = null;
    target.addressTxt = null;
    target.appBar = null;
    target.tvToolbarName = null;
  }
}
