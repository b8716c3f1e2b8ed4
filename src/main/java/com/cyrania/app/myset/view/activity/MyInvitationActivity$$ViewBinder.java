/*
 * Binds the three input fields and the submit button of the recommendation screen into a
 * MyInvitationActivity, and sets them to null on unbind. If any of the four ids is missing from
 * the layout, or its view has a different type, binding fails.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * 我要推荐 Activity ViewBinder
 */
public class MyInvitationActivity$$ViewBinder<T extends MyInvitationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports the named field when the id is absent, and castView checks that
        // the found view really is an EditText before the cast.
        target.mobileNumberEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobile_number_edit, "field 'mobileNumberEdit'"), R.id.mobile_number_edit, "field 'mobileNumberEdit'");
        target.phoneNumberEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'"), R.id.phone_number_edit, "field 'phoneNumberEdit'");
        target.wxLoginnameEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.wx_loginname_edit, "field 'wxLoginnameEdit'"), R.id.wx_loginname_edit, "field 'wxLoginnameEdit'");
        target.commitInvitationBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.commit_invitation_btn, "field 'commitInvitationBtn'"), R.id.commit_invitation_btn, "field 'commitInvitationBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mobileNumberEdit = null;
        target.phoneNumberEdit = null;
        target.wxLoginnameEdit = null;
        target.commitInvitationBtn = null;
    }
}
