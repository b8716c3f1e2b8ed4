/*
 * Connects MineFragment's fifteen view fields to the views of its layout. bind looks up each id in
 * source through the finder, casts the view to the declared field type and assigns it to target,
 * and unbind nulls every one of those fields. Because findRequiredView is used for every id, the
 * layout must contain all fifteen views. MineFragment's fields must also stay non-private so they
 * can be set from here.
 */
package com.cyrania.app.myset.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is used only by the castView call right
    // after it.
    View view;
    // The quoted text names the field and goes into the error message if the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.edit_user_score, "field 'editUserScore'");
    target.editUserScore = finder.castView(view, R.id.edit_user_score, "field 'editUserScore'");
    view = finder.findRequiredView(source, R.id.user_head_image, "field 'userHeadImage'");
    target.userHeadImage = finder.castView(view, R.id.user_head_image, "field 'userHeadImage'");
    // toolbar is handed to setSupportActionBar in MineFragment.init, so it must be bound before
    // init runs.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // headLayout is a click target, and its height later sets the scroll point at which titleTxt
    // appears.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.mine_travel_order, "field 'mineTravelOrder'");
    target.mineTravelOrder = finder.castView(view, R.id.mine_travel_order, "field 'mineTravelOrder'");
    view = finder.findRequiredView(source, R.id.mine_goods_order, "field 'mineGoodsOrder'");
    target.mineGoodsOrder = finder.castView(view, R.id.mine_goods_order, "field 'mineGoodsOrder'");
    view = finder.findRequiredView(source, R.id.mine_coupon, "field 'mineCoupon'");
    target.mineCoupon = finder.castView(view, R.id.mine_coupon, "field 'mineCoupon'");
    view = finder.findRequiredView(source, R.id.mine_collection, "field 'mineCollection'");
    target.mineCollection = finder.castView(view, R.id.mine_collection, "field 'mineCollection'");
    view = finder.findRequiredView(source, R.id.mine_message, "field 'mineMessage'");
    target.mineMessage = finder.castView(view, R.id.mine_message, "field 'mineMessage'");
    view = finder.findRequiredView(source, R.id.mine_setting, "field 'mineSetting'");
    target.mineSetting = finder.castView(view, R.id.mine_setting, "field 'mineSetting'");
    // memberCardList receives the member-card adapter in MineFragment.initAdapter.
    view = finder.findRequiredView(source, R.id.member_card_list, "field 'memberCardList'");
    target.memberCardList = finder.castView(view, R.id.member_card_list, "field 'memberCardList'");
  }

  /**
   * Clears the same fifteen fields that bind set, so the fragment keeps no views after unbinding.
   * Any MineFragment code that touches these fields after this point finds null.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.editUserScore = null;
    target.userHeadImage = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.headLayout = null;
    target.titleTxt = null;
    target.mineTravelOrder = null;
    target.mineGoodsOrder = null;
    target.mineCoupon = null;
    target.mineCollection = null;
    target.mineMessage = null;
    target.mineSetting = null;
    target.memberCardList = null;
  }
}
