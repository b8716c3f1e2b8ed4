/*
 * Builds a full-screen popup from customer_popup_window over a half-transparent dark backdrop and
 * wires its four rows in the constructor. The WeChat and phone taps are forwarded to one optional
 * listener, while cancel and the outside area only close the window. setListener may be called
 * before or after the window is shown, because each click reads the field at the moment it
 * happens.
 */
package com.cyrania.app.hotel_package.product_package.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyrania.app.R;

/**
 * 联系客服弹窗: lets the user reach customer service by WeChat or by phone. The window closes
 * before the listener is told, so the screen can open its own dialog next.
 */
public class CustomerPopupWindow extends PopupWindow {

    /**
     * Null until setListener is called. A tap with no listener still closes the window but reports
     * nothing.
     */
    private onCustomerClickListener listener;

    public CustomerPopupWindow(Context context) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.customer_popup_window, null);
        mMenuView.findViewById(R.id.customer_wx_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onWxLinearClick();
                }
            }
        });
        mMenuView.findViewById(R.id.customer_phone_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPhoneClick();
                }
            }
        });
        // One listener is shared by the cancel row and the outside area, since both only close the
        // window.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mMenuView.findViewById(R.id.customer_cancel).setOnClickListener(close);
        mMenuView.findViewById(R.id.customer_outside).setOnClickListener(close);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // Setting a background drawable lets PopupWindow handle the back key and outside touches.
        // 0xb0000000 is black at alpha 0xb0 (176 of 255), about 69% opaque.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void setListener(onCustomerClickListener listener) {
        this.listener = listener;
    }

    public interface onCustomerClickListener {
        /** The WeChat row was tapped. */
        void onWxLinearClick();

        /** The phone row was tapped. */
        void onPhoneClick();
    }
}
