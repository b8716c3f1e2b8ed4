/*
 * Binds the fragment's RecyclerView field to the view with id room_user_list in the given source,
 * failing if that view is missing or of the wrong type, and sets the field back to null on unbind.
 */
package com.cyrania.app.myset.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class VIsaFragment$$ViewBinder<T extends VIsaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
    target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
  }

  @Override public void unbind(T target) {
    target.roomUserList = null;
  }
}
