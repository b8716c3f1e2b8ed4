/*
 * Small wrap-content popup offering two text actions, both routed to the single click listener the
 * caller passes in. The listener can tell them apart by the clicked view's id. Lifting a finger
 * above the pop_layout panel dismisses the popup. No animation or window dimming is set.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;

public class ReplyRightPopupWindow extends PopupWindow {

    private View mMenuView;
    private InputMethodManager imm;
    TextView commentTxt;
    TextView complaintTxt;

    public ReplyRightPopupWindow(Activity context,
                            View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.comment_complaint_item_layout, null);
        complaintTxt = (TextView) mMenuView
                .findViewById(R.id.complaint_txt);
        commentTxt = (TextView) mMenuView
                .findViewById(R.id.comment_txt);
        // Both actions share one listener, so the handler has to check the view id to know which
        // was tapped.
        complaintTxt.setOnClickListener(itemsOnClick);
        commentTxt.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //  点击弹窗上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Every touch on the root view is consumed. Only an ACTION_UP whose y lies above the
            // panel's top edge dismisses the popup.
            public boolean onTouch(View v, MotionEvent event) {

                int top = mMenuView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

}
