/*
 * Fills CommentActivity's seven view fields from a layout source and clears them again. bind looks
 * up each view by its resource id with findRequiredView, which fails with an error naming the
 * field when the id is absent. It then casts the view to the field's declared type through
 * castView, and the quoted field text only feeds those error messages. unbind sets the same fields
 * to null, so the activity stops referring to its views.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A widget whose layout type differs from the field's type, such as a TextView under
   * R.id.comment_btn, fails here at castView rather than later inside the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = (Button) finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    view = finder.findRequiredView(source, R.id.comment_bottom_relative, "field 'commentBottomRelative'");
    target.commentBottomRelative = (RelativeLayout) finder.castView(view, R.id.comment_bottom_relative, "field 'commentBottomRelative'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (LoadRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (PullToRefreshView) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = (ImageView) finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = (RelativeLayout) finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.comment_main_layout, "field 'commentMainLayout'");
    target.commentMainLayout = (LinearLayout) finder.castView(view, R.id.comment_main_layout, "field 'commentMainLayout'");
  }

  /**
   * This must clear exactly the fields that bind sets. A field added to bind but not here stays
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.commentBtn = null;
    target.commentBottomRelative = null;
    target.recycler = null;
    target.swipe = null;
    target.noDataImg = null;
    target.noDataRelative = null;
    target.commentMainLayout = null;
  }
}
