/*
 * Binds the pay-result screen: four view fields plus click handling on four buttons. Each button
 * gets a DebouncingOnClickListener that forwards to target.onClick, where the view id picks the
 * action. findRequiredView fails with the quoted description if the layout lacks an id. unbind
 * clears only the four fields.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class MemberPayResultActivity$$ViewBinder<T extends MemberPayResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mPaySuccessLinear = finder.castView((View) finder.findRequiredView(source, R.id.pay_success_linear, "field 'mPaySuccessLinear'"),
                R.id.pay_success_linear, "field 'mPaySuccessLinear'");
        target.mPayFailedLinear = finder.castView((View) finder.findRequiredView(source, R.id.pay_failed_linear, "field 'mPayFailedLinear'"),
                R.id.pay_failed_linear, "field 'mPayFailedLinear'");
        target.titleTxt = finder.castView((View) finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"),
                R.id.title_txt, "field 'titleTxt'");
        target.backImg = finder.castView((View) finder.findRequiredView(source, R.id.back_img, "field 'backImg'"),
                R.id.back_img, "field 'backImg'");
        View view;
        view = finder.findRequiredView(source, R.id.look_member_card, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.more_information, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.call_phone, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.say_later, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The four click listeners are not removed here and keep a reference to target through
        // their views.
        target.mPaySuccessLinear = null;
        target.mPayFailedLinear = null;
        target.titleTxt = null;
        target.backImg = null;
    }
}
