/*
 * Binds the views of the wine shop layout into the matching fields of a WineShopActivity and
 * clears them again. bind looks up each id in the given source, casts the view to the field's
 * declared type and stores it on the target. unbind sets those same fields back to null. The ids
 * and types here must stay in step with the layout and with the activity's @Bind fields, because a
 * missing id or a wrong type makes bind fail.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.youth.banner.Banner;

/**
 * Generic over T so the binder can fill any subclass of the activity, since it only touches fields
 * the activity declares.
 */
public class WineShopActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each pair of calls reuses the local view. findRequiredView fails with the quoted field
	 * description when the id is absent from source. castView fails with the same description when
	 * the view is not of the requested type. The description strings feed only those error
	 * messages.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
		target.backImg = finder.<ImageView>castView(view, R.id.back_img, "field 'backImg'");
		view = finder.findRequiredView(source, R.id.iv_collection, "field 'collectionImg'");
		target.collectionImg = finder.<ImageView>castView(view, R.id.iv_collection, "field 'collectionImg'");
		view = finder.findRequiredView(source, R.id.iv_share, "field 'shareImg'");
		target.shareImg = finder.<ImageView>castView(view, R.id.iv_share, "field 'shareImg'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.<LinearLayout>castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
		target.toolbarText = finder.<TextView>castView(view, R.id.toolbar_text, "field 'toolbarText'");
		view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
		target.mainLayout = finder.<FrameLayout>castView(view, R.id.main_layout, "field 'mainLayout'");
		// The view_pager id is bound to a Banner rather than a ViewPager, so the layout must
		// declare that widget type under this id.
		view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
		target.viewPager = finder.<Banner>castView(view, R.id.view_pager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
		target.progressBar = finder.<ProgressBar>castView(view, R.id.progress, "field 'progressBar'");
		view = finder.findRequiredView(source, R.id.hotel_name, "field 'hotelName'");
		target.hotelName = finder.<TextView>castView(view, R.id.hotel_name, "field 'hotelName'");
		view = finder.findRequiredView(source, R.id.in_time_str, "field 'inTimeStr'");
		target.inTimeStr = finder.<TextView>castView(view, R.id.in_time_str, "field 'inTimeStr'");
		view = finder.findRequiredView(source, R.id.in_time, "field 'inTime'");
		target.inTime = finder.<TextView>castView(view, R.id.in_time, "field 'inTime'");
		view = finder.findRequiredView(source, R.id.out_time_str, "field 'outTimeStr'");
		target.outTimeStr = finder.<TextView>castView(view, R.id.out_time_str, "field 'outTimeStr'");
		view = finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
		target.outTime = finder.<TextView>castView(view, R.id.out_time, "field 'outTime'");
		view = finder.findRequiredView(source, R.id.hotel_content, "field 'hotelContent'");
		target.hotelContent = finder.<LinearLayout>castView(view, R.id.hotel_content, "field 'hotelContent'");
		view = finder.findRequiredView(source, R.id.hotel_note, "field 'hotelNote'");
		target.hotelNote = finder.<WebView>castView(view, R.id.hotel_note, "field 'hotelNote'");
		view = finder.findRequiredView(source, R.id.hotel_room_list, "field 'hotelRoomList'");
		target.hotelRoomList = finder.<RecyclerView>castView(view, R.id.hotel_room_list, "field 'hotelRoomList'");
		view = finder.findRequiredView(source, R.id.choose_time_layout, "field 'chooseTimeLayout'");
		target.chooseTimeLayout = finder.<RelativeLayout>castView(view, R.id.choose_time_layout, "field 'chooseTimeLayout'");
		view = finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'");
		target.contentScroll = finder.<NestedScrollView>castView(view, R.id.content_scroll, "field 'contentScroll'");
		view = finder.findRequiredView(source, R.id.hotel_address_detail, "field 'hotelAddressDetail'");
		target.hotelAddressDetail = finder.<TextView>castView(view, R.id.hotel_address_detail, "field 'hotelAddressDetail'");
	}

	/**
	 * Nulls all nineteen fields set in bind, so the target holds no view references after
	 * unbinding. Any field added to bind needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
		target.backImg = null;
		target.collectionImg = null;
		target.shareImg = null;
		target.toolbar = null;
		target.toolbarText = null;
		target.mainLayout = null;
		target.viewPager = null;
		target.progressBar = null;
		target.hotelName = null;
		target.inTimeStr = null;
		target.inTime = null;
		target.outTimeStr = null;
		target.outTime = null;
		target.hotelContent = null;
		target.hotelNote = null;
		target.hotelRoomList = null;
		target.chooseTimeLayout = null;
		target.contentScroll = null;
		target.hotelAddressDetail = null;
	}

}
