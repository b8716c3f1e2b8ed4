/*
 * Binds the four views of HotelFragment by resource id and clears them again on unbind.
 */
package com.cyrania.app.hotel_package.hotel.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class HotelFragment$$ViewBinder<T extends HotelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and then cast to the field's type. A missing id
   * or a wrong view type fails during binding, with the field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_recycler, "field 'hotelRecycler'");
    target.hotelRecycler = finder.castView(view, R.id.hotel_recycler, "field 'hotelRecycler'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.home_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.home_swipe_refresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls every bound field, so the fragment no longer refers to those views once the layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.hotelRecycler = null;
    target.noDataImg = null;
    target.noDataRelative = null;
    target.swipeRefreshLayout = null;
  }
}
