/*
 * Binds MyScoreActivity's five score-screen views to its fields by id and clears them again. bind
 * looks up each id in source as a required view and casts it to the type of the field it fills. If
 * the layout lacks any id, binding fails before the activity uses its views. unbind nulls the same
 * five fields so the activity no longer holds the views.
 */
package com.cyrania.app.myset.view.activity;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MyScoreActivity$$ViewBinder
        <T extends MyScoreActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field name passed with each lookup is the text used in the failure message when that
        // id is absent or has the wrong type.
        target.score_available = finder.castView(finder.findRequiredView(source, R.id.score_available, "field 'score_available'"), R.id.score_available, "field 'score_available'");
        target.layout_score_mall = finder.castView(finder.findRequiredView(source, R.id.score_mall, "field 'layout_score_mall'"), R.id.score_mall, "field 'layout_score_mall'");
        target.layout_score_sbsidiary = finder.castView(finder.findRequiredView(source, R.id.score_subsidiary, "field 'layout_score_sbsidiary'"), R.id.score_subsidiary, "field 'layout_score_sbsidiary'");
        target.layout_score_task = finder.castView(finder.findRequiredView(source, R.id.score_task, "field 'layout_score_task'"), R.id.score_task, "field 'layout_score_task'");
        target.score_question = finder.castView(finder.findRequiredView(source, R.id.score_question, "field 'score_question'"), R.id.score_question, "field 'score_question'");
    }

    @Override
    public void unbind(T target) {
        target.score_available = null;
        target.layout_score_mall = null;
        target.layout_score_sbsidiary = null;
        target.layout_score_task = null;
        target.score_question = null;
    }
}
