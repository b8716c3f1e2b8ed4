/*
 * Builds a bottom payment popup with two panels: a summary panel (popLayout) and a payment-method
 * list (payLayout). The pay_method row switches to the list. Tapping a method row records its code
 * in pay_type, updates the method label, switches back to the summary and leaves only that
 * method's radio checked. The confirm button hands the current pay_type to the caller through
 * ToPayCallBack. While shown via showAtLocation, the host activity's window is dimmed to alpha
 * 0.2, and the dismiss listener restores it to 1.0.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.PayAnimaUtils;

/**
 * 选择支付对话框
 */
public class SelectPayPopupWindow extends PopupWindow {

    /**
     * Kept as an Activity rather than a plain Context because the dim and restore steps need
     * getWindow() on the host screen.
     */
    private Activity mContext;
    private View mMenuView;
    private TextView payMethodxt, allPriceTxt;
    /**
     * popLayout (the summary panel) and payLayout (the method list) are public so callers can pass
     * them to animation helpers; hideLinear forces summary visible and list gone.
     */
    public LinearLayout popLayout;
    public LinearLayout payLayout;
    LinearLayout wxpayLinear;
    LinearLayout alipayLinear;
    LinearLayout cbmLinear;
    LinearLayout balanceLinear;
    LinearLayout bankCardLinear;
    LinearLayout photoLinear;
    LinearLayout albumLinear;
    LinearLayout cancelLinear;
    RelativeLayout payMethod;
    RadioButton balanceRadio, backCardRadio, cbmRadio, alipayRadio, wxpayRadio;
    TextView confrimPayBtn;
    ImageView paymentCancelImg, paymentBackImg;

    // 支付方式：0 余额，1 支付宝，2 微信，3 银联，4 cbm
    private int pay_type = 3;

    /**
     * Only the confirm button case reads this, so it must be set before the user can tap confirm.
     */
    private ToPayCallBack callBack;

    public interface ToPayCallBack {
        void toPay(int pay_type);
    }

