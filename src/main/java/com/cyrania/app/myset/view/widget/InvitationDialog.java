/*
 * Shows a title-less, non-cancelable dialog with a mobile number, a phone number and a WeChat id
 * taken from its arguments. Confirming passes those three values to a listener as a map.
 * Cancelling only closes the dialog.
 */
package com.cyrania.app.myset.view.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrania.app.R;

import java.util.HashMap;
import java.util.Map;

public class InvitationDialog extends DialogFragment {
    /** 手机号 */
    @Bind(R.id.mobile_number_txt) TextView mobileNumberTxt;
    /** 电话 */
    @Bind(R.id.phone_number_txt) TextView phoneNumberTxt;
    /** 微信号 */
    @Bind(R.id.wx_txt) TextView wxTxt;
    /** 取消 */
    @Bind(R.id.cancel_btn) Button cancelBtn;
    /** 确认 */
    @Bind(R.id.confirm_btn) Button confirmBtn;
    View view;
    private OnClickOptionListener onClickOptionListener;
    public void setOnClickOptionListener (OnClickOptionListener onClickOptionListener) {
        this.onClickOptionListener = onClickOptionListener;
    }
    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is returned, because a window feature cannot be
        // requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.invitation_dialog, null, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects arguments holding "mobile", "phone" and "wx" to have been set before the dialog
        // is shown; a missing key shows empty text and puts null into the map.
        Bundle mBundle = getArguments();
        String mobileStr = mBundle.getString("mobile");
        String phoneStr = mBundle.getString("phone");
        String wxStr = mBundle.getString("wx");
        mobileNumberTxt.setText(mobileStr);
        phoneNumberTxt.setText(phoneStr);
        wxTxt.setText(wxStr);
        // With back press and outside touch disabled, the cancel button or a dismiss from the
        // listener is the only way to close the dialog.
        setCancelable(false);
        // Built once here and captured by the confirm handler, so the listener receives the values
        // read from the arguments, not any later text in the views.
        final Map<String, String> params = new HashMap<>();
        params.put("mobile",mobileStr);
        params.put("phone",phoneStr);
        params.put("wx",wxStr);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Confirm does not dismiss the dialog; the listener must do that. A listener must
                // be set before the button is tapped.
                onClickOptionListener.confirm(params);
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Drops the listener so that the dialog no longer refers to its caller after destruction.
        onClickOptionListener = null;
        view = null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public interface OnClickOptionListener {
        void confirm(Map<String, String> intivationMap);
    }
}
