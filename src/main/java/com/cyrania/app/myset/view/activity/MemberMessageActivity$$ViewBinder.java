/*
 * Binds the nine view fields of the member-info screen to views in its layout and releases them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the layout has no such id, and castView converts the view to the field's
 * declared type. unbind sets the same nine fields back to null. bind has to run after the layout
 * is set and before anything reads these fields, because the activity's init and setListener use
 * them directly.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MemberMessageActivity$$ViewBinder<T extends MemberMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The id is passed twice so that both a missing view and a failed cast can name it. The
        // description text is used only in the failure message.
        target.cardPayPwdTxt = finder.castView((View) finder.findRequiredView(source, R.id.card_pay_pwd_txt, "field 'cardPayPwdTxt'"),
                R.id.card_pay_pwd_txt, "field 'cardPayPwdTxt'");
        target.cardNameEdit = finder.castView((View) finder.findRequiredView(source, R.id.card_name_edit, "field 'cardNameEdit'"),
                R.id.card_name_edit, "field 'cardNameEdit'");
        target.cardIdentityEdit = finder.castView((View) finder.findRequiredView(source, R.id.card_identity_edit, "field 'cardIdentityEdit'"),
                R.id.card_identity_edit, "field 'cardIdentityEdit'");
        target.cardMobileEdit = finder.castView((View) finder.findRequiredView(source, R.id.card_mobile_edit, "field 'cardMobileEdit'"),
                R.id.card_mobile_edit, "field 'cardMobileEdit'");
        target.cardPayPwdEdit = finder.castView((View) finder.findRequiredView(source, R.id.card_pay_pwd_edit, "field 'cardPayPwdEdit'"),
                R.id.card_pay_pwd_edit, "field 'cardPayPwdEdit'");
        target.isShowOrHide = finder.castView((View) finder.findRequiredView(source, R.id.is_show_or_hide, "field 'isShowOrHide'"),
                R.id.is_show_or_hide, "field 'isShowOrHide'");
        target.payPwdText = finder.castView((View) finder.findRequiredView(source, R.id.pay_pwd, "field 'payPwdText'"),
                R.id.pay_pwd, "field 'payPwdText'");
        target.payPwdLinear = finder.castView((View) finder.findRequiredView(source, R.id.pay_pwd_linear, "field 'payPwdLinear'"),
                R.id.pay_pwd_linear, "field 'payPwdLinear'");
        target.saveBtn = finder.castView((View) finder.findRequiredView(source, R.id.save_message, "field 'saveBtn'"),
                R.id.save_message, "field 'saveBtn'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to the layout's views, so any code
        // that runs after unbind sees null in these fields.
        target.cardPayPwdTxt = null;
        target.cardNameEdit = null;
        target.cardIdentityEdit = null;
        target.cardMobileEdit = null;
        target.cardPayPwdEdit = null;
        target.isShowOrHide = null;
        target.payPwdText = null;
        target.payPwdLinear = null;
        target.saveBtn = null;
    }
}
