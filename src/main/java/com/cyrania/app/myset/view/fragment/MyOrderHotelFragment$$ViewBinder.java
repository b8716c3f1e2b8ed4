/*
 * Looks up the fragment's seven bound views by resource id in the given source and assigns them to
 * its fields: findRequiredView finds each view and castView converts it to the field's type.
 * unbind sets the same seven fields back to null, so the fragment keeps no views once its view
 * hierarchy is gone. The quoted field names are used only in the finder's error messages.
 */
package com.cyrania.app.myset.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class MyOrderHotelFragment$$ViewBinder<T extends MyOrderHotelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field orderRelative is bound to the id orderLinear; the quoted text names the field,
        // not the id.
        view = finder.findRequiredView(source, R.id.orderLinear, "field 'orderRelative'");
        target.orderRelative = finder.castView(view, R.id.orderLinear, "field 'orderRelative'");
        view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
        target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
        view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
        target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.no_data_text, "field 'noDataText'");
        target.noDataText = finder.castView(view, R.id.no_data_text, "field 'noDataText'");
        view = finder.findRequiredView(source, R.id.no_data_btn, "field 'noDataBtn'");
        target.noDataBtn = finder.castView(view, R.id.no_data_btn, "field 'noDataBtn'");
    }

    /**
     * ButterKnife.unbind(this) in the fragment's onDestroyView calls this, so views are released
     * with the view hierarchy rather than with the fragment.
     */
    @Override
    public void unbind(T target) {
        target.orderRelative = null;
        target.noDataRelative = null;
        target.noDataImg = null;
        target.recycler = null;
        target.swipe = null;
        target.noDataText = null;
        target.noDataBtn = null;
    }
}