    public void setCallBack(ToPayCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns 3 (union pay) until a method row is tapped, because that is the field's starting
     * value; the other codes come from the click cases below.
     */
    public int getPayType() {
        return pay_type;
    }

    /**
     * Each radio getter clears all five radios before returning its own, so the caller's following
     * setChecked(true) leaves exactly one radio checked.
     */
    public RadioButton getWxpayRadio() {
        cancelChoose();
        return wxpayRadio;
    }

    public RadioButton getBalanceRadio() {
        cancelChoose();
        return balanceRadio;
    }

    public RadioButton getBackCardRadio() {
        cancelChoose();
        return backCardRadio;
    }

    public RadioButton getAlipayRadio() {
        cancelChoose();
        return alipayRadio;
    }

    public RadioButton getCbmRadio() {
        cancelChoose();
        return cbmRadio;
    }

    /**
     * Returns the view to the summary panel by showing popLayout and hiding payLayout.
     */
    public void hideLinear() {
        popLayout.setVisibility(View.VISIBLE);
        payLayout.setVisibility(View.GONE);
    }

    /**
     * Prefixes a yuan sign with spaces around it, so "99.00" is shown as " ￥ 99.00"; the string is
     * not parsed or formatted.
     */
    public void setAllPrice(String allPrice) {
        allPriceTxt.setText(" ￥ " + allPrice);
    }

    /**
     * Unchecks all five method radios; only the radio getters call it.
     */
    private void cancelChoose() {
        balanceRadio.setChecked(false);
        backCardRadio.setChecked(false);
        alipayRadio.setChecked(false);
        wxpayRadio.setChecked(false);
        cbmRadio.setChecked(false);
    }

    //设置支付方式
    public void setText(String str) {
        // Sets the chosen payment method's display label on the summary panel.
        payMethodxt.setText(str);
    }

    /**
     * 点击弹出视图（标签点击后的视图）
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Every method-row case runs the same four steps: call the hide helper, set pay_type, set
        // the label from a string resource, call hideLinear, then check the matching radio through
        // its clearing getter.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_layout_main://最外层布局
                    menuWindow.dismiss();
                    break;
                case R.id.payment_back_img://支付详情界面返回按钮
                    // The back button only returns to the summary; it leaves pay_type and the
                    // checked radio as they were.
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    menuWindow.hideLinear();
                    break;
                case R.id.payment_cancel_img://支付详情界面取消按钮
                    menuWindow.dismiss();
                    break;
                case R.id.pay_method://支付方式点击
                    PayAnimaUtils.showPay(mContext, popLayout, payLayout);
                    break;
                case R.id.balance_linear://余额支付点击
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    // For example, tapping the balance row gives pay_type 0, the label
                    // balance_pay_str, and balanceRadio as the only checked radio; a later confirm
                    // calls toPay(0).
                    pay_type = 0;
                    menuWindow.setText(mContext.getString(R.string.balance_pay_str));
                    menuWindow.hideLinear();
                    menuWindow.getBalanceRadio().setChecked(true);
                    break;
                case R.id.union_linear://银联支付点击
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 3;
                    menuWindow.setText(mContext.getString(R.string.unionpay_str));
                    menuWindow.hideLinear();
                    menuWindow.getBackCardRadio().setChecked(true);
                    break;
                case R.id.alipay_linear://支付宝点击
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 1;
                    menuWindow.setText(mContext.getString(R.string.alipay_str));
                    menuWindow.hideLinear();
                    menuWindow.getAlipayRadio().setChecked(true);
                    break;
                case R.id.wxpay_linear://微信支付点击
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 2;
                    menuWindow.setText(mContext.getString(R.string.wx_pay_str));
                    menuWindow.hideLinear();
                    menuWindow.getWxpayRadio().setChecked(true);
                    break;
                case R.id.cbm_linear://轻游币点击
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 4;
                    menuWindow.setText(mContext.getString(R.string.cbm_pay_str));
                    menuWindow.hideLinear();
                    menuWindow.getCbmRadio().setChecked(true);
                    break;
                case R.id.confrim_pay_btn://确认支付按钮点击
                    // Passes the current code but does not dismiss the window; closing it after
                    // payment is left to the callback's owner.
                    callBack.toPay(pay_type);
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Self-reference used inside the anonymous click listener; the constructor assigns it, so it
     * is set before any click can arrive.
     */
    SelectPayPopupWindow menuWindow;

    /**
     * 构造函数 （此处点击弹出后的视图）
     */
    public SelectPayPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        this.menuWindow = this;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the popup's content view below
        // rather than a child of an existing layout.
        mMenuView = inflater.inflate(R.layout.order_pay_dialog, null);
        popLayout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        payLayout = (LinearLayout) mMenuView.findViewById(R.id.pay_layout);
        wxpayLinear = (LinearLayout)
                mMenuView.findViewById(R.id.wxpay_linear);
        alipayLinear = (LinearLayout)
                mMenuView.findViewById(R.id.alipay_linear);
        cbmLinear = (LinearLayout)
                mMenuView.findViewById(R.id.cbm_linear);
        balanceLinear = (LinearLayout)
                mMenuView.findViewById(R.id.balance_linear);
        bankCardLinear = (LinearLayout)
                mMenuView.findViewById(R.id.union_linear);
        payMethod = (RelativeLayout) mMenuView.findViewById(R.id.pay_method);
        balanceRadio = (RadioButton) mMenuView.findViewById(R.id.balance_radio);
        backCardRadio = (RadioButton) mMenuView.findViewById(R.id.back_card_radio);
        cbmRadio = (RadioButton) mMenuView.findViewById(R.id.cbm_radio);
        alipayRadio = (RadioButton) mMenuView.findViewById(R.id.alipay_radio);
        wxpayRadio = (RadioButton) mMenuView.findViewById(R.id.wxpay_radio);
        confrimPayBtn = (TextView) mMenuView.findViewById(R.id.confrim_pay_btn);
        paymentCancelImg = (ImageView) mMenuView.findViewById(R.id.payment_cancel_img);
        paymentBackImg = (ImageView) mMenuView.findViewById(R.id.payment_back_img);
        payMethodxt = (TextView) mMenuView.findViewById(R.id.pay_method_txt);
        allPriceTxt = (TextView) mMenuView.findViewById(R.id.all_price_txt);
        // 设置按钮监听
        popLayout.setOnClickListener(itemsOnClick);
        // Registering the same listener on each clickable view routes every tap through the single
        // switch on view id.
        popLayout.setOnClickListener(itemsOnClick);
        paymentCancelImg.setOnClickListener(itemsOnClick);
        paymentBackImg.setOnClickListener(itemsOnClick);
        wxpayLinear.setOnClickListener(itemsOnClick);
        alipayLinear.setOnClickListener(itemsOnClick);
        cbmLinear.setOnClickListener(itemsOnClick);
        balanceLinear.setOnClickListener(itemsOnClick);
        bankCardLinear.setOnClickListener(itemsOnClick);
        payMethod.setOnClickListener(itemsOnClick);
        confrimPayBtn.setOnClickListener(itemsOnClick);

        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Coordinates come from touches on the root view, and pop_layout's top marks the upper
            // edge of the panel.
            public boolean onTouch(View v, MotionEvent event) {

                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Dismisses only when the finger is lifted above the panel's top edge, so taps
                    // inside the panel never close the popup this way.
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, whether or not
                // it dismissed.
                return true;
            }
        });
        // 关闭时恢复背景亮度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether it came from cancel, an
                // outside tap or the caller.
                final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });
    }

    //显示的时候，将背景变暗
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims only after the superclass has shown the window; the other PopupWindow show methods
        // are not overridden, so showing through them leaves the activity undimmed.
        super.showAtLocation(parent, gravity, x, y);
        final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.2f;
        mContext.getWindow().setAttributes(params);
    }
}
