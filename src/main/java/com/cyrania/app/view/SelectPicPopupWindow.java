package com.cyrania.app.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyrania.app.R;

/**
 * Bottom sheet for getting a picture: take a photo (photo_linear), pick one from the album
 * (album_linear) or cancel (cancel_linear). Every row goes to the caller's listener. The activity
 * is dimmed while it shows.
 */
public class SelectPicPopupWindow extends PopupWindow {

    private final Activity mContext;

    public SelectPicPopupWindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mContext = context;
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.select_pic_popup_window, null);
        mMenuView.findViewById(R.id.photo_linear).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.album_linear).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancel_linear).setOnClickListener(itemsOnClick);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A background is needed for a tap outside or the back key to close the window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.5f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}
