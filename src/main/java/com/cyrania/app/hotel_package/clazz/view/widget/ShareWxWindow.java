/*
 * Builds a full-screen popup from share_wx_window holding a share view and a cancel view. Both
 * report clicks to the one listener the caller passes in, which must tell them apart by view id.
 */
package com.cyrania.app.hotel_package.clazz.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 课堂详情-分享
 */

public class ShareWxWindow extends PopupWindow {
    ImageView cancelLinear;
    TextView shareWxLinear;
    private View mMenuView;

    @SuppressLint("InflateParams")
    public ShareWxWindow(Activity context, View.OnClickListener itemsOnClick) {

        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout root's own layout params, hence the lint
        // suppression; the popup's size comes from setWidth and setHeight below.
        mMenuView = inflater.inflate(R.layout.share_wx_window, null);
        shareWxLinear = (TextView) mMenuView.findViewById(R.id.share_wx_linear);
        cancelLinear = (ImageView) mMenuView.findViewById(R.id.cancel_linear);
        // 设置按钮监听

        shareWxLinear.setOnClickListener(itemsOnClick);
        cancelLinear.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // ARGB colour with alpha 0xb0 (176 of 255) over black, drawn behind the content as a
        // dimming backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

    }

}
