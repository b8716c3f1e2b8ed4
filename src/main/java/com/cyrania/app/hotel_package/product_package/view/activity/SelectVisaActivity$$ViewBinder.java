/*
 * Fills the five view fields of a SelectVisaActivity from its layout and clears them again. bind
 * finds each id through the ButterKnife finder, which requires the view to exist and to match the
 * field's type. unbind sets the same five fields to null. The toolbar id is bound as a
 * LinearLayout here, so the layout's toolbar view must be one.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class SelectVisaActivity$$ViewBinder<T extends SelectVisaActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * Any missing id or mismatched view type makes bind fail, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
          target.addBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'"), R.id.add_btn, "field 'addBtn'");
          target.toolbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
          target.addTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_txt, "field 'addTxt'"), R.id.add_txt, "field 'addTxt'");
          target.addUserLinear = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_user_linear, "field 'addUserLinear'"), R.id.add_user_linear, "field 'addUserLinear'");
          target.roomUserList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'"), R.id.room_user_list, "field 'roomUserList'");
      }

  @Override public void unbind(T target) {
    
      target.addBtn = null;
      target.toolbar = null;
      target.addTxt = null;
      target.addUserLinear = null;
      target.roomUserList = null;
  }

}
