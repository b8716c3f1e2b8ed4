/*
 * Fills the nickname screen's edit box, prompt text and toolbar fields from its layout on bind,
 * and clears them on unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MyUpdateNameActivity$$ViewBinder<T extends MyUpdateNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_nick_name, "field 'userNickName'");
        target.userNickName = finder.castView(view, R.id.user_nick_name, "field 'userNickName'");
        view = finder.findRequiredView(source, R.id.prompt_txt, "field 'promptTxt'");
        target.promptTxt = finder.castView(view, R.id.prompt_txt, "field 'promptTxt'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.userNickName = null;
        target.promptTxt = null;
        target.toolbar = null;
    }
}
