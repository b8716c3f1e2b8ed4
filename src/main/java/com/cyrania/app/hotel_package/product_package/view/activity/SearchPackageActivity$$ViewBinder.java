/*
 * Attaches the views of a SearchPackageActivity layout to its fields and detaches them again. bind
 * looks up each of the eleven ids in the given source, casts the view to the field's declared type
 * and stores it. unbind sets the same eleven fields back to null, so bind must run before the
 * activity touches any of them.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

public class SearchPackageActivity$$ViewBinder<T extends SearchPackageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id through findRequiredView, which fails with the
   * quoted field description if the layout lacks that id. castView then converts the view to the
   * field's type, so a view of another class also fails here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.destination_txt, "field 'destinationTxt'");
    target.destinationTxt = finder.castView(view, R.id.destination_txt, "field 'destinationTxt'");
    view = finder.findRequiredView(source, R.id.begin_time_txt, "field 'beginTimeTxt'");
    target.beginTimeTxt = finder.castView(view, R.id.begin_time_txt, "field 'beginTimeTxt'");
    view = finder.findRequiredView(source, R.id.end_time_txt, "field 'endTimeTxt'");
    target.endTimeTxt = finder.castView(view, R.id.end_time_txt, "field 'endTimeTxt'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = finder.findRequiredView(source, R.id.search_destination_img, "field 'searchDestinationImg'");
    target.searchDestinationImg = finder.castView(view, R.id.search_destination_img, "field 'searchDestinationImg'");
    view = finder.findRequiredView(source, R.id.search_destination_linear, "field 'searchDestinationLinear'");
    target.searchDestinationLinear = finder.castView(view, R.id.search_destination_linear, "field 'searchDestinationLinear'");
    view = finder.findRequiredView(source, R.id.search_time_img, "field 'searchTimeImg'");
    target.searchTimeImg = finder.castView(view, R.id.search_time_img, "field 'searchTimeImg'");
    view = finder.findRequiredView(source, R.id.search_time_linear, "field 'searchTimeLinear'");
    target.searchTimeLinear = finder.castView(view, R.id.search_time_linear, "field 'searchTimeLinear'");
    view = finder.findRequiredView(source, R.id.begin_time_str, "field 'beginTimeStr'");
    target.beginTimeStr = finder.castView(view, R.id.begin_time_str, "field 'beginTimeStr'");
    view = finder.findRequiredView(source, R.id.end_time_str, "field 'endTimeStr'");
    target.endTimeStr = finder.castView(view, R.id.end_time_str, "field 'endTimeStr'");
  }

  /**
   * Clears every field that bind set, dropping the activity's references to its views; any of them
   * read after this is null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.destinationTxt = null;
    target.beginTimeTxt = null;
    target.endTimeTxt = null;
    target.searchBtn = null;
    target.searchDestinationImg = null;
    target.searchDestinationLinear = null;
    target.searchTimeImg = null;
    target.searchTimeLinear = null;
    target.beginTimeStr = null;
    target.endTimeStr = null;
  }
}
