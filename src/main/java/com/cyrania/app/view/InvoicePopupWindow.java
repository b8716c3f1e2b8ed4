package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyrania.app.R;

/**
 * Full-screen confirmation over the invoice form: asks the user to check the invoice details.
 * Confirm closes it and calls {@link InvoiceListener#onConfirmClick()}; cancel or a tap beside the
 * card only closes it.
 */
public class InvoicePopupWindow extends PopupWindow {

    public InvoicePopupWindow(Context context, final InvoiceListener listener) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.invoice_popup_window, null, false);
        mMenuView.findViewById(R.id.invoice_popup_window_card).setClickable(true);
        mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.invoice_popup_window_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.invoice_popup_window_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirmClick();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimFade);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public interface InvoiceListener {
        void onConfirmClick();
    }
}
