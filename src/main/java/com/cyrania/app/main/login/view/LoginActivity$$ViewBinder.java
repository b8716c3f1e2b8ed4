/*
 * Connects the login screen's layout views to the activity's fields by resource id, and clears
 * them again. bind looks up each id in the source, casts the view to the field's declared type and
 * stores it on the target. unbind nulls those same eighteen fields so the activity no longer holds
 * the views after teardown. bind must run after the layout has been set, because every lookup is
 * required and none may be absent.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

/**
 * The binder is typed on T extends LoginActivity, so it serves LoginActivity and any subclass. It
 * assigns the fields directly, so they must stay non-private in LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each step first finds the view and then
        // casts it. The quoted text names the field in the error message if either step fails.
        View view;
        // findRequiredView throws when the id is missing instead of returning null. A layout that
        // lacks any of these ids therefore fails here at bind time, not later when the field is
        // first used.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.input_phone_number, "field 'inputPhoneNumber'");
        target.inputPhoneNumber = finder.castView(view, R.id.input_phone_number, "field 'inputPhoneNumber'");
        view = finder.findRequiredView(source, R.id.input_password_edit, "field 'inputPasswordEdit'");
        target.inputPasswordEdit = finder.castView(view, R.id.input_password_edit, "field 'inputPasswordEdit'");
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
        target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
        view = finder.findRequiredView(source, R.id.register_user, "field 'registerUser'");
        target.registerUser = finder.castView(view, R.id.register_user, "field 'registerUser'");
        view = finder.findRequiredView(source, R.id.wxlogin_value, "field 'wxloginValue'");
        target.wxloginValue = finder.castView(view, R.id.wxlogin_value, "field 'wxloginValue'");
        view = finder.findRequiredView(source, R.id.is_show_or_hide, "field 'isShowOrHide'");
        target.isShowOrHide = finder.castView(view, R.id.is_show_or_hide, "field 'isShowOrHide'");
        view = finder.findRequiredView(source, R.id.wx_login_btn, "field 'wxLoginBtn'");
        target.wxLoginBtn = finder.castView(view, R.id.wx_login_btn, "field 'wxLoginBtn'");
        view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
        target.inputCheckCode = finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
        view = finder.findRequiredView(source, R.id.get_check_code, "field 'getCheckCode'");
        target.getCheckCode = finder.castView(view, R.id.get_check_code, "field 'getCheckCode'");
        view = finder.findRequiredView(source, R.id.login_content, "field 'loginContent'");
        target.loginContent = finder.castView(view, R.id.login_content, "field 'loginContent'");
        view = finder.findRequiredView(source, R.id.input_nickname_edit, "field 'inputNicknameEdit'");
        target.inputNicknameEdit = finder.castView(view, R.id.input_nickname_edit, "field 'inputNicknameEdit'");
        view = finder.findRequiredView(source, R.id.sub_login_btn, "field 'subLoginBtn'");
        target.subLoginBtn = finder.castView(view, R.id.sub_login_btn, "field 'subLoginBtn'");
        view = finder.findRequiredView(source, R.id.customer_service, "field 'customerService'");
        target.customerService = finder.castView(view, R.id.customer_service, "field 'customerService'");
        view = finder.findRequiredView(source, R.id.nickname_update, "field 'nicknameUpdate'");
        target.nicknameUpdate = finder.castView(view, R.id.nickname_update, "field 'nicknameUpdate'");
        // content is the full-screen container. The activity compares touches on it against the
        // bounds of loginContent.
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.area_code, "field 'areaCodeTxt'");
        target.areaCodeTxt = finder.castView(view, R.id.area_code, "field 'areaCodeTxt'");
    }

    /**
     * Clears exactly the fields that bind assigns, in the same order. A field added to bind needs
     * a matching line here, or the activity keeps a reference to the old view.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.inputPhoneNumber = null;
        target.inputPasswordEdit = null;
        target.loginBtn = null;
        target.forgetPassword = null;
        target.registerUser = null;
        target.wxloginValue = null;
        target.isShowOrHide = null;
        target.wxLoginBtn = null;
        target.inputCheckCode = null;
        target.getCheckCode = null;
        target.loginContent = null;
        target.inputNicknameEdit = null;
        target.subLoginBtn = null;
        target.customerService = null;
        target.nicknameUpdate = null;
        target.content = null;
        target.areaCodeTxt = null;
    }
}
