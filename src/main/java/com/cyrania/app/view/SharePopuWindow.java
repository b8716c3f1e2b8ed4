/*
 * Shows a full-screen share popup with WeChat, WeChat Moments and cancel buttons. All three
 * buttons use the caller's single OnClickListener, so the caller handles sharing and dismissal by
 * branching on view id. The window's MATCH_PARENT height and semi-opaque black background do the
 * dimming themselves, so the host window's alpha is never changed.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 分享
 */
public class SharePopuWindow extends PopupWindow {

    private View mMenuView;
    TextView shareWxLinear;
    TextView shareWxQuanLinear;
    ImageView cancelLinear;
    /**
     * Used only to obtain the layout inflater during construction.
     */
    private final Activity mContext;

    /**
     * 构造函数 （此处点击弹出后的视图）
     */
    public SharePopuWindow(Activity context, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it becomes the popup's content view.
        mMenuView = inflater.inflate(R.layout.share_popu_window, null);
        shareWxLinear = mMenuView.findViewById(R.id.share_wx_linear);
        shareWxQuanLinear = mMenuView.findViewById(R.id.share_wx_quan_linear);
        cancelLinear = mMenuView.findViewById(R.id.cancel_linear);

        // This class has no click handling of its own; cancel does nothing unless the caller's
        // listener dismisses the window.
        shareWxLinear.setOnClickListener(listener);
        shareWxQuanLinear.setOnClickListener(listener);
        cancelLinear.setOnClickListener(listener);
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }
}
