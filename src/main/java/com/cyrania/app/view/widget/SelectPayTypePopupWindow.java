/*
 * Shows a bottom popup for choosing a payment method. It has two panels: popLayout shows the
 * chosen method, the total price and the confirm button, and payLayout lists the methods. Tapping
 * pay_method switches to the list through PayAnimaUtils.showPay. Choosing a row stores its code in
 * pay_type, updates the label and radio button, and switches back. Confirm passes the current code
 * to ToPayCallBack. As in the other pay popup, showAtLocation dims the host window and the dismiss
 * listener restores it.
 */
package com.cyrania.app.view.widget;

import android.annotation.SuppressLint;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.PayAnimaUtils;

public class SelectPayTypePopupWindow extends PopupWindow {
    SelectPayTypePopupWindow menuWindow;
    private Activity mContext;
    private View mMenuView;
    /**
     * Code of the chosen method, set by the row handlers: 0 balance_linear, 1 alipay_linear, 2
     * wxpay_linear, 3 union_linear, 4 cbm_linear. It starts at 3, the same code as the union row.
     */
    private int pay_type = 3;
    public LinearLayout popLayout;
    public LinearLayout payLayout;

    private ToPayCallBack callBack;

    public void setCallBack(ToPayCallBack callBack) {
        this.callBack = callBack;
    }

    public int getPayType() {
        return pay_type;
    }

    LinearLayout wxpayLinear;
    LinearLayout alipayLinear;
    LinearLayout cbmLinear;
    LinearLayout balanceLinear;
    LinearLayout bankCardLinear;
    /**
     * Divider that belongs to the balance row; hideBalanceLinear hides and shows the two together.
     */
    LinearLayout balanceLine; //余额栏

    RelativeLayout payMethod;
    RadioButton balanceRadio;
    RadioButton backCardRadio;
    RadioButton cbmRadio;
    RadioButton alipayRadio;
    RadioButton wxpayRadio;
    TextView confrimPayBtn;
    ImageView paymentCancelImg;
    ImageView paymentBackImg;

    /**
     * Each radio getter first clears all five radio buttons. A caller that then checks the
     * returned button leaves only that one checked.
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
     * Sets the end state of a switch back to the summary: popLayout visible and payLayout gone.
     */
    public void hideLinear() {
        popLayout.setVisibility(View.VISIBLE);
        payLayout.setVisibility(View.GONE);
    }

    private TextView payMethodxt;
    private TextView allPriceTxt;

    public void setAllPrice(String str) {
        // Puts a full-width yen sign with spaces before the amount, so "12.50" is shown as " ￥
        // 12.50".
        allPriceTxt.setText(" \uffe5 " + str);
    }



