/*
 * Wires ProductFragment's annotated fields to its inflated layout. bind looks up each id in the
 * source view, casts it to the field's type and stores it on the fragment. The four recruit-status
 * views also get click listeners that forward to onViewClicked. unbind clears every field so the
 * fragment holds no views once its view is gone. ProductFragment triggers that by calling
 * ButterKnife.unbind in onDestroyView. Every field has to be bound before init or setListener
 * touch it, since those methods use the fields without null checks.
 */
package com.cyrania.app.hotel_package.product_package.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field in that error, so a renamed id fails here rather than later with a null
        // field.
        view = finder.findRequiredView(source, R.id.product_recycler, "field 'productRecycler'");
        target.productRecycler = finder.castView(view, R.id.product_recycler, "field 'productRecycler'");
        view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
        target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
        view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
        target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
        view = finder.findRequiredView(source, R.id.recruit_status_0, "field 'recruitStatus0' and method 'onViewClicked'");
        target.recruitStatus0 = finder.castView(view, R.id.recruit_status_0, "field 'recruitStatus0'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a status button starts one refetch instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recruit_status_1, "field 'recruitStatus1' and method 'onViewClicked'");
        target.recruitStatus1 = finder.castView(view, R.id.recruit_status_1, "field 'recruitStatus1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recruit_status_2, "field 'recruitStatus2' and method 'onViewClicked'");
        target.recruitStatus2 = finder.castView(view, R.id.recruit_status_2, "field 'recruitStatus2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recruit_status_3, "field 'recruitStatus3' and method 'onViewClicked'");
        target.recruitStatus3 = finder.castView(view, R.id.recruit_status_3, "field 'recruitStatus3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_package, "field 'selectPackage'");
        target.selectPackage = finder.castView(view, R.id.select_package, "field 'selectPackage'");
        view = finder.findRequiredView(source, R.id.product_swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.product_swipe_refresh, "field 'swipeRefreshLayout'");
    }

    /**
     * Only nulls the fields. The click listeners stay on the views, which are released together
     * with the fragment's view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.productRecycler = null;
        target.noDataImg = null;
        target.noDataRelative = null;
        target.recruitStatus0 = null;
        target.recruitStatus1 = null;
        target.recruitStatus2 = null;
        target.recruitStatus3 = null;
        target.selectPackage = null;
        target.swipeRefreshLayout = null;
    }
}
