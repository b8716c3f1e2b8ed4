/*
 * Binds the detail screen's fragment container and title text into the activity's fields, and
 * nulls them on unbind. Both ids are required in the layout, and each view is cast to its field's
 * type.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ClazzTypeDetailsActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.clazz.view.activity.ClazzTypeDetailsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
  }

  @Override
  public void unbind(T target) {
    target.frameLayout = null;
    target.titleTxt = null;
  }
}
