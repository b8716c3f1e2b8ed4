/*
 * Binds MySetCheckVersion's six about-screen views to its fields by id and clears them in unbind.
 * Each lookup is required, so the layout must hold all six ids, and each view must be castable to
 * its field's type. Otherwise bind fails before the activity touches any of them. unbind nulls the
 * same six fields so the views are not held afterwards.
 */
package com.cyrania.app.myset.view.activity;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MySetCheckVersion$$ViewBinder
        <T extends MySetCheckVersion>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.logo = finder.castView(finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
        target.versionTxt = finder.castView(finder.findRequiredView(source, R.id.version_txt, "field 'versionTxt'"), R.id.version_txt, "field 'versionTxt'");
        target.versionCode = finder.castView(finder.findRequiredView(source, R.id.version_code, "field 'versionCode'"), R.id.version_code, "field 'versionCode'");
        target.checkUpdate = finder.castView(finder.findRequiredView(source, R.id.check_update, "field 'checkUpdate'"), R.id.check_update, "field 'checkUpdate'");
        target.contributor = finder.castView(finder.findRequiredView(source, R.id.contributor, "field 'contributor'"), R.id.contributor, "field 'contributor'");
        target.welcomePage = finder.castView(finder.findRequiredView(source, R.id.welcome_page, "field 'welcomePage'"), R.id.welcome_page, "field 'welcomePage'");
    }

    @Override
    public void unbind(T target) {
        target.logo = null;
        target.versionTxt = null;
        target.versionCode = null;
        target.checkUpdate = null;
        target.contributor = null;
        target.welcomePage = null;
    }
}
