/*
 * Shows a bottom-anchored popup where the user types a payment password and confirms it. The
 * constructor inflates the layout, wires one shared click listener to the close icon, the confirm
 * button and the forget-password link, and sets a touch listener that closes the popup on taps
 * above the panel. A valid password and the forget-password tap are both passed to the PayCallBack
 * set with setCallBack. showAtLocation dims the host Activity window, and the dismiss listener
 * restores it, so the two always work as a pair.
 */
package com.cyrania.app.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.ToastUtil;

public class ToPayPopWindow extends PopupWindow {
    /**
     * Holds this same instance, so the anonymous click listener can dismiss the popup through it.
     */
    private ToPayPopWindow menuWindow;
    /**
     * Kept as an Activity rather than a plain Context because showAtLocation and the dismiss
     * listener change the alpha of its window.
     */
    private Activity mContext;
    private View mMenuView;
    public LinearLayout payLayout;
    private PayCallBack callBack;
    private ImageView closeImg;
    private EditText payPwdEdit;
    private Button confirmBtn;
    private InputMethodManager imm;
    private TextView inputPayPwdTxt;
    private TextView forgetPasswordTxt;
    /**
     * Overwritten with the trimmed field text on every confirm tap, before validation runs, so it
     * can hold a value that was then rejected.
     */
    private String password;
    /**
     * The click handler calls the callback without a null check, so this must be set before the
     * user can tap confirm or the forget-password link.
     */
    public void setCallBack(PayCallBack callBack) {
        this.callBack = callBack;
    }


    @SuppressLint("ClickableViewAccessibility")
    public ToPayPopWindow(Activity context) {
        super(context);
        menuWindow = this;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the popup's own width and height, set below, decide its
        // size.
        mMenuView = inflater.inflate(R.layout.to_pay_pwd_layout, null);

        closeImg = (ImageView) getView(R.id.close_img);

        payPwdEdit = (EditText) getView(R.id.pay_pwd_edit);

        confirmBtn = (Button) getView(R.id.confirm_btn);

        inputPayPwdTxt = (TextView) getView(R.id.input_pay_pwd_txt);

        forgetPasswordTxt = (TextView) getView(R.id.forget_password_txt);


        payPwdEdit.setFocusable(true);
        payPwdEdit.setFocusableInTouchMode(true);
        payPwdEdit.requestFocus();
        // Caps the field at 20 characters, and longer typed or pasted text is cut off.
        payPwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        confirmBtn.setOnClickListener(itemsOnClick);
        closeImg.setOnClickListener(itemsOnClick);
        forgetPasswordTxt.setOnClickListener(itemsOnClick);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);

        // Fully transparent, so only the inflated layout shows; the dimming behind the popup comes
        // from the alpha change in showAtLocation.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // y is relative to mMenuView and is compared with the top of pop_layout. With top
                // 400, a release at y 120 lies above the panel and dismisses the popup. Returning
                // true consumes every touch on the root view.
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

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the Activity window back to full opacity after showAtLocation set it to
                // 0.2. This runs on every dismissal path: the close icon, a tap outside the panel,
                // or an outside call to dismiss.
                WindowManager.LayoutParams lp = context.getWindow()
                        .getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * true enables the field and the button with the normal background. false disables both
     * and switches to the grey background, so a disabled button also looks inactive.
     */
    public void setPayPwdEditEnabled(boolean enabled){
        payPwdEdit.setEnabled(enabled);
        confirmBtn.setEnabled(enabled);
        if(enabled){
            confirmBtn.setBackgroundResource(R.drawable.black_border_four_radius);
        }else{
            confirmBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
        }
    }


    /**
     * 弹出输入法窗口
     */
    public void popupInputMethodWindow() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread. The toggle runs 300 ms after the call.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm = (InputMethodManager) payPwdEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so it opens the keyboard if it is
                // hidden but closes it if it is already showing.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    /**
     * resId is a string resource, and color is a color resource id rather than an ARGB value; both
     * are resolved through the Activity's resources.
     */
    public void setInputPayPwdTxt(int resId, int color){
        inputPayPwdTxt.setText(mContext.getString(resId));
        inputPayPwdTxt.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Same as the resource overload, but takes literal text; color is still a color resource id.
     */
    public void setInputPayPwdTxt(String  str, int color){
        inputPayPwdTxt.setText(str);
        inputPayPwdTxt.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Only empties the field; the prompt text and the enabled state stay as they are.
     */
    public void clearPwd(){
        payPwdEdit.setText("");
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        // The cast is unchecked: a view of another type fails with ClassCastException at the
        // caller's assignment, and an id missing from the layout yields null.
        return (T) mMenuView.findViewById(viewId);
    }


    /**
     * toInputPwd only receives a trimmed, non-empty password that passed
     * CheckNumber.payPasswordValid. The popup does not dismiss itself after either callback, so
     * the implementer decides when to close it.
     */
    public interface PayCallBack {
        void toInputPwd(String password);

        void forgetPwd();
    }

    /**
     * Button监听
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_img:
                    menuWindow.dismiss();
                    break;

                case R.id.forget_password_txt:
                    callBack.forgetPwd();
                    break;

                case R.id.pop_layout_main:
                    menuWindow.dismiss();
                    break;
                case R.id.confirm_btn:

                    // Trimming means surrounding spaces are ignored, so input of only spaces
                    // becomes empty and gets the empty-password toast.
                    password = payPwdEdit.getEditableText().toString().trim();

                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showToast(mContext.getString(R.string.please_enter_payment_password));
                        return;
                    }

                    // The empty check runs first, so payPasswordValid is never called with an
                    // empty string.
                    if (!CheckNumber.payPasswordValid(password)) {
                        ToastUtil.showToast(mContext.getString(R.string.password_format_error));
                        return;
                    }

                    // The window stays open, so the receiver can show an error through
                    // setInputPayPwdTxt or clear the field with clearPwd.
                    callBack.toInputPwd(password);


                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show method is overridden, so showing the popup through showAsDropDown would
        // not dim the host window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.2f;
        mContext.getWindow().setAttributes(lp);
    }
}
