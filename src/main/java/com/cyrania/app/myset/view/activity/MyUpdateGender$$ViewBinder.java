/*
 * Fills the seven view fields of the gender screen from its layout when the screen binds, and
 * clears them again on unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MyUpdateGender$$ViewBinder<T extends MyUpdateGender> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.gender_man, "field 'genderMan'");
        target.genderMan = finder.castView(view, R.id.gender_man, "field 'genderMan'");
        view = finder.findRequiredView(source, R.id.update_man_linear, "field 'updateManLinear'");
        target.updateManLinear = finder.castView(view, R.id.update_man_linear, "field 'updateManLinear'");
        view = finder.findRequiredView(source, R.id.gender_woman, "field 'genderWoman'");
        target.genderWoman = finder.castView(view, R.id.gender_woman, "field 'genderWoman'");
        view = finder.findRequiredView(source, R.id.update_woman_linear, "field 'updateWomanLinear'");
        target.updateWomanLinear = finder.castView(view, R.id.update_woman_linear, "field 'updateWomanLinear'");
        view = finder.findRequiredView(source, R.id.gender_secrecy, "field 'genderSecrecy'");
        target.genderSecrecy = finder.castView(view, R.id.gender_secrecy, "field 'genderSecrecy'");
        view = finder.findRequiredView(source, R.id.update_secrecy_linear, "field 'updateSecrecyLinear'");
        target.updateSecrecyLinear = finder.castView(view, R.id.update_secrecy_linear, "field 'updateSecrecyLinear'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.genderMan = null;
        target.updateManLinear = null;
        target.genderWoman = null;
        target.updateWomanLinear = null;
        target.genderSecrecy = null;
        target.updateSecrecyLinear = null;
    }
}
