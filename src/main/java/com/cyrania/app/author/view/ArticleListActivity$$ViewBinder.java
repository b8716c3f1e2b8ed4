/*
 * Attaches the four views of ArticleListActivity's layout to its fields and detaches them again.
 * bind looks up each id as a required view, so a missing id fails with the quoted field name, and
 * then casts the view to the field's type. unbind sets every field back to null.
 */
package com.cyrania.app.author.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class ArticleListActivity$$ViewBinder<T extends ArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'loadRecyclerView'");
    target.loadRecyclerView = finder.castView(view, R.id.recycler, "field 'loadRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null, so calling methods on them later throws
    // NullPointerException.
    target.noDataImg = null;
    target.noDataRelative = null;
    target.loadRecyclerView = null;
    target.swipe = null;
  }
}
