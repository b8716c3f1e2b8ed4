/*
 * Connects the view fields of HotelDetailsActivity to the views of its layout, and later releases
 * them. bind looks up each resource id in the given source through ButterKnife's Finder, casts the
 * view to the field's declared type and stores it straight into the activity. unbind sets the same
 * 51 fields back to null. Activity code that reads these fields works only after bind has run and
 * before unbind runs. The field list here must match the @Bind annotations in the activity.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.hotel_package.hotel.view.widget.HotelCalendarView;
import com.cyrania.app.view.MyListView;
import com.youth.banner.Banner;

/**
 * T may be HotelDetailsActivity or any subclass of it, so one binder serves both. The binder
 * assigns the activity's fields directly, which is why those fields have no access modifier and
 * live in this same package.
 */
public class HotelDetailsActivity$$ViewBinder<T extends HotelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each statement pairs a resource id with the target field named in its quoted description.
   * findRequiredView fails with an error that quotes that description when the id is missing from
   * source. castView fails in the same way when the view found is not of the field's type. The
   * statements run in a fixed order, so an error in the layout stops binding at the first field
   * that fails, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The pattern for most fields: find the required view by id, then cast it to the field type.
    // The id and description are repeated so that either step can report which field failed. For
    // example, hotel_pager must be a Banner, or binding stops here.
    target.hotelPager = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.hotel_pager, "field 'hotelPager'"), R.id.hotel_pager, "field 'hotelPager'");
    target.hotelPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_price, "field 'hotelPrice'"), R.id.hotel_price, "field 'hotelPrice'");
    target.hotelMinTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_min_time, "field 'hotelMinTime'"), R.id.hotel_min_time, "field 'hotelMinTime'");
    target.hotelName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_name, "field 'hotelName'"), R.id.hotel_name, "field 'hotelName'");
    target.listTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_title, "field 'listTitle'"), R.id.list_title, "field 'listTitle'");
    target.descList = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.desc_list, "field 'descList'"), R.id.desc_list, "field 'descList'");
    // The field name and the id differ here (backBtn is bound to back_img). Renaming either the
    // layout id or the field means changing both this line and the matching @Bind.
    target.backBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_img, "field 'backBtn'"), R.id.back_img, "field 'backBtn'");
    target.toolbarText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    target.ivCollection = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'"), R.id.iv_collection, "field 'ivCollection'");
    target.ivShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
    target.toolbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.bookBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.book_btn, "field 'bookBtn'"), R.id.book_btn, "field 'bookBtn'");
    target.content = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.contentScroll = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'"), R.id.content_scroll, "field 'contentScroll'");
    target.hotelMapImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_map_image, "field 'hotelMapImage'"), R.id.hotel_map_image, "field 'hotelMapImage'");
    target.cityTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city_txt, "field 'cityTxt'"), R.id.city_txt, "field 'cityTxt'");
    // addressNameTxt is bound to the id address_name, not to an id built from the field name. The
    // description string always carries the field name, so error messages point to the Java field.
    target.addressNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_name, "field 'addressNameTxt'"), R.id.address_name, "field 'addressNameTxt'");
    target.airportTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.airport_txt, "field 'airportTxt'"), R.id.airport_txt, "field 'airportTxt'");
    target.airportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.airport_name, "field 'airportName'"), R.id.airport_name, "field 'airportName'");
    target.stationTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.station_txt, "field 'stationTxt'"), R.id.station_txt, "field 'stationTxt'");
    target.stationNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.station_name, "field 'stationNameTxt'"), R.id.station_name, "field 'stationNameTxt'");
    target.evaluationPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_pager, "field 'evaluationPager'"), R.id.evaluation_pager, "field 'evaluationPager'");
    target.hotelList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_list, "field 'hotelList'"), R.id.hotel_list, "field 'hotelList'");
    target.spaceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.space_title, "field 'spaceTitle'"), R.id.space_title, "field 'spaceTitle'");
    target.spaceExpandIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.space_expand_icon, "field 'spaceExpandIcon'"), R.id.space_expand_icon, "field 'spaceExpandIcon'");
    target.spaceItemContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.space_item_content, "field 'spaceItemContent'"), R.id.space_item_content, "field 'spaceItemContent'");
    target.spaceLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.space_linear, "field 'spaceLinear'"), R.id.space_linear, "field 'spaceLinear'");
    target.couTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cou_title, "field 'couTitle'"), R.id.cou_title, "field 'couTitle'");
    target.couExpandIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cou_expand_icon, "field 'couExpandIcon'"), R.id.cou_expand_icon, "field 'couExpandIcon'");
    target.couItemContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.cou_item_content, "field 'couItemContent'"), R.id.cou_item_content, "field 'couItemContent'");
    target.couLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cou_linear, "field 'couLinear'"), R.id.cou_linear, "field 'couLinear'");
    target.hotelRoomList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_room_list, "field 'hotelRoomList'"), R.id.hotel_room_list, "field 'hotelRoomList'");
    target.roomLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.room_linear, "field 'roomLinear'"), R.id.room_linear, "field 'roomLinear'");
    target.evaluationTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.evaluation_title, "field 'evaluationTitle'"), R.id.evaluation_title, "field 'evaluationTitle'");
    // The field is declared as a plain View, so castView is skipped; any view that is found
    // already fits the field type.
    target.evaluationLine = (View) finder.findRequiredView(source, R.id.evaluation_line, "field 'evaluationLine'");
    target.calendarView = (HotelCalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendar_view, "field 'calendarView'"), R.id.calendar_view, "field 'calendarView'");
    target.hotelWeb = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_web, "field 'hotelWeb'"), R.id.hotel_web, "field 'hotelWeb'");
    target.hotelDetailsBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.hotel_details_banner, "field 'hotelDetailsBanner'"), R.id.hotel_details_banner, "field 'hotelDetailsBanner'");
    target.pleaseSelectDate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.please_select_date, "field 'pleaseSelectDate'"), R.id.please_select_date, "field 'pleaseSelectDate'");
    // packageCustomerBtn binds the package_customer layout. The activity registers it as the click
    // target that opens the customer popup.
    target.packageCustomerBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.package_customer, "field 'packageCustomerBtn'"), R.id.package_customer, "field 'packageCustomerBtn'");
    target.hotelMenu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hotel_menu, "field 'hotelMenu'"), R.id.hotel_menu, "field 'hotelMenu'");
    // btnHotelScroll maps to hotel_scroll_btn; the activity handles clicks on it by scrolling to
    // the room section.
    target.btnHotelScroll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_scroll_btn, "field 'btnHotelScroll'"), R.id.hotel_scroll_btn, "field 'btnHotelScroll'");
    // listLine and hotelMinLine are plain View dividers, bound without a cast, so that getSuccess
    // can hide them together with their sections.
    target.listLine = (View) finder.findRequiredView(source, R.id.list_line, "field 'listLine'");
    target.hotelMinLine = (View) finder.findRequiredView(source, R.id.hotel_min_line, "field 'hotelMinLine'");
    target.addressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'"), R.id.address_layout, "field 'addressLayout'");
    target.airportLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.airport_layout, "field 'airportLayout'"), R.id.airport_layout, "field 'airportLayout'");
    target.stationLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.station_layout, "field 'stationLayout'"), R.id.station_layout, "field 'stationLayout'");
    target.bottomSpace = (Space) finder.castView((View) finder.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'"), R.id.bottom_space, "field 'bottomSpace'");
    target.hotelInfoTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_info_title, "field 'hotelInfoTitle'"), R.id.hotel_info_title, "field 'hotelInfoTitle'");
    target.hotelAddressTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotel_address_title, "field 'hotelAddressTitle'"), R.id.hotel_address_title, "field 'hotelAddressTitle'");
    // The id is just progress; the activity uses this bar as a page counter for the top banner.
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer holds its views.
   * Any callback that touches these fields after this call would see null.
   */
  @Override public void unbind(T target) {
    target.hotelPager = null;
    target.hotelPrice = null;
    target.hotelMinTime = null;
    target.hotelName = null;
    target.listTitle = null;
    target.descList = null;
    target.backBtn = null;
    target.toolbarText = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.toolbar = null;
    target.bookBtn = null;
    target.content = null;
    target.contentScroll = null;
    target.hotelMapImage = null;
    target.cityTxt = null;
    target.addressNameTxt = null;
    target.airportTxt = null;
    target.airportName = null;
    target.stationTxt = null;
    target.stationNameTxt = null;
    target.evaluationPager = null;
    target.hotelList = null;
    target.spaceTitle = null;
    target.spaceExpandIcon = null;
    target.spaceItemContent = null;
    target.spaceLinear = null;
    target.couTitle = null;
    target.couExpandIcon = null;
    target.couItemContent = null;
    target.couLinear = null;
    target.hotelRoomList = null;
    target.roomLinear = null;
    target.evaluationTitle = null;
    target.evaluationLine = null;
    target.calendarView = null;
    target.hotelWeb = null;
    target.hotelDetailsBanner = null;
    target.pleaseSelectDate = null;
    target.packageCustomerBtn = null;
    target.hotelMenu = null;
    target.btnHotelScroll = null;
    target.listLine = null;
    target.hotelMinLine = null;
    target.addressLayout = null;
    target.airportLayout = null;
    target.stationLayout = null;
    target.bottomSpace = null;
    target.hotelInfoTitle = null;
    target.hotelAddressTitle = null;
    target.progressBar = null;
  }
}
