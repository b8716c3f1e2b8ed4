/*
 * Binds four views of the HomeFragment layout to the fragment's package-visible fields. For each
 * field, bind looks the view up by id in the source, casts it to the field's declared type and
 * assigns it to the target. unbind clears the same four fields.
 */
package com.cyrania.app.home.home_v1.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.home.home_card.view.widget.DragFloatActionButton;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, and the quoted field text
        // names the field in that error. castView then throws if the view is not of the declared
        // type.
        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (PullToRefreshView) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = (View) finder.findRequiredView(source, R.id.btn_universal_card, "field 'btnUniversalCard'");
        target.btnUniversalCard = (DragFloatActionButton) finder.castView(view, R.id.btn_universal_card, "field 'btnUniversalCard'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's hold on the old view hierarchy. HomeFragment
        // checks btnUniversalCard for null in onResume and onStop because of this.
        target.content = null;
        target.recycler = null;
        target.swipeRefresh = null;
        target.btnUniversalCard = null;
    }
}
