/*
 * Binds ScoreTaskActivity's single TextView field to the score_task_subsidiary view with
 * ButterKnife, failing with an error naming the field if the view is missing, and unbind clears
 * the field to null.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ScoreTaskActivity$$ViewBinder<T extends ScoreTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score_task_subsidiary, "field 'layout_score_task_subsidiary'");
    target.layout_score_task_subsidiary = finder.castView(view, R.id.score_task_subsidiary, "field 'layout_score_task_subsidiary'");
  }

  @Override
  public void unbind(T target) {
    target.layout_score_task_subsidiary = null;
  }
}
