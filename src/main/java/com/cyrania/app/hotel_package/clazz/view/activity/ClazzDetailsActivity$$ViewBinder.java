/*
 * Binds the activity's view fields to the views in its layout and clears them again. bind looks up
 * each id in source through the finder, checks the view's type and stores it on the target. unbind
 * sets the same fields back to null. The fields named in both methods have to match the @Bind
 * fields of ClazzDetailsActivity, and bind has to run after the layout exists, because every
 * lookup is required.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.youth.banner.Banner;

/**
 * The type parameter lets this binder fill the fields of ClazzDetailsActivity or of any subclass,
 * since every field is assigned through the target reference.
 */
public class ClazzDetailsActivity$$ViewBinder<T extends ClazzDetailsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object searched for views, and finder decides how the search is done. Each
     * description string, such as "field 'backBtn'", is used only to name the field in the error
     * raised when a view is missing or has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // then checks that the view is an ImageView. A layout change that drops or retypes a view
        // therefore fails here at bind time, not later inside the activity.
        target.backBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'"), R.id.back_btn, "field 'backBtn'");
        target.spaceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.space_name, "field 'spaceName'"), R.id.space_name, "field 'spaceName'");
        target.priceStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_str, "field 'priceStr'"), R.id.price_str, "field 'priceStr'");
        target.toolbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.toolbarText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
        target.customBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_btn, "field 'customBtn'"), R.id.custom_btn, "field 'customBtn'");
        target.orderBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_btn, "field 'orderBtn'"), R.id.order_btn, "field 'orderBtn'");
        target.content = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        target.introTxt = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.intro_txt, "field 'introTxt'"), R.id.intro_txt, "field 'introTxt'");
        target.containTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contain_txt, "field 'containTxt'"), R.id.contain_txt, "field 'containTxt'");
        target.peopleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.people_txt, "field 'peopleTxt'"), R.id.people_txt, "field 'peopleTxt'");
        target.arrivalTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.arrival_txt, "field 'arrivalTxt'"), R.id.arrival_txt, "field 'arrivalTxt'");
        target.ivCollection = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'"), R.id.iv_collection, "field 'ivCollection'");
        target.ivShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
        target.contentScroll = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'"), R.id.content_scroll, "field 'contentScroll'");
        target.containTitleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contain_title_txt, "field 'containTitleTxt'"), R.id.contain_title_txt, "field 'containTitleTxt'");
        target.peopleTitleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.people_title_txt, "field 'peopleTitleTxt'"), R.id.people_title_txt, "field 'peopleTitleTxt'");
        target.arrivalTitleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.arrival_title_txt, "field 'arrivalTitleTxt'"), R.id.arrival_title_txt, "field 'arrivalTitleTxt'");
        target.hotelList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_list, "field 'hotelList'"), R.id.hotel_list, "field 'hotelList'");
        target.hotelLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hotel_linear, "field 'hotelLinear'"), R.id.hotel_linear, "field 'hotelLinear'");
        // Divider views skip castView because the field type is plain View, so any view class
        // under this id is accepted.
        target.priceLine = (View) finder.findRequiredView(source, R.id.price_line, "field 'priceLine'");
        target.bottomLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'"), R.id.bottom_linear, "field 'bottomLinear'");
        target.containLine = (View) finder.findRequiredView(source, R.id.contain_line, "field 'containLine'");
        target.peopleLine = (View) finder.findRequiredView(source, R.id.people_line, "field 'peopleLine'");
        target.arrivalLine = (View) finder.findRequiredView(source, R.id.arrival_line, "field 'arrivalLine'");
        // castView only succeeds if the layout declares a Banner, or a subclass of it, under
        // space_image.
        target.spaceImage = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.space_image, "field 'spaceImage'"), R.id.space_image, "field 'spaceImage'");
        target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    }

    /**
     * After this, any code in the activity that reads one of these fields gets null instead of a
     * view from the old layout.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.spaceName = null;
        target.priceStr = null;
        target.toolbar = null;
        target.toolbarText = null;
        target.customBtn = null;
        target.orderBtn = null;
        target.content = null;
        target.introTxt = null;
        target.containTxt = null;
        target.peopleTxt = null;
        target.arrivalTxt = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.contentScroll = null;
        target.containTitleTxt = null;
        target.peopleTitleTxt = null;
        target.arrivalTitleTxt = null;
        target.hotelList = null;
        target.hotelLinear = null;
        target.priceLine = null;
        target.bottomLinear = null;
        target.containLine = null;
        target.peopleLine = null;
        target.arrivalLine = null;
        target.spaceImage = null;
        target.progress = null;
    }
}
