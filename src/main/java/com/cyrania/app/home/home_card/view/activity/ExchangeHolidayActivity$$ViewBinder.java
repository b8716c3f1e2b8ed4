/*
 * Connects ExchangeHolidayActivity's eleven annotated view fields to its layout and clears them
 * again. bind resolves each view by resource ID from the source and casts it to the field's type,
 * naming the quoted field in any error. unbind nulls the same eleven fields. The casts fix the
 * layout's element types: content must be a FrameLayout, toolbar a support Toolbar and rootLayout
 * a CoordinatorLayout, matching the activity's declarations.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type bound lets the binder assign the package-visible fields of ExchangeHolidayActivity or a
 * subclass directly.
 */
public class ExchangeHolidayActivity$$ViewBinder<T extends ExchangeHolidayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookups follow the order of the field declarations. Each view is found before it is
    // cast, so a missing ID and a wrong type produce distinct errors.
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.holiday_recycler, "field 'holidayRecycler'");
    target.holidayRecycler = finder.castView(view, R.id.holiday_recycler, "field 'holidayRecycler'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.package_customer, "field 'packageCustomer'");
    target.packageCustomer = finder.castView(view, R.id.package_customer, "field 'packageCustomer'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'");
    target.tvCardTime = finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
  }

  /**
   * After this the activity holds no view references, and any code that runs later sees these
   * fields as null.
   */
  @Override
  public void unbind(T target) {
    target.content = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.holidayRecycler = null;
    target.rootLayout = null;
    target.btnCommit = null;
    target.bottomLinear = null;
    target.packageCustomer = null;
    target.tvCardNum = null;
    target.tvCardTime = null;
  }
}
