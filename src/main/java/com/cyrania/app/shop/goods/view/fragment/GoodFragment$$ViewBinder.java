/*
 * Connects the GoodFragment fields to views in its inflated layout and clears them again. bind
 * looks up each view by its resource id and casts it to the field's declared type. unbind sets the
 * same seven fields back to null, so the fragment keeps no reference to a discarded view tree.
 */
package com.cyrania.app.shop.goods.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.BadgeView;

/**
 * Finds views for {@link GoodFragment}.
 */
public class GoodFragment$$ViewBinder<T extends GoodFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup. The quoted text names the field in the error
        // ButterKnife raises when a required id is absent or the view has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = (TextView) finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        view = finder.findRequiredView(source, R.id.store_car_img, "field 'storeCarImg'");
        target.storeCarImg = (ImageView) finder.castView(view, R.id.store_car_img, "field 'storeCarImg'");
        view = finder.findRequiredView(source, R.id.right_tip_btn, "field 'rightTipBtn'");
        target.rightTipBtn = (BadgeView) finder.castView(view, R.id.right_tip_btn, "field 'rightTipBtn'");
        view = finder.findRequiredView(source, R.id.store_car_frame, "field 'storeCarFrame'");
        target.storeCarFrame = (FrameLayout) finder.castView(view, R.id.store_car_frame, "field 'storeCarFrame'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
        target.vpContent = (ViewPager) finder.castView(view, R.id.vp_content, "field 'vpContent'");
    }

    @Override
    public void unbind(T target) {
        // Until the next bind, any use of these fields sees null.
        target.appBar = null;
        target.tvToolbarName = null;
        target.storeCarImg = null;
        target.rightTipBtn = null;
        target.storeCarFrame = null;
        target.tabLayout = null;
        target.vpContent = null;
    }
}
