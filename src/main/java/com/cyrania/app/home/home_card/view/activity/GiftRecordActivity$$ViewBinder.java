/*
 * Binds the nine views of the gift record screen to the fields of a GiftRecordActivity, and clears
 * them again. For each field, bind asks the finder for the view with that resource id inside
 * source and casts it to the field's type. The quoted field description names the field in the
 * error raised when a view is missing or has the wrong type. unbind sets the same nine fields back
 * to null.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class GiftRecordActivity$$ViewBinder<T extends GiftRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the layout given to the activity must contain every id used below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = (ImageView) finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'noDataText'");
    target.noDataText = (TextView) finder.castView(view, R.id.no_data_text, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.no_data_btn, "field 'noDataBtn'");
    target.noDataBtn = (TextView) finder.castView(view, R.id.no_data_btn, "field 'noDataBtn'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = (RelativeLayout) finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    // The layout id home_swipe_refresh feeds the field swipeRefreshLayout, so renaming either side
    // must keep this pairing.
    view = finder.findRequiredView(source, R.id.home_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (PullToRefreshView) finder.castView(view, R.id.home_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.record_recycler, "field 'recordRecycler'");
    target.recordRecycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.record_recycler, "field 'recordRecycler'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Must null exactly the fields bind set; a field bound above but left out here keeps its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.noDataImg = null;
    target.noDataText = null;
    target.noDataBtn = null;
    target.noDataRelative = null;
    target.swipeRefreshLayout = null;
    target.recordRecycler = null;
    target.content = null;
  }
}
