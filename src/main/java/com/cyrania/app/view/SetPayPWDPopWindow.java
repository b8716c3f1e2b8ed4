/*
 * Runs a two-step payment-password dialog in a bottom popup. Step one validates the typed password
 * with CheckNumber and stores it. Step two asks for the password again and passes the stored value
 * to PayCallBack only when both entries match. The step field and the stored password are shared
 * between nextStep, showSetPwd and the back button. showAtLocation dims the host window and always
 * resets the dialog to step one, and the dismiss listener restores the brightness.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.ToastUtil;

public class SetPayPWDPopWindow extends PopupWindow {

    /**
     * Needed as an Activity for getWindow() in the dim and restore code and for string and colour
     * resources.
     */
    private Activity mContext;
    private View mMenuView;
    /**
     * Holds the step-one entry after it passes validation; step two compares the re-entry against
     * it.
     */
    private String password;
    private TextView inputPayPwdTxt, titleText;
    private ImageView backImg, closeImg;
    private Button confirmBtn;
    private EditText payPwdEdit;
    private InputMethodManager imm;
    /**
     * step moves FIRST to SECOND only in nextStep after valid input, and returns to FIRST only in
     * showSetPwd.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private int step = FIRST;

    /**
     * Called only when the second entry matches; it must be set before the user can confirm step
     * two.
     */
    private PayCallBack callBack;

    public interface PayCallBack {
        void toSetPwd(String pwd);
    }

    public void setCallBack(PayCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 点击弹出对话框
     * 弹出键盘
     */
    public void popupInputMethodWindow() {

        // The Handler uses the calling thread's Looper, so this method must be called on a thread
        // that has one, such as the UI thread.
        Handler popHandler = new Handler();
        popHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The call toggles the keyboard rather than forcing it open, so the result depends
                // on whether the keyboard is already visible after the 300 ms delay.
                imm = (InputMethodManager) payPwdEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 300);
    }


    /**
     * 构造函数 （此处点击弹出后的视图）
     */
    public SetPayPWDPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it becomes the popup's content view.
        mMenuView = inflater.inflate(R.layout.to_set_pay_pwd_layout, null);
        //标题部分
        titleText = (TextView) getView(R.id.title_txt);
        backImg = (ImageView) getView(R.id.back_img);
        closeImg = (ImageView) getView(R.id.close_img);
        //内容
        payPwdEdit = (EditText) getView(R.id.pay_pwd_edit);
        confirmBtn = (Button) getView(R.id.confirm_btn);
        inputPayPwdTxt = (TextView) getView(R.id.input_pay_pwd_txt);
        //设置焦点
        payPwdEdit.setFocusable(true);
        // Focus is requested here so the password field is the target of keyboard input once the
        // popup is shown.
        payPwdEdit.setFocusableInTouchMode(true);
        payPwdEdit.requestFocus();
        //设置最大支持输入长度
        payPwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        //设置监听
        backImg.setOnClickListener(itemsOnClick);
        // The same listener serves every button and branches on view id.
        confirmBtn.setOnClickListener(itemsOnClick);
        closeImg.setOnClickListener(itemsOnClick);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the earlier value, so ADJUST_RESIZE is the mode that
        // takes effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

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

            public boolean onTouch(View v, MotionEvent event) {

                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Dismisses only on finger-up above pop_layout's top edge; returning true
                    // consumes all touches on the root view.
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // 关闭时恢复背景亮度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full brightness on every dismissal, undoing the 0.2 alpha set in
                // showAtLocation.
                final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * 点击弹出视图（标签点击后的视图）
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn://确定
                    // Passes the current step, so one button acts as both "next" and "commit".
                    nextStep(step);
                    break;
                case R.id.pop_layout_main://最外层布局，销毁
                    menuWindow.dismiss();
                    break;
                case R.id.back_img:
                    // The back button abandons the confirmation and restarts at step one with an
                    // empty field.
                    showSetPwd();
                    break;
                case R.id.close_img:
                    menuWindow.dismiss();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Declared after the listener field, but the listener reads it only at click time, when it is
     * already assigned.
     */
    private SetPayPWDPopWindow menuWindow = this;

    // 获取自定义布局文件的控件
    private <T extends View> T getView(int id) {
        // Unchecked cast: the type the caller assigns to decides T, so a mismatch fails with
        // ClassCastException at the caller.
        return (T) mMenuView.findViewById(id);
    }

    /**
     * Empties the input; each step transition and each mismatch calls it so the next entry starts
     * blank.
     */
    public void clearPwd() {
        payPwdEdit.setText("");
    }

    /**
     * 显示设置支付密码
     */
    private void showSetPwd() {
        // Resets both the step and the UI texts, so reopening the popup or pressing back never
        // keeps stale state from step two.
        step = FIRST;
        clearPwd();
        backImg.setVisibility(View.GONE);
        titleText.setText(mContext.getString(R.string.please_set_payment_password));
        inputPayPwdTxt.setText(mContext.getString(R.string.set_pay_password));
        inputPayPwdTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
        confirmBtn.setText(mContext.getString(R.string.next_step));

    }

    /**
     * 下一步
     */
    private void nextStep(int step) {
        // The parameter shadows the field; the field is written through this.step.
        switch (step) {
            case FIRST:
                // The entry is trimmed before validation, so surrounding spaces never become part
                // of the stored password.
                password = payPwdEdit.getEditableText().toString().trim();
                // If validation fails, the break leaves step at FIRST and keeps the typed text so
                // the user can correct it.
                if (!CheckNumber.payPasswordValid(password)) {
                    ToastUtil.showToast(mContext.getString(R.string.password_format_error));
                    break;
                }
                clearPwd();
                // The step only advances after valid input, so step two always has a validated
                // password to compare against.
                this.step = SECOND;
                backImg.setVisibility(View.VISIBLE);
                titleText.setText(mContext.getString(R.string.please_confirm_payment_password));
                inputPayPwdTxt.setText(mContext.getString(R.string.confirm_pay_password));
                confirmBtn.setText(mContext.getString(R.string.commit));
                break;
            case SECOND:
                String repeatedPassword = payPwdEdit.getEditableText().toString().trim();
                // The comparison is exact after trimming. For example, if step one stored
                // "123456", then "123456 " matches, but "123457" shows the error and clears the
                // field.
                if (repeatedPassword.equals(password)) {
                    String text = inputPayPwdTxt.getText().toString();
                    // If an earlier mismatch left the red error text, it is reset to the normal
                    // prompt before reporting success.
                    if (text.equals(mContext.getString(R.string.pay_password_error))) {
                        inputPayPwdTxt.setText(mContext.getString(R.string.confirm_pay_password));
                        inputPayPwdTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
                    }
                    // The dialog stays open after reporting; closing it is left to the callback's
                    // owner.
                    callBack.toSetPwd(password);
                } else {
                    // On a mismatch the step stays SECOND, so the user retries the confirmation
                    // without re-entering the first password.
                    inputPayPwdTxt.setText(mContext.getString(R.string.pay_password_error));
                    inputPayPwdTxt.setTextColor(mContext.getResources().getColor(R.color.red));
                    clearPwd();
                }
                break;
        }
    }

    //显示的时候，将背景变暗
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.2f;
        mContext.getWindow().setAttributes(params);
        // Every showing starts at step one with an empty field and the back button hidden,
        // whatever state the previous showing ended in.
        showSetPwd();
    }
}
