/*
 * Connects an ExchangeHotelActivity instance to the views of its layout and later releases them.
 * bind looks up each view by resource id in the given source, casts it to the type of the matching
 * field, and stores it on the target. unbind sets the same 38 fields back to null. The activity's
 * view fields therefore hold views only between a bind call and the matching unbind call. Adding
 * or removing a bound view means editing both methods and the field in the activity together.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.SelectableRoundedImageView;
import com.youth.banner.Banner;

/**
 * The type parameter lets one binder serve ExchangeHotelActivity and any subclass. Every field it
 * assigns is declared package-private on ExchangeHotelActivity in this same package, which is why
 * direct assignment works.
 */
public class ExchangeHotelActivity$$ViewBinder<T extends ExchangeHotelActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the order written. The first id missing from source, or the first view of the
     * wrong type, stops the call with an error that carries the quoted field description. Any
     * fields after that point stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView returns a plain View for the id, and castView converts it to the
        // field's type. The id and description are passed again so that a failed cast can name the
        // same field.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        // hotelPager and hotelDetailsBanner are both the Banner widget from the banner library, so
        // the layout must declare that class at both ids.
        target.hotelPager = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.hotel_pager, "field 'hotelPager'"), R.id.hotel_pager, "field 'hotelPager'");
        // No cast is needed here because listLine is declared as a plain View; evaluationLine is
        // bound the same way further down.
        target.listLine = (View) finder.findRequiredView(source, R.id.list_line, "field 'listLine'");
        target.listTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_title, "field 'listTitle'"), R.id.list_title, "field 'listTitle'");
        // MyListView, and SelectableRoundedImageView below, are app widgets. The layout must use
        // those classes or subclasses at desc_list and hotel_map_image, or the cast fails.
        target.descList = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.desc_list, "field 'descList'"), R.id.desc_list, "field 'descList'");
        target.hotelInfoTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_info_title, "field 'hotelInfoTitle'"), R.id.hotel_info_title, "field 'hotelInfoTitle'");
        // hotelWeb must be an android.webkit.WebView in the layout; the activity hands it to its
        // web setup once hotel data arrives.
        target.hotelWeb = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_web, "field 'hotelWeb'"), R.id.hotel_web, "field 'hotelWeb'");
        target.hotelDetailsBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.hotel_details_banner, "field 'hotelDetailsBanner'"), R.id.hotel_details_banner, "field 'hotelDetailsBanner'");
        target.spaceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.space_title, "field 'spaceTitle'"), R.id.space_title, "field 'spaceTitle'");
        target.spaceExpandIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.space_expand_icon, "field 'spaceExpandIcon'"), R.id.space_expand_icon, "field 'spaceExpandIcon'");
        target.spaceItemContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.space_item_content, "field 'spaceItemContent'"), R.id.space_item_content, "field 'spaceItemContent'");
        target.spaceLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.space_linear, "field 'spaceLinear'"), R.id.space_linear, "field 'spaceLinear'");
        target.couTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cou_title, "field 'couTitle'"), R.id.cou_title, "field 'couTitle'");
        target.couExpandIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cou_expand_icon, "field 'couExpandIcon'"), R.id.cou_expand_icon, "field 'couExpandIcon'");
        target.couItemContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.cou_item_content, "field 'couItemContent'"), R.id.cou_item_content, "field 'couItemContent'");
        target.couLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cou_linear, "field 'couLinear'"), R.id.cou_linear, "field 'couLinear'");
        target.hotelList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_list, "field 'hotelList'"), R.id.hotel_list, "field 'hotelList'");
        target.hotelAddressTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_address_title, "field 'hotelAddressTitle'"), R.id.hotel_address_title, "field 'hotelAddressTitle'");
        target.hotelMapImage = (SelectableRoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_map_image, "field 'hotelMapImage'"), R.id.hotel_map_image, "field 'hotelMapImage'");
        target.addressIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.address_icon, "field 'addressIcon'"), R.id.address_icon, "field 'addressIcon'");
        target.cityTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city_txt, "field 'cityTxt'"), R.id.city_txt, "field 'cityTxt'");
        // Field name and resource id differ here: addressNameTxt is read from address_name, and
        // stationNameTxt below from station_name. Renaming either side needs the other kept in
        // step.
        target.addressNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_name, "field 'addressNameTxt'"), R.id.address_name, "field 'addressNameTxt'");
        target.addressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'"), R.id.address_layout, "field 'addressLayout'");
        target.airportIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.airport_icon, "field 'airportIcon'"), R.id.airport_icon, "field 'airportIcon'");
        target.airportTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.airport_txt, "field 'airportTxt'"), R.id.airport_txt, "field 'airportTxt'");
        target.airportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.airport_name, "field 'airportName'"), R.id.airport_name, "field 'airportName'");
        target.airportLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.airport_layout, "field 'airportLayout'"), R.id.airport_layout, "field 'airportLayout'");
        target.stationIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.station_icon, "field 'stationIcon'"), R.id.station_icon, "field 'stationIcon'");
        target.stationTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.station_txt, "field 'stationTxt'"), R.id.station_txt, "field 'stationTxt'");
        target.stationNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.station_name, "field 'stationNameTxt'"), R.id.station_name, "field 'stationNameTxt'");
        target.stationLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.station_layout, "field 'stationLayout'"), R.id.station_layout, "field 'stationLayout'");
        target.evaluationLine = (View) finder.findRequiredView(source, R.id.evaluation_line, "field 'evaluationLine'");
        target.evaluationTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_title, "field 'evaluationTitle'"), R.id.evaluation_title, "field 'evaluationTitle'");
        // evaluationPager must be the support-library ViewPager or a subclass at this id, because
        // that is the type it is cast to.
        target.evaluationPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_pager, "field 'evaluationPager'"), R.id.evaluation_pager, "field 'evaluationPager'");
        // Every lookup uses the same source, so source must be a root whose view tree contains all
        // of these ids, including the outer scroll view and coordinator.
        target.contentScroll = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'"), R.id.content_scroll, "field 'contentScroll'");
        target.rootLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'");
    }

    /**
     * Clears every reference that bind stored, in the same order, so the target no longer holds
     * any of these views. Afterwards each field reads null, so activity code that touches views
     * must not run after this call.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.hotelPager = null;
        target.listLine = null;
        target.listTitle = null;
        target.descList = null;
        target.hotelInfoTitle = null;
        target.hotelWeb = null;
        target.hotelDetailsBanner = null;
        target.spaceTitle = null;
        target.spaceExpandIcon = null;
        target.spaceItemContent = null;
        target.spaceLinear = null;
        target.couTitle = null;
        target.couExpandIcon = null;
        target.couItemContent = null;
        target.couLinear = null;
        target.hotelList = null;
        target.hotelAddressTitle = null;
        target.hotelMapImage = null;
        target.addressIcon = null;
        target.cityTxt = null;
        target.addressNameTxt = null;
        target.addressLayout = null;
        target.airportIcon = null;
        target.airportTxt = null;
        target.airportName = null;
        target.airportLayout = null;
        target.stationIcon = null;
        target.stationTxt = null;
        target.stationNameTxt = null;
        target.stationLayout = null;
        target.evaluationLine = null;
        target.evaluationTitle = null;
        target.evaluationPager = null;
        target.contentScroll = null;
        target.rootLayout = null;
    }
}
