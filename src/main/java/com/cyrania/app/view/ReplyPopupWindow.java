/*
 * Bottom popup for typing a reply of up to 140 characters, optionally showing the comment being
 * answered above the input. The caller's click listener handles the send button and uses
 * getContentText and clearContentText to read or reset the text. While the popup is shown, the
 * host activity window sits at 0.2 alpha. Any dismissal, including a tap above the panel, restores
 * it to 1. popupInputMethodWindow toggles the soft keyboard after a short delay.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.hotel_package.product_package.entity.CommentEntity;

public class ReplyPopupWindow extends PopupWindow {

    EditText replyContentEdit;
    Button replyContentBtn;
    TextView replyUsernameStr;
    TextView replyUsernameTxt;
    TextView replyContentTxt;
    private View mMenuView;
    private InputMethodManager imm;
    RelativeLayout replyUserContentLinear;
    private final Activity mContext;

    public ReplyPopupWindow(Activity context,
                            View.OnClickListener itemsOnClick) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.reply_pop_layout, null);
        replyContentEdit = (EditText) mMenuView
                .findViewById(R.id.reply_content_edit);
        replyContentBtn = (Button) mMenuView
                .findViewById(R.id.reply_content_btn);
        replyUsernameStr =(TextView) mMenuView
                .findViewById(R.id.reply_username_str);
        replyUsernameTxt = (TextView) mMenuView
                .findViewById(R.id.reply_username_txt);
        replyContentTxt = (TextView) mMenuView
                .findViewById(R.id.reply_content_txt);
        replyUserContentLinear = (RelativeLayout) mMenuView
                .findViewById(R.id.reply_user_content_linear);
        // The quoted-comment block stays hidden until setReplyInfo is called with isFromComment
        // true.
        replyUserContentLinear.setVisibility(View.GONE);

        //设置按钮监听
        replyContentBtn.setOnClickListener(itemsOnClick);
        replyContentEdit.setFocusable(true);
        replyContentEdit.setFocusableInTouchMode(true);
        replyContentEdit.requestFocus();

        // The length filter also applies to pasted text, which is cut at 140 characters.
        replyContentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});

        // The second setSoftInputMode call replaces this value, so ADJUST_RESIZE is the mode in
        // effect.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为透明
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //  点击弹窗上方区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top and the touch's getY are both in mMenuView's coordinates. A
                // finger lifted above the panel's top edge therefore dismisses the popup.
                // Returning true consumes every touch that reaches the root view.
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


        //  设置PopupWindow消失触发事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the Activity passed to the constructor, the same window that showAtLocation
                // dimmed.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * When isFromComment is true, commentEntity and its user must be non-null. When it is false,
     * the entity is never read.
     */
    public void setReplyInfo(boolean isFromComment, CommentEntity commentEntity){
        if(!isFromComment){
            replyUserContentLinear.setVisibility(View.GONE);
        }
        else{
            replyUsernameTxt.setText(commentEntity.getUser().getNick_name());
            replyContentTxt.setText(commentEntity.getContent());
            replyUserContentLinear.setVisibility(View.VISIBLE);
        }
    }

    public void popupInputMethodWindow() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                imm = (InputMethodManager) replyContentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state 300 ms later: it shows the keyboard
                // if hidden and hides it if already shown.
                imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);

    }

    /**
     * Returns the current text, which is an empty string when nothing has been typed.
     */
    public String getContentText(){
       return replyContentEdit.getEditableText().toString();
    }

    public void clearContentText(){
        replyContentEdit.setText("");
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.2f;
        mContext.getWindow().setAttributes(lp);
    }
}
