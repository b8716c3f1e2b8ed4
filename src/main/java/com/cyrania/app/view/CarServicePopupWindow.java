/*
 * Full-screen confirm/cancel popup shown over a dimmed backdrop. The constructor inflates the
 * layout, wires the two buttons and a touch handler, and configures the window. Callers register a
 * single callback through setListener. Confirm only forwards to that callback and leaves closing
 * to the caller. Cancel, or a touch released above the content area, closes the popup.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 车服务提示框
 */

public class CarServicePopupWindow extends PopupWindow {
    private final Context context;
    private final View mMenuView;
    private final TextView confirmBtn, cancelBtn;
    /**
     * Null until setListener is called; the confirm handler checks for null, so taps before then
     * do nothing.
     */
    private onClickListener listener;


    public CarServicePopupWindow(final Context context) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.car_pop_layout, null);

        confirmBtn = (TextView) mMenuView.findViewById(R.id.confirm_btn);
        cancelBtn = (TextView) mMenuView.findViewById(R.id.cancel_btn);

        //设置弹出窗体的视图
        setContentView(mMenuView);
        //设置弹出窗体的宽度(全屏)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获得焦点
        setFocusable(true);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimFade);
        //设置弹出窗口的背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //点击内容区域上方的空白处时关闭弹窗

        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Both top and the event's y are measured in mMenuView's coordinates, so y < top
                // means the finger lifted on the area above the content block, e.g. top 300 and a
                // release at 120 dismisses.
                int top = mMenuView.findViewById(R.id.pop_content).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including ones that don't
                // dismiss.
                return true;
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open here; closing it after confirm is up to the callback.
                if (listener != null) listener.onClick();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface onClickListener {

        void onClick();
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
