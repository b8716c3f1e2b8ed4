/*
 * Binds the message text and the cancel and reconfirm buttons to their views by id. Each lookup
 * fails if its view is absent. unbind clears all three fields.
 */
package com.cyrania.app.myset.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class InvitationFaildDialog$$ViewBinder<T extends InvitationFaildDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.connect_str, "field 'connectStr'");
    target.connectStr = finder.castView(view, R.id.connect_str, "field 'connectStr'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.reconfirm_btn, "field 'reconfirmBtn'");
    target.reconfirmBtn = finder.castView(view, R.id.reconfirm_btn, "field 'reconfirmBtn'");
  }

  @Override public void unbind(T target) {
    target.connectStr = null;
    target.cancelBtn = null;
    target.reconfirmBtn = null;
  }
}
