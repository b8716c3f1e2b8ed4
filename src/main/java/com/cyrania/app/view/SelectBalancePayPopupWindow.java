/*
 * A bottom-anchored popup for confirming a balance payment. It shows the total price, and a tap on
 * confirm goes back to the caller through ToPayCallBack with the current pay type. Showing it dims
 * the host activity's window to alpha 0.2. Any dismiss restores alpha 1, whether from a tap above
 * the panel, the cancel image or another path. setCallBack must be called before the user can tap
 * confirm.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 选择余额支付的popwindow选择框
 */
public class SelectBalancePayPopupWindow extends PopupWindow {
    private Activity mContext;
    ImageView paymentCancelImg;
    TextView confrimPayBtn;
    RelativeLayout payMethod;
    private TextView allPriceTxt;
    public LinearLayout popLayout;
    public LinearLayout payLayout;
    /**
     * The inflated root. Its touch listener and the field lookups all go through it.
     */
    private View mMenuView;

    private ToPayCallBack callBack;

    /**
     * Starts at 1 and is never changed here, so toPay and getPayType both return 1.
     */
    private int pay_type = 1;

    public SelectBalancePayPopupWindow(final Activity context) {
        super(context);

        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // It is inflated without a parent because the PopupWindow becomes its container through
        // setContentView.
        mMenuView = inflater.inflate(R.layout.balance_pay_dialog, null);

        popLayout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        payLayout = (LinearLayout) mMenuView.findViewById(R.id.pay_layout);
        payMethod=(RelativeLayout)mMenuView.findViewById(R.id.pay_method);
        confrimPayBtn=(TextView)mMenuView.findViewById(R.id.confrim_pay_btn);
        paymentCancelImg=(ImageView)mMenuView.findViewById(R.id.payment_cancel_img);
        allPriceTxt=(TextView)mMenuView.findViewById(R.id.all_price_txt);

        popLayout.setOnClickListener(itemsOnClick);
        popLayout.setOnClickListener(itemsOnClick);
        paymentCancelImg.setOnClickListener(itemsOnClick);
        confrimPayBtn.setOnClickListener(itemsOnClick);


        // 设置SelectBalancePayPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectBalancePayPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectBalancePayPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectBalancePayPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectBalancePayPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectBalancePayPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top edge of pop_layout counts as a tap on the dimmed area
                // and closes the popup.
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // The host window's alpha goes back to opaque here, so the dimming from
                // showAtLocation ends on any kind of dismiss.
                WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Branches on the clicked view's id.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_layout_main:
                    menuWindow.dismiss();
                    break;
                case R.id.payment_cancel_img:
                    menuWindow.dismiss();
                    break;
                case R.id.confrim_pay_btn:
                    // This throws if no callback was set. The popup stays open, so closing it
                    // after payment is left to the callback.
                    callBack.toPay(pay_type);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Inside the anonymous listener, this means the listener, so this field gives it a handle on
     * the popup to dismiss.
     */
    SelectBalancePayPopupWindow menuWindow = this;

    /**
     * 返回值接口
     */
    public interface ToPayCallBack{
        void toPay(int payType);
    }
    public void setCallBack(ToPayCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 获取当前的支付方式
     */
    public int getPayType() {
        return pay_type;
    }

    /**
     * Shows pop_layout and hides the payment-method section.
     */
    public void hideLinear() {
        popLayout.setVisibility(View.VISIBLE);
        payLayout.setVisibility(View.GONE);
    }


    public void setAllPrice(String price) {
        // The price is shown after a yuan sign with spaces, with no formatting of the string.
        allPriceTxt.setText(" ￥ " + price);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The activity window is dimmed after showing so the popup stands out. onDismiss undoes
        // this.
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = 0.2f;
        mContext.getWindow().setAttributes(layoutParams);
    }
}
