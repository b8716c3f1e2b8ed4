/*
 * Attaches the four views PackagePhotoActivity marks with @Bind: bind finds each id in the source
 * through findRequiredView, which throws if the id is missing, casts the view and assigns the
 * field. unbind nulls all four so the activity releases them.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

@SuppressWarnings("all")
public class PackagePhotoActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.product_package.view.activity.PackagePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.bottom_txt, "field 'bottomTxt'");
    target.bottomTxt = finder.castView(view, R.id.bottom_txt, "field 'bottomTxt'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // castView converts to the field's declared type, here RelativeLayout, and fails if the view
    // is of another type.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.bottomTxt = null;
    target.toolbar = null;
    target.main = null;
  }
}
