/*
 * ButterKnife view binder for ConversationActivity. bind looks up each of the nine views by
 * resource id in the given source and casts it to the field's type. It stores each view on the
 * activity, and the description string names the field in the error ButterKnife raises when a
 * required view is absent. unbind sets the same nine fields back to null. The ids and field names
 * here mirror the @Bind annotations in ConversationActivity, so the two must change together.
 */
package com.cyrania.app.easemob.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ConversationActivity$$ViewBinder<T extends com.cyrania.app.easemob.view.activity.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.conversation_send_edit, "field 'conversationSendEdit'");
    target.conversationSendEdit = finder.castView(view, R.id.conversation_send_edit, "field 'conversationSendEdit'");
    view = finder.findRequiredView(source, R.id.conversation_send_btn, "field 'conversationSendBtn'");
    target.conversationSendBtn = finder.castView(view, R.id.conversation_send_btn, "field 'conversationSendBtn'");
    view = finder.findRequiredView(source, R.id.conversation_linear, "field 'conversationLinear'");
    target.conversationLinear = finder.castView(view, R.id.conversation_linear, "field 'conversationLinear'");
    view = finder.findRequiredView(source, R.id.conversation_lock_linear, "field 'conversationLockLinear'");
    target.conversationLockLinear = finder.castView(view, R.id.conversation_lock_linear, "field 'conversationLockLinear'");
    view = finder.findRequiredView(source, R.id.conversation_relative, "field 'conversationRelative'");
    target.conversationRelative = finder.castView(view, R.id.conversation_relative, "field 'conversationRelative'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.show_tag_linear, "field 'showTagLinear'");
    target.showTagLinear = finder.castView(view, R.id.show_tag_linear, "field 'showTagLinear'");
  }

  /**
   * Drops every view reference so the activity no longer holds the bound views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.conversationSendEdit = null;
    target.conversationSendBtn = null;
    target.conversationLinear = null;
    target.conversationLockLinear = null;
    target.conversationRelative = null;
    target.recycler = null;
    target.swipe = null;
    target.showTagLinear = null;
  }
}
