/*
 * Connects HotelActivity's view fields to the views of its layout, and later clears them. bind
 * looks up each id through the finder on the given source, casts the view to the field's type and
 * assigns it. unbind sets the same fourteen fields back to null. bind must therefore run before
 * the activity touches any of these fields.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class HotelActivity$$ViewBinder<T extends HotelActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. The description string names the field, so the finder can report a
     * missing id or a wrong view type against that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_space, "field 'toolbarSpace'");
        // toolbarSpace is declared as a plain View, so the found view is assigned without going
        // through castView; toolbarDivider is handled the same way.
        target.toolbarSpace = view;
        view = (View) finder.findRequiredView(source, R.id.iv_collection, "field 'collectionImg'");
        target.collectionImg = (ImageView) finder.castView(view, R.id.iv_collection, "field 'collectionImg'");
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'shareImg'");
        target.shareImg = (ImageView) finder.castView(view, R.id.iv_share, "field 'shareImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
        target.toolbarDivider = view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_tab, "field 'toolbarTab'");
        target.toolbarTab = (TabLayout) finder.castView(view, R.id.toolbar_tab, "field 'toolbarTab'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.hotel_recycler, "field 'hotelRecycler'");
        target.hotelRecycler = (RecyclerView) finder.castView(view, R.id.hotel_recycler, "field 'hotelRecycler'");
        view = (View) finder.findRequiredView(source, R.id.hotel_phone, "field 'hotelPhone'");
        target.hotelPhone = (ImageView) finder.castView(view, R.id.hotel_phone, "field 'hotelPhone'");
        view = (View) finder.findRequiredView(source, R.id.hotel_wx, "field 'hotelWx'");
        target.hotelWx = (ImageView) finder.castView(view, R.id.hotel_wx, "field 'hotelWx'");
        view = (View) finder.findRequiredView(source, R.id.book_btn, "field 'bookBtn'");
        target.bookBtn = (TextView) finder.castView(view, R.id.book_btn, "field 'bookBtn'");
        view = (View) finder.findRequiredView(source, R.id.book_linear, "field 'bookLinear'");
        target.bookLinear = (LinearLayout) finder.castView(view, R.id.book_linear, "field 'bookLinear'");
        view = (View) finder.findRequiredView(source, R.id.hotel_content, "field 'hotelContent'");
        target.hotelContent = (LinearLayout) finder.castView(view, R.id.hotel_content, "field 'hotelContent'");
        view = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = (FrameLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    }

    /**
     * Drops every reference taken in bind. After this call, any access to these fields from the
     * activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.backImg = null;
        target.toolbarSpace = null;
        target.collectionImg = null;
        target.shareImg = null;
        target.toolbarDivider = null;
        target.toolbarTab = null;
        target.toolbar = null;
        target.hotelRecycler = null;
        target.hotelPhone = null;
        target.hotelWx = null;
        target.bookBtn = null;
        target.bookLinear = null;
        target.hotelContent = null;
        target.mainLayout = null;
    }
}
