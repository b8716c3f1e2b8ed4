/*
 * Butter Knife binder for OrderDriverActivity. bind finds each required view in source by resource
 * id and casts it into the matching package-visible field of target. unbind sets those seven
 * fields back to null so the activity stops holding the views.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class OrderDriverActivity$$ViewBinder<T extends OrderDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text appears in Butter Knife's error when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.company_str, "field 'companyStr'");
    target.companyStr = finder.castView(view, R.id.company_str, "field 'companyStr'");
    view = finder.findRequiredView(source, R.id.number_str, "field 'numberStr'");
    target.numberStr = finder.castView(view, R.id.number_str, "field 'numberStr'");
    view = finder.findRequiredView(source, R.id.company_txt, "field 'companyTxt'");
    target.companyTxt = finder.castView(view, R.id.company_txt, "field 'companyTxt'");
    view = finder.findRequiredView(source, R.id.number_txt, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.number_txt, "field 'numberTxt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound in bind is cleared here, so a field added to one method needs the same
    // entry in the other.
    target.appBar = null;
    target.tvToolbarName = null;
    target.companyStr = null;
    target.numberStr = null;
    target.companyTxt = null;
    target.numberTxt = null;
    target.listView = null;
  }
}
