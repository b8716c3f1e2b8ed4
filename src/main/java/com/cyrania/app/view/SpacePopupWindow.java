/*
 * A full-screen popup over a dimmed backdrop collects a name and mobile number and submits a space
 * reservation through HotelReservePresenter. The popup is its own IHotelReserve callback. success
 * swaps the form page for the confirmation page. failed reads the JSON error body, may open the
 * login-expired dialog, and then toasts its message. A tap above the content frame, or either
 * close icon, dismisses the window.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.f.ErrorCode;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHotelReserve;
import com.cyrania.app.hotel_package.hotel.presenter.HotelReservePresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SpacePopupWindow extends PopupWindow implements IHotelReserve {
    EditText itemName, itemPhone;
    TextView reserveBtn;
    ImageView cancelBtn, endCancel;
    RelativeLayout firstPage, endPage;
    FrameLayout popContent;
    private Context context;
    private View mMenuView;
    /**
     * Sent as space_id in the reservation request; it is fixed for the popup's lifetime by the
     * constructor.
     */
    private String spaceId;

    public SpacePopupWindow(Context context, String spaceId) {
        super();
        this.context = context;
        this.spaceId = spaceId;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params in space_pop_layout are not
        // applied; the window size is set below instead.
        mMenuView = inflater.inflate(R.layout.space_pop_layout, null);
        itemName = ((EditText) mMenuView.findViewById(R.id.item_name));
        itemPhone = ((EditText) mMenuView.findViewById(R.id.item_phone));
        reserveBtn = ((TextView) mMenuView.findViewById(R.id.reserve_btn));
        cancelBtn = ((ImageView) mMenuView.findViewById(R.id.cancel_btn));
        endCancel = ((ImageView) mMenuView.findViewById(R.id.end_cancel));
        firstPage = ((RelativeLayout) mMenuView.findViewById(R.id.first_page));
        endPage = ((RelativeLayout) mMenuView.findViewById(R.id.end_page));
        popContent = ((FrameLayout) mMenuView.findViewById(R.id.pop_content));
        // All three clickable views share one listener, which tells them apart by view id.
        reserveBtn.setOnClickListener(onClickListener);
        cancelBtn.setOnClickListener(onClickListener);
        endCancel.setOnClickListener(onClickListener);
        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window must be focusable for the two EditTexts to take keyboard input.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimFade);
        // The ARGB colour has an alpha byte of 0xb0, so with MATCH_PARENT size the content beyond
        // the form shows as a translucent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 点击弹窗内容区域以上的位置时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Only a finished touch (ACTION_UP) whose y lies above the content frame's top
                // edge dismisses. Returning true consumes every touch on the root, including those
                // inside the form area.
                int top = mMenuView.findViewById(R.id.pop_content).getTop();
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

    @Override
    public void success() {
        // The window stays open on the confirmation page until end_cancel or a tap above the
        // content closes it.
        endPage.setVisibility(View.VISIBLE);
        firstPage.setVisibility(View.GONE);
    }

    @Override
    public void failed(String data) {
        // The login check runs before the toast, so an expired session shows both the dialog and
        // any message.
        checkState(data);
        showToast(data);
    }


    protected void checkState(String data) {
        String errCode = returnErrorCode(data);
        // Only the NotLoggedIn code triggers the dialog. The context is cast to Activity, so the
        // popup must be built with an Activity context.
        if (ErrorCode.NotLoggedIn.equals(errCode)) {//登录失效标示
            DialogUtil.tokenOutTime((Activity) context);
        }
    }

    protected void showToast(String data) {
        String msg = returnMsg(data);
        // Messages equal to the generic system_error text are not shown. Neither are empty ones,
        // which includes every body returnMsg could not parse.
        if (msg.trim().equals(context.getString(R.string.system_error))) {
            return;
        }
        if (msg.trim().equals("")) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    protected String returnErrorCode(String data) {
        String err = "";
        try {
            // Expects a body shaped like {"result":{"err":...}}. Any parse failure or missing key
            // is logged and yields "", which matches no error code.
            JSONObject jsonObject = new JSONObject(data);
            JSONObject json = jsonObject.getJSONObject("result");
            err = json.getString("err");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return err;
    }

    protected String returnMsg(String data) {
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject json = jsonObject.getJSONObject("result");
            msg = json.getString("msg");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return msg;
    }


    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_btn:
                case R.id.end_cancel:
                    dismiss();
                    break;
                case R.id.reserve_btn:
                    // The checks run in order, and the first one that fails shows its own toast
                    // and returns without sending a request.
                    String name = itemName.getText().toString().trim();
                    String phone = itemPhone.getText().toString().trim();
                    if (name.equals("")) {
                        ToastUtil.showToast(context.getString(R.string.input_name));
                        return;
                    }
                    if (!CheckNumber.checkRealName(name)) {
                        ToastUtil.showToast(context.getString(R.string.realname_format));
                        return;
                    }
                    // A name that CheckNumber.isNumber accepts is rejected with the same format
                    // message, even after checkRealName passed.
                    if (CheckNumber.isNumber(name)) {
                        ToastUtil.showToast(context.getString(R.string.realname_format));
                        return;
                    }
                    if (phone.equals("")) {
                        ToastUtil.showToast(context.getString(R.string.input_phone_number));
                        return;
                    }
                    if (!CheckNumber.checkPhoneNumber(phone)) {
                        ToastUtil.showToast(context.getString(R.string.prompt_mobile_format));
                        return;
                    }
                    // Each valid click builds a new presenter targeting this popup. Its later
                    // success or failed call drives the page swap or the error handling above.
                    HotelReservePresenter presenter = new HotelReservePresenter(SpacePopupWindow.this);
                    Map<String, String> params = new HashMap<>();
                    params.put("a", "reservationSpace");
                    params.put("space_id", spaceId);
                    params.put("name", name);
                    params.put("mobile", phone);
                    presenter.getData(context, TUrl.HOTEL_V2, params);
                    break;
            }
        }
    };
}
