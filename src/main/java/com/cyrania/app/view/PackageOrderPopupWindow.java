/*
 * Full-screen popup over a dimmed backdrop that shows one confirm button and passes a tap on it to
 * a caller-supplied PackageOrderListener. The click handler reads the listener field at tap time,
 * so setListener may be called before or after the popup is shown.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;

public class PackageOrderPopupWindow extends PopupWindow {

    private final View mMenuView;
    private final Context context;
    private PackageOrderListener listener;
    private final TextView confirmBtn;

    /**
     * Replaces any earlier listener. Passing null makes confirm taps do nothing.
     */
    public void setListener(PackageOrderListener listener) {
        this.listener = listener;
    }

    public PackageOrderPopupWindow(Context context) {
        super();
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.package_pop_layout, null);
        confirmBtn = (TextView) mMenuView
                .findViewById(R.id.confirm_btn);

        // The popup fills the screen, so the 0xb0000000 background (ARGB: alpha 0xb0, or 176 of
        // 255, over black) dims everything behind the layout.
        setContentView(mMenuView);
        // 设置PopupWindow的View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高
        this.setFocusable(true);
        // 设置弹出窗口可点击
        this.setAnimationStyle(R.style.AnimFade);
        // 设置弹出窗口动画
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 实例化一个ColorDrawable颜色为半透明

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The null check covers taps that arrive before setListener has been called.
                if (listener != null) {
                    listener.packageOrder();
                }
            }
        });
    }

    /**
     * The popup does not dismiss itself on confirm, so the implementer decides whether to close
     * it.
     */
    public interface PackageOrderListener {
        void packageOrder();
    }

}
