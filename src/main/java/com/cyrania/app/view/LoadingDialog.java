package com.cyrania.app.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * Spinner with a line of text, shown while a request runs. The back key and taps outside do not
 * close it; the caller dismisses it when the request ends.
 */
public class LoadingDialog extends DialogFragment {

    private String title;
    private TextView titleTxt;

    /**
     * May be called right after show(), before the view exists; the text is then applied when the
     * view is created.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            applyTitle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(false);
        View view = inflater.inflate(R.layout.loading_dialog, container, false);
        titleTxt = (TextView) view.findViewById(R.id.loading_dialog_title);
        applyTitle();
        return view;
    }

    @Override
    public void onDestroyView() {
        titleTxt = null;
        super.onDestroyView();
    }

    private void applyTitle() {
        titleTxt.setText(title);
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
