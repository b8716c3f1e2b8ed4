/*
 * A bottom action bar for an order. It inflates a layout, finds a prompt text and a row of action
 * buttons in it, and adds bottom_tab_linear to this view. setSubClickListener routes clicks from
 * most of the buttons to one caller listener. setOrderStatus shows or hides the buttons for status
 * codes 0 to 8, and isDelivery changes some cases. Every case sets visibility explicitly on the
 * views it touches, because a view left out keeps whatever visibility the previous call gave it.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 订单底部操作栏view
 */

public class OrderOptionLinear extends LinearLayout {
    private Context mContext;
    private View view;
    private LinearLayout bottomTabLinear;
    private TextView promptTxt;
    private TextView cancelBtn;
    private TextView removeOrderBtn;
    private TextView afterSalesBtn;
    private TextView commentBtn;
    private TextView seeCommentBtn;
    private TextView confrimBtn;
    private TextView payBtn;
    private TextView reminderDeliveryBtn;
    private TextView contactCustomerServiceBtn;
    private TextView cancelReservationBtn;
    private TextView mViewResultBtn;

    /**
     * Exposes the comment button so callers can act on it directly.
     */
    public TextView getCommentBtn() {
        return commentBtn;
    }

    public OrderOptionLinear(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public OrderOptionLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    //初始化view
    private void initView() {
        //获取父布局view对象
        view = LayoutInflater.from(mContext).inflate(R.layout.order_option_linear, null, false);
        // Every getView call searches view, so the inflation above has to run first; the cast type
        // comes from the field being assigned.
        bottomTabLinear = getView(R.id.bottom_tab_linear);
        promptTxt = getView(R.id.prompt_txt);
        cancelBtn = getView(R.id.cancel_btn);
        removeOrderBtn = getView(R.id.remove_order_btn);
        afterSalesBtn = getView(R.id.after_sales_btn);
        commentBtn = getView(R.id.comment_btn);
        seeCommentBtn = getView(R.id.see_comment_btn);
        confrimBtn = getView(R.id.confrim_btn);
        payBtn = getView(R.id.pay_btn);
        reminderDeliveryBtn = getView(R.id.reminder_delivery_btn);
        contactCustomerServiceBtn = getView(R.id.contact_customer_service_btn);
        cancelReservationBtn = getView(R.id.cancel_reservation_btn);
        mViewResultBtn = getView(R.id.view_results_btn);
        // Only bottomTabLinear is added to this layout; the inflated root was created with
        // attachToRoot false and is not attached.
        this.addView(bottomTabLinear);

    }

    /**
     * 设置子view的点击事件
     */
    public void setSubClickListener(OnClickListener onClickListener) {
        // One listener serves all these buttons, so it must tell them apart by view id; promptTxt
        // and mViewResultBtn get no listener here.
        afterSalesBtn.setOnClickListener(onClickListener);
        confrimBtn.setOnClickListener(onClickListener);
        seeCommentBtn.setOnClickListener(onClickListener);
        reminderDeliveryBtn.setOnClickListener(onClickListener);
        commentBtn.setOnClickListener(onClickListener);
        removeOrderBtn.setOnClickListener(onClickListener);
        contactCustomerServiceBtn.setOnClickListener(onClickListener);
        payBtn.setOnClickListener(onClickListener);
        cancelBtn.setOnClickListener(onClickListener);
        cancelReservationBtn.setOnClickListener(onClickListener);
    }

    /**
     * 根据不同状态刷新底部状态
     *
     * @param status     订单状态
     * @param isDelivery 决定各状态下显示哪些按钮的标志
     */
    public void setOrderStatus(int status, boolean isDelivery) {
        // A status outside 0 to 8 matches no case, and every view keeps its current visibility and
        // text.
        switch (status) {
            case 0:
                promptTxt.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                // Status 0 always shows the cancel button; the pay button shows only when
                // isDelivery is false.
                if (isDelivery) {
                    payBtn.setVisibility(View.GONE);
                } else {
                    payBtn.setVisibility(View.VISIBLE);
                }
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            // Status 1 shows only cancelReservationBtn, with text "申请退订" when isDelivery is true
            // and "申请退款" otherwise.
            case 1:
                promptTxt.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                if (isDelivery) {
                    cancelBtn.setVisibility(View.GONE);
                    cancelReservationBtn.setText("申请退订");
                    cancelReservationBtn.setVisibility(View.VISIBLE);
                } else {
                    cancelBtn.setVisibility(View.GONE);
                    cancelReservationBtn.setText("申请退款");
                    cancelReservationBtn.setVisibility(View.VISIBLE);
                }
                break;
            // Status 2 hides everything except one button: cancelReservationBtn with text "申请退订"
            // when isDelivery is true, otherwise the confirm button.
            case 2:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                if (isDelivery) {
                    cancelReservationBtn.setText("申请退订");
                    cancelReservationBtn.setVisibility(View.VISIBLE);
                    confrimBtn.setVisibility(View.GONE);
                } else {
                    // The reservation button's text is not reset on this branch; it stays hidden,
                    // so any earlier text does not show.
                    cancelReservationBtn.setVisibility(View.GONE);
                    confrimBtn.setVisibility(View.VISIBLE);
                }
                break;
            // Status 3 leaves only the remove-order button visible.
            case 3:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.VISIBLE);
                break;
            // Status 4 ends in the same state as status 3: only the remove-order button visible.
            case 4:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.VISIBLE);
                break;
            // Status 5 shows the remove-order button and hides the comment button whatever
            // isDelivery is. seeCommentBtn is not set in this case, so it keeps its earlier
            // visibility.
            case 5:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.VISIBLE);
                if (isDelivery) {
                    commentBtn.setVisibility(View.GONE);
                } else {
                    commentBtn.setVisibility(View.GONE);
                }
                break;
            // Status 6 ends in the same state as status 2: the "申请退订" reservation button when
            // isDelivery is true, otherwise the confirm button.
            case 6:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                if (isDelivery) {
                    confrimBtn.setVisibility(View.GONE);
                    cancelReservationBtn.setText("申请退订");
                    cancelReservationBtn.setVisibility(View.VISIBLE);
                } else {
                    confrimBtn.setVisibility(View.VISIBLE);
                    cancelReservationBtn.setVisibility(View.GONE);
                }
                break;
            // Status 7 hides every button and the prompt.
            case 7:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                break;
            // Status 8 also hides every button and the prompt, as status 7 does.
            case 8:
                promptTxt.setVisibility(View.GONE);
                payBtn.setVisibility(View.GONE);
                seeCommentBtn.setVisibility(View.GONE);
                reminderDeliveryBtn.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.GONE);
                commentBtn.setVisibility(View.GONE);
                afterSalesBtn.setVisibility(View.GONE);
                confrimBtn.setVisibility(View.GONE);
                contactCustomerServiceBtn.setVisibility(View.GONE);
                removeOrderBtn.setVisibility(View.GONE);
                cancelReservationBtn.setVisibility(View.GONE);
                mViewResultBtn.setVisibility(View.GONE);
                break;
        }
    }

    ///泛型方法 避免反复强制转换
    private <T extends View> T getView(int id) {
        // The cast is unchecked; a wrong type shows up as ClassCastException at the field
        // assignment in initView, and an id missing from the layout gives a null field.
        return (T) view.findViewById(id);
    }


}
