/*
 * Copies each view that MySetFragment uses out of its inflated layout into the fragment's
 * package-private fields, and clears those fields again. bind looks up each resource id in the
 * source through the Finder, casts the view to the field's declared type and assigns it. unbind
 * sets the same 27 fields back to null. The two methods must stay in step: a field added to one
 * but not the other is either never filled or kept after the view is gone.
 */
package com.cyrania.app.myset.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.CircleImageView;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * The type bound lets bind and unbind write MySetFragment's fields directly. This only compiles
 * because the binder sits in the same package as those package-private fields.
 */
public class MySetFragment$$ViewBinder<T extends com.cyrania.app.myset.view.fragment.MySetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, here the fragment's inflated root. Each "field
   * '...'" string is used only to name the field in the error raised when findRequiredView finds
   * no view with that id, or castView finds a widget of another type. Either error stops binding
   * before the fragment touches any of its views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup. Each found view is stored in its target
    // field straight away, so the next lookup can overwrite it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.user_head_image, "field 'userHeadImage'");
    target.userHeadImage = (CircleImageView) finder.castView(view, R.id.user_head_image, "field 'userHeadImage'");
    view = (View) finder.findRequiredView(source, R.id.show_user_name, "field 'showUserName'");
    target.showUserName = (TextView) finder.castView(view, R.id.show_user_name, "field 'showUserName'");
    view = (View) finder.findRequiredView(source, R.id.member_type_text, "field 'memberTypeText'");
    target.memberTypeText = (TextView) finder.castView(view, R.id.member_type_text, "field 'memberTypeText'");
    // The layout element with id swipe must be the PullToRefreshView class, because the fragment
    // later calls setOnRefreshListener and setRefreshing on it.
    view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (PullToRefreshView) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = (View) finder.findRequiredView(source, R.id.order_center_relative, "field 'orderCenterRelative'");
    target.orderCenterRelative = (LinearLayout) finder.castView(view, R.id.order_center_relative, "field 'orderCenterRelative'");
    view = (View) finder.findRequiredView(source, R.id.shop_order_relative, "field 'shopOrderRelative'");
    target.shopOrderRelative = (LinearLayout) finder.castView(view, R.id.shop_order_relative, "field 'shopOrderRelative'");
    view = (View) finder.findRequiredView(source, R.id.collection_center_relative, "field 'collectionCenterRelative'");
    target.collectionCenterRelative = (LinearLayout) finder.castView(view, R.id.collection_center_relative, "field 'collectionCenterRelative'");
    view = (View) finder.findRequiredView(source, R.id.resident_relative, "field 'residentRelative'");
    target.residentRelative = (LinearLayout) finder.castView(view, R.id.resident_relative, "field 'residentRelative'");
    view = (View) finder.findRequiredView(source, R.id.back_info_relative, "field 'backInfoRelative'");
    target.backInfoRelative = (RelativeLayout) finder.castView(view, R.id.back_info_relative, "field 'backInfoRelative'");
    view = (View) finder.findRequiredView(source, R.id.package_invitation_relative, "field 'packageInvitationRelative'");
    target.packageInvitationRelative = (RelativeLayout) finder.castView(view, R.id.package_invitation_relative, "field 'packageInvitationRelative'");
    view = (View) finder.findRequiredView(source, R.id.invitation_record_relative, "field 'invitationRecordRelative'");
    target.invitationRecordRelative = (RelativeLayout) finder.castView(view, R.id.invitation_record_relative, "field 'invitationRecordRelative'");
    view = (View) finder.findRequiredView(source, R.id.my_setting, "field 'mMySetting'");
    target.mMySetting = (ImageView) finder.castView(view, R.id.my_setting, "field 'mMySetting'");
    view = (View) finder.findRequiredView(source, R.id.my_message, "field 'mMyMessage'");
    target.mMyMessage = (ImageView) finder.castView(view, R.id.my_message, "field 'mMyMessage'");
    view = (View) finder.findRequiredView(source, R.id.my_message_badge, "field 'mMyMessageBadge'");
    target.mMyMessageBadge = (BadgeView) finder.castView(view, R.id.my_message_badge, "field 'mMyMessageBadge'");
    // Despite its id, member_center_linear is cast to ImageView, so the layout element must be an
    // ImageView or a subclass of it.
    view = (View) finder.findRequiredView(source, R.id.member_center_linear, "field 'mMemberCenterLinear'");
    target.mMemberCenterLinear = (ImageView) finder.castView(view, R.id.member_center_linear, "field 'mMemberCenterLinear'");
    view = (View) finder.findRequiredView(source, R.id.my_balance_relative, "field 'myBalanceRelative'");
    target.myBalanceRelative = (LinearLayout) finder.castView(view, R.id.my_balance_relative, "field 'myBalanceRelative'");
    view = (View) finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone'");
    target.servicePhone = (LinearLayout) finder.castView(view, R.id.service_phone, "field 'servicePhone'");
    view = (View) finder.findRequiredView(source, R.id.member_type, "field 'mMemberType'");
    target.mMemberType = (TextView) finder.castView(view, R.id.member_type, "field 'mMemberType'");
    view = (View) finder.findRequiredView(source, R.id.my_balance, "field 'mMyBalance'");
    target.mMyBalance = (TextView) finder.castView(view, R.id.my_balance, "field 'mMyBalance'");
    view = (View) finder.findRequiredView(source, R.id.disc_info, "field 'discInfo'");
    target.discInfo = (TextView) finder.castView(view, R.id.disc_info, "field 'discInfo'");
    view = (View) finder.findRequiredView(source, R.id.buy_card, "field 'buyCard'");
    target.buyCard = (TextView) finder.castView(view, R.id.buy_card, "field 'buyCard'");
    view = (View) finder.findRequiredView(source, R.id.go_to_holiday, "field 'goToHoliday'");
    target.goToHoliday = (TextView) finder.castView(view, R.id.go_to_holiday, "field 'goToHoliday'");
    view = (View) finder.findRequiredView(source, R.id.order_recycler, "field 'orderRecycler'");
    target.orderRecycler = (RecyclerView) finder.castView(view, R.id.order_recycler, "field 'orderRecycler'");
    view = (View) finder.findRequiredView(source, R.id.recycler_line, "field 'recyclerLine'");
    // No castView call is needed here because recyclerLine is declared as a plain View, so any
    // widget with this id is accepted.
    target.recyclerLine = view;
    view = (View) finder.findRequiredView(source, R.id.no_holiday_linear, "field 'noHolidayLinear'");
    target.noHolidayLinear = (LinearLayout) finder.castView(view, R.id.no_holiday_linear, "field 'noHolidayLinear'");
    // The field name and the id differ: attentionCenter is filled from attention_center_relative.
    // Binding goes by the id argument, not by the field name.
    view = (View) finder.findRequiredView(source, R.id.attention_center_relative, "field 'attentionCenter'");
    target.attentionCenter = (LinearLayout) finder.castView(view, R.id.attention_center_relative, "field 'attentionCenter'");
    view = (View) finder.findRequiredView(source, R.id.order_linear, "field 'orderLinear'");
    target.orderLinear = (LinearLayout) finder.castView(view, R.id.order_linear, "field 'orderLinear'");
  }

  /**
   * Called through ButterKnife.unbind(this) in the fragment's onDestroyView. Afterwards every
   * bound field is null, so any callback that can still arrive later, such as an image load, must
   * check its field before using it.
   */
  @Override
  public void unbind(T target) {
    target.userHeadImage = null;
    target.showUserName = null;
    target.memberTypeText = null;
    target.swipe = null;
    target.orderCenterRelative = null;
    target.shopOrderRelative = null;
    target.collectionCenterRelative = null;
    target.residentRelative = null;
    target.backInfoRelative = null;
    target.packageInvitationRelative = null;
    target.invitationRecordRelative = null;
    target.mMySetting = null;
    target.mMyMessage = null;
    target.mMyMessageBadge = null;
    target.mMemberCenterLinear = null;
    target.myBalanceRelative = null;
    target.servicePhone = null;
    target.mMemberType = null;
    target.mMyBalance = null;
    target.discInfo = null;
    target.buyCard = null;
    target.goToHoliday = null;
    target.orderRecycler = null;
    target.recyclerLine = null;
    target.noHolidayLinear = null;
    target.attentionCenter = null;
    target.orderLinear = null;
  }
}
