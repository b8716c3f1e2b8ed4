/*
 * Connects the views of the room-type detail screen to the fields and click handler of
 * RoomTypeInfoActivity. bind finds each view by id in the given source, casts it to the field's
 * declared type and stores it on the target. Four ids also get a click listener that forwards to
 * target.onViewClicked. unbind later clears the sixteen view fields, so the target's fields hold
 * views only between a bind and the next unbind.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;
import com.cyrania.app.view.MyGridView;

public class RoomTypeInfoActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.hotel.view.activity.RoomTypeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup: each id is fetched once, then cast into a field, given a listener,
    // or both.
    View view;
    // The quoted description names what depends on this id and appears in ButterKnife's error if
    // the layout lacks the view, so a missing id fails here instead of surfacing later as a null
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.in_time, "field 'inTime'");
    target.inTime = finder.castView(view, R.id.in_time, "field 'inTime'");
    view = finder.findRequiredView(source, R.id.out_time, "field 'outTime'");
    target.outTime = finder.castView(view, R.id.out_time, "field 'outTime'");
    view = finder.findRequiredView(source, R.id.room_price_list, "field 'roomPriceList'");
    target.roomPriceList = finder.castView(view, R.id.room_price_list, "field 'roomPriceList'");
    view = finder.findRequiredView(source, R.id.room_special, "field 'roomSpecial'");
    target.roomSpecial = finder.castView(view, R.id.room_special, "field 'roomSpecial'");
    view = finder.findRequiredView(source, R.id.check_in_instructions, "field 'checkInInstructions'");
    target.checkInInstructions = finder.castView(view, R.id.check_in_instructions, "field 'checkInInstructions'");
    view = finder.findRequiredView(source, R.id.check_in_note, "field 'checkInNote'");
    target.checkInNote = finder.castView(view, R.id.check_in_note, "field 'checkInNote'");
    view = finder.findRequiredView(source, R.id.facility_grid, "field 'facilityGrid'");
    target.facilityGrid = finder.castView(view, R.id.facility_grid, "field 'facilityGrid'");
    view = finder.findRequiredView(source, R.id.facility_services, "field 'facilityServices'");
    target.facilityServices = finder.castView(view, R.id.facility_services, "field 'facilityServices'");
    // book_btn is both a field and a click target, so one lookup serves both and the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.book_btn, "field 'bookBtn' and method 'onViewClicked'");
    target.bookBtn = finder.castView(view, R.id.book_btn, "field 'bookBtn'");
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap on the book button starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pager_position, "field 'pagerPosition'");
    target.pagerPosition = finder.castView(view, R.id.pager_position, "field 'pagerPosition'");
    view = finder.findRequiredView(source, R.id.room_type_name, "field 'roomTypeName'");
    target.roomTypeName = finder.castView(view, R.id.room_type_name, "field 'roomTypeName'");
    view = finder.findRequiredView(source, R.id.feature_txt, "field 'featureTxt'");
    target.featureTxt = finder.castView(view, R.id.feature_txt, "field 'featureTxt'");
    view = finder.findRequiredView(source, R.id.sub_feature, "field 'subFeature'");
    target.subFeature = finder.castView(view, R.id.sub_feature, "field 'subFeature'");
    view = finder.findRequiredView(source, R.id.feature_img, "field 'featureImg'");
    target.featureImg = finder.castView(view, R.id.feature_img, "field 'featureImg'");
    // in_time_str, out_time_str and time_linear have no fields; they are looked up only to attach
    // listeners. All four click targets reach the same onViewClicked, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.in_time_str, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.out_time_str, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_linear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.inTime = null;
    target.outTime = null;
    target.roomPriceList = null;
    target.roomSpecial = null;
    target.checkInInstructions = null;
    target.checkInNote = null;
    target.facilityGrid = null;
    target.facilityServices = null;
    target.bookBtn = null;
    target.pagerPosition = null;
    target.roomTypeName = null;
    target.featureTxt = null;
    target.subFeature = null;
    target.featureImg = null;
  }
}
