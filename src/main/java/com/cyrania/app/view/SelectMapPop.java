package com.cyrania.app.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyrania.app.R;
import com.cyrania.app.util.MapUtils;

/**
 * Bottom sheet for choosing the map app that shows an address: Baidu Map (baidu_map_linear) and
 * Amap (mini_map_linear), each only when installed, and cancel (cancel_map_linear). Every row
 * goes to the caller's listener, which also dismisses the sheet. The activity is dimmed while it
 * shows.
 */
public class SelectMapPop extends PopupWindow {

    private final Activity mContext;

    public SelectMapPop(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mContext = context;
        final View mMenuView = LayoutInflater.from(context).inflate(R.layout.select_map_pop, null);
        View baidu = mMenuView.findViewById(R.id.baidu_map_linear);
        View mini = mMenuView.findViewById(R.id.mini_map_linear);
        baidu.setVisibility(MapUtils.isAppInstalled(context, "com.baidu.BaiduMap") ? View.VISIBLE : View.GONE);
        mini.setVisibility(MapUtils.isAppInstalled(context, "com.autonavi.minimap") ? View.VISIBLE : View.GONE);
        baidu.setOnClickListener(itemsOnClick);
        mini.setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancel_map_linear).setOnClickListener(itemsOnClick);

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
