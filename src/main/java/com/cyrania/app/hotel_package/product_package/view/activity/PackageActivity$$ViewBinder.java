/*
 * Looks up each view that PackageActivity needs by its id in activity_package and stores it in the
 * matching field, then clears those fields again. bind resolves every id through the ButterKnife
 * Finder and casts the view to the field's declared type. unbind sets the same fields to null, so
 * the activity stops holding its views. bind has to run before any activity code touches a bound
 * field.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.MyListView;
import com.youth.banner.Banner;

public class PackageActivity$$ViewBinder<T extends PackageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: if an id is missing from source, findRequiredView fails with
     * an error naming the field in its description string. Lookups run in a fixed order, and the
     * first failure stops binding of the rest.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, and each cast result goes straight into its field.
        View view;
        // The third argument only labels the field in error messages; the id is what actually
        // selects the view.
        view = finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'");
        // castView returns the type the field expects, so a layout view of the wrong class fails
        // here rather than later in the activity.
        target.contentScroll = finder.castView(view, R.id.content_scroll, "field 'contentScroll'");
        view = finder.findRequiredView(source, R.id.book_btn, "field 'bookBtn'");
        target.bookBtn = finder.castView(view, R.id.book_btn, "field 'bookBtn'");
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
        view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
        target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
        target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.video_img, "field 'videoImg'");
        target.videoImg = finder.castView(view, R.id.video_img, "field 'videoImg'");
        view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlay'");
        target.videoPlay = finder.castView(view, R.id.video_play, "field 'videoPlay'");
        view = finder.findRequiredView(source, R.id.home_item_pager, "field 'homeItemPager'");
        target.homeItemPager = finder.castView(view, R.id.home_item_pager, "field 'homeItemPager'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.head_content, "field 'headContent'");
        target.headContent = finder.castView(view, R.id.head_content, "field 'headContent'");
        view = finder.findRequiredView(source, R.id.package_name, "field 'packageName'");
        target.packageName = finder.castView(view, R.id.package_name, "field 'packageName'");
        view = finder.findRequiredView(source, R.id.package_price, "field 'packagePrice'");
        target.packagePrice = finder.castView(view, R.id.package_price, "field 'packagePrice'");
        view = finder.findRequiredView(source, R.id.package_date, "field 'packageDate'");
        target.packageDate = finder.castView(view, R.id.package_date, "field 'packageDate'");
        view = finder.findRequiredView(source, R.id.package_trip_list, "field 'packageTripList'");
        target.packageTripList = finder.castView(view, R.id.package_trip_list, "field 'packageTripList'");
        view = finder.findRequiredView(source, R.id.package_notice_txt, "field 'packageNoticeTxt'");
        target.packageNoticeTxt = finder.castView(view, R.id.package_notice_txt, "field 'packageNoticeTxt'");
        view = finder.findRequiredView(source, R.id.package_customer, "field 'packageCustomerBtn'");
        target.packageCustomerBtn = finder.castView(view, R.id.package_customer, "field 'packageCustomerBtn'");
        view = finder.findRequiredView(source, R.id.package_web, "field 'packageWeb'");
        target.packageWeb = finder.castView(view, R.id.package_web, "field 'packageWeb'");
        view = finder.findRequiredView(source, R.id.package_fee_txt, "field 'packageFeeTxt'");
        target.packageFeeTxt = finder.castView(view, R.id.package_fee_txt, "field 'packageFeeTxt'");
        view = finder.findRequiredView(source, R.id.teacher_list, "field 'teacherList'");
        target.teacherList = finder.castView(view, R.id.teacher_list, "field 'teacherList'");
        // teacherLine is declared as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.teacher_line, "field 'teacherLine'");
        target.teacherLine = view;
    }

    /**
     * Nulls every field that bind set, so that views are not reachable from the target after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        // The order does not matter here; each field is cleared independently.
        target.contentScroll = null;
        target.bookBtn = null;
        target.backImg = null;
        target.toolbarText = null;
        target.ivCollection = null;
        target.ivShare = null;
        target.toolbar = null;
        target.content = null;
        target.videoImg = null;
        target.videoPlay = null;
        target.homeItemPager = null;
        target.progressBar = null;
        target.headContent = null;
        target.packageName = null;
        target.packagePrice = null;
        target.packageDate = null;
        target.packageTripList = null;
        target.packageNoticeTxt = null;
        target.packageCustomerBtn = null;
        target.packageWeb = null;
        target.packageFeeTxt = null;
        target.teacherList = null;
        target.teacherLine = null;
    }
}
