/*
 * Connects SplashActivity's two annotated fields to its layout: bind finds each required view by
 * id in the source, casts it and assigns it to the target field, using the field name in any error
 * message. unbind sets both fields back to null, so the activity no longer holds the views.
 */
package com.cyrania.app.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class SplashActivity$$ViewBinder<T extends com.cyrania.app.main.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ad_img, "field 'adImg'");
        target.adImg = finder.castView(view, R.id.ad_img, "field 'adImg'");
        view = finder.findRequiredView(source, R.id.skip_btn, "field 'skipBtn'");
        target.skipBtn = finder.castView(view, R.id.skip_btn, "field 'skipBtn'");
    }

    @Override
    public void unbind(T target) {
        target.adImg = null;
        target.skipBtn = null;
    }
}
