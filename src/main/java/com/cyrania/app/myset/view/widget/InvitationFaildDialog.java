/*
 * Shows a title-less, non-cancelable dialog with a message field and two buttons. Cancel closes
 * it, and reconfirm passes control to a listener set by the caller.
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

public class InvitationFaildDialog extends DialogFragment {
    @Bind(R.id.connect_str) TextView connectStr;
    /** 取消 */
    @Bind(R.id.cancel_btn) Button cancelBtn;
    /** 重新确认 */
    @Bind(R.id.reconfirm_btn) Button reconfirmBtn;
    View view;
    private OnClickOptionListener onClickOptionListener;
    public void setOnClickOptionListener (OnClickOptionListener onClickOptionListener) {
        this.onClickOptionListener = onClickOptionListener;
    }
    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.invitation_faild_dialog, null, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside touches no longer close the dialog; only the cancel button or the
        // listener can.
        setCancelable(false);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        reconfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The dialog stays open after this call. setOnClickOptionListener must have been
                // called before the tap.
                onClickOptionListener.reconfirm();
            }
        });
    }

    /**
     * Clears the bound views when the view is destroyed, so they must not be used after this
     * point.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    public interface OnClickOptionListener {
        void reconfirm();
    }
}