    @SuppressLint("ClickableViewAccessibility")
    public SelectPayTypePopupWindow(Activity context) {
        super(context);
        // Self reference used by the click listener to call this window's methods.
        menuWindow = this;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.select_pay_type, null);
        popLayout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);

        payLayout = (LinearLayout) mMenuView.findViewById(R.id.pay_layout);

        wxpayLinear = (LinearLayout) mMenuView.findViewById(R.id.wxpay_linear);

        alipayLinear = (LinearLayout) mMenuView.findViewById(R.id.alipay_linear);

        cbmLinear = (LinearLayout) mMenuView.findViewById(R.id.cbm_linear);

        balanceLinear = (LinearLayout) mMenuView.findViewById(R.id.balance_linear);

        bankCardLinear = (LinearLayout) mMenuView.findViewById(R.id.union_linear);
        balanceLine = (LinearLayout) mMenuView.findViewById(R.id.balance_line);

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

        //设置按钮监听
        popLayout.setOnClickListener(itemsOnClick);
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

        //设置弹出窗体的View
        setContentView(mMenuView);
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        setFocusable(true);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same tap-outside rule as the other popups: a release whose y is above the top of
                // pop_layout dismisses the popup, and every touch is consumed.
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

        //添加弹窗恢复正常的监听器
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha that showAtLocation lowered to 0.2; this runs however
                // the popup is closed.
                WindowManager.LayoutParams lp = context.getWindow()
                        .getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Unchecks all five radio buttons; the radio getters call it so that only one method is shown
     * as chosen.
     */
    private void  cancelChoose(){
        balanceRadio.setChecked(false);
        backCardRadio.setChecked(false);
        alipayRadio.setChecked(false);
        wxpayRadio.setChecked(false);
        cbmRadio.setChecked(false);
    }

    /**
     * This also resets the selection. Passing true hides the balance row and its divider and falls
     * back to the union method with code 3. Passing false shows them and selects balance with code
     * 0.
     */
    public void hideBalanceLinear(boolean isHide){
        balanceLinear.setVisibility(isHide?View.GONE:View.VISIBLE);
        balanceLine.setVisibility(isHide?View.GONE:View.VISIBLE);
        if(isHide){
            setText(mContext.getString(R.string.unionpay_str));
            getBackCardRadio().setChecked(true);
            pay_type = 3;
        }else{
            setText(mContext.getString(R.string.balance_pay_str));
            getBalanceRadio().setChecked(true);
            pay_type = 0;
        }
    }

    public void setText(String str) {
        payMethodxt.setText(str);
    }


    /**
     * Button监听
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.payment_cancel_img:
                    menuWindow.dismiss();
                    break;
                case R.id.payment_back_img:
                    // Back returns to the summary without changing pay_type.
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    menuWindow.hideLinear();

                    break;
                case R.id.pop_layout_main:
                    menuWindow.dismiss();
                    break;

                // Each method row runs the same steps: start the switch back to the summary, store
                // the code, update the label, force the final panel visibility, and check this
                // row's radio after the getter has cleared the others.
                case R.id.wxpay_linear:
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 2;
                    menuWindow.setText(mContext.getString(R.string.wx_pay_str));
                    menuWindow.hideLinear();
                    menuWindow.getWxpayRadio().setChecked(true);
                    break;

                case R.id.alipay_linear:
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 1;
                    menuWindow.setText(mContext.getString(R.string.alipay_str));
                    menuWindow.hideLinear();
                    menuWindow.getAlipayRadio().setChecked(true);
                    break;

                case R.id.cbm_linear:
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 4;
                    menuWindow.setText(mContext.getString(R.string.cbm_pay_str));
                    menuWindow.hideLinear();
                    menuWindow.getCbmRadio().setChecked(true);
                    break;

                case R.id.balance_linear:
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 0;
                    menuWindow.setText(mContext.getString(R.string.balance_pay_str));
                    menuWindow.hideLinear();
                    menuWindow.getBalanceRadio().setChecked(true);
                    break;

                case R.id.union_linear:
                    PayAnimaUtils.hidePay(mContext, popLayout, payLayout);
                    pay_type = 3;
                    menuWindow.setText(mContext.getString(R.string.unionpay_str));
                    menuWindow.hideLinear();
                    menuWindow.getBackCardRadio().setChecked(true);
                    break;

                // Opens the method list; the selection does not change until a row is tapped.
                case R.id.pay_method:
                    PayAnimaUtils.showPay(mContext, popLayout, payLayout);
                    break;

                case R.id.confrim_pay_btn:
                    // The callback is called without a null check, so setCallBack must be called
                    // before the popup is shown. It receives the code stored at that moment, which
                    // is 3 if nothing has been chosen.
                    callBack.toPay(pay_type);
                    break;

                default:
                    break;
            }
        }
    };

    public interface ToPayCallBack {

        void toPay(int type);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Lowers the host window's alpha to 0.2 while the popup is showing; the dismiss listener
        // sets it back to 1.0.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.2f;
        mContext.getWindow().setAttributes(lp);
    }
}
