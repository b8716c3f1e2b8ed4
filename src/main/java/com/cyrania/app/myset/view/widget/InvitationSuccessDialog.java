package com.cyrania.app.myset.view.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyrania.app.R;

/**
 * Tells that the invitation was submitted. Its only button closes it and hands over to the
 * listener (the screen then finishes).
 */
public class InvitationSuccessDialog extends DialogFragment {
    private OnClickOptionListener onClickOptionListener;

    public void setOnClickOptionListener(OnClickOptionListener onClickOptionListener) {
        this.onClickOptionListener = onClickOptionListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title must be removed before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.invitation_success_dialog, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the button closes it.
        setCancelable(false);
        view.findViewById(R.id.invitation_success_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickOptionListener != null) {
                    onClickOptionListener.onFinish();
                }
            }
        });
    }

    public interface OnClickOptionListener {
        /** The user confirmed the success message. */
        void onFinish();
    }
}
