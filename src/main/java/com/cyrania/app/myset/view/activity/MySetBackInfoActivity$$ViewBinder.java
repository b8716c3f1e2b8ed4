/*
 * Binds MySetBackInfoActivity's feedback text box and submit button by id, failing if either id is
 * absent from source or has the wrong type. unbind nulls both fields so the views are no longer
 * held.
 */
package com.cyrania.app.myset.view.activity;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MySetBackInfoActivity$$ViewBinder
        <T extends MySetBackInfoActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.backInfoEdit = finder.castView(finder.findRequiredView(source, R.id.back_info_edit, "field 'backInfoEdit'"), R.id.back_info_edit, "field 'backInfoEdit'");
        target.backInfoCommit = finder.castView(finder.findRequiredView(source, R.id.back_info_commit, "field 'backInfoCommit'"), R.id.back_info_commit, "field 'backInfoCommit'");
    }

    @Override
    public void unbind(T target) {
        target.backInfoEdit = null;
        target.backInfoCommit = null;
    }
}
