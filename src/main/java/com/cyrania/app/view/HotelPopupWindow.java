/*
 * Shows a full-screen reservation popup for one hotel. Its first page asks for a name and phone
 * number, validates them and sends a "reservation" request through HotelReservePresenter, passing
 * this window as the IHotelReserve callback. On success the form page is swapped for an end page.
 * On failure, the JSON reply is read for an error code, which can open the login-expired dialog,
 * and for a message shown as a toast. Taps above the content panel or on either cancel image close
 * the window.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import org.json.JSONObject;

public class HotelPopupWindow extends PopupWindow implements IHotelReserve {

    private final Context context;

    private final View mMenuView;

    /**
     * Sent as hotel_id with every reservation request.
     */
    private String hotelId;

    EditText itemName, itemPhone;

    TextView reserveBtn;

    ImageView cancelBtn, endCancel;

    /**
     * The window holds two pages: firstPage has the form and endPage the confirmation. success
     * switches from the first to the second.
     */
    RelativeLayout firstPage, endPage;

    FrameLayout popContent;

    public HotelPopupWindow(Context context, String id) {
        this.context = context;
        this.hotelId = id;

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.hotel_pop_layout, null);

        itemName = (EditText) mMenuView.findViewById(R.id.item_name);
        itemPhone = (EditText) mMenuView.findViewById(R.id.item_phone);

        reserveBtn = (TextView) mMenuView.findViewById(R.id.reserve_btn);
        cancelBtn = (ImageView) mMenuView.findViewById(R.id.cancel_btn);
        endCancel = (ImageView) mMenuView.findViewById(R.id.end_cancel);

        firstPage = (RelativeLayout) mMenuView.findViewById(R.id.first_page);
        endPage = (RelativeLayout) mMenuView.findViewById(R.id.end_page);
        popContent = (FrameLayout) mMenuView.findViewById(R.id.pop_content);

        reserveBtn.setOnClickListener(onClickListener);
        cancelBtn.setOnClickListener(onClickListener);
        endCancel.setOnClickListener(onClickListener);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimFade);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        this.mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Compares the lift point with the content frame's top. A lift above it dismisses
                // the window, a lift anywhere else keeps it open, and every touch is consumed.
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
        // The window stays open on the end page until a cancel image or an outside tap closes it.
        endPage.setVisibility(View.VISIBLE);
        firstPage.setVisibility(View.GONE);
    }

    @Override
    public void failed(String result) {
        // The error code is checked first, so a login-expired reply opens its dialog and then
        // still toasts the message, unless that message is empty or the system error text.
        checkState(result);

        showToast(result);
    }



    /**
     * 错误码为"1001"时token和uid失效，提示重新登录
     *
     * @param result 接口返回的json
     */
    protected void checkState(String result) {
        String code = returnErrorCode(result);
        if (ErrorCode.NotLoggedIn.equals(code)) {
            // The cast needs the window to have been built with an Activity context whenever this
            // code arrives.
            DialogUtil.tokenOutTime((Activity) context);
        }
    }

    /**
     * 展示接口返回的信息，系统错误或空信息不提示
     *
     * @param result 接口返回的json
     */
    protected void showToast(String result) {
        String msg = returnMsg(result);
        // returnMsg returns a string on every path, falling back to an empty one, so trim always
        // has a value.
        if (msg.trim().equals(context.getString(R.string.system_error))) {
            return;
        }
        if (msg.trim().equals("")) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    /**
     * 获取接口返回的错误码
     *
     * @param json 接口返回的json
     * @return 错误码，解析失败时为空字符串
     */
    protected String returnErrorCode(String json) {

        // Expects a body shaped like {"result":{"err":...}}. Any parse failure or missing key is
        // caught and leaves the empty string.
        String errCode = "";

        try {
            JSONObject obj = new JSONObject(json);
            JSONObject jsonObject = obj.getJSONObject("result");

            errCode = jsonObject.getString("err");

        } catch (Exception e) {

            e.printStackTrace();
        }
        return errCode;

    }

    /**
     * 获取接口返回的错误信息
     *
     * @param json 接口返回的json
     * @return 错误信息，解析失败时为空字符串
     */
    protected String returnMsg(String json) {

        // Reads result.msg the same way returnErrorCode reads result.err, returning an empty
        // string on failure.
        String errMsg = "";

        try {
            JSONObject obj = new JSONObject(json);
            JSONObject jsonObject = obj.getJSONObject("result");

            errMsg = jsonObject.getString("msg");

        } catch (Exception e) {

            e.printStackTrace();
        }
        return errMsg;
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Checks run in this order: empty name, then real-name format or an all-digit
                // name, then empty phone, then phone format. The first failure shows its toast and
                // returns without sending anything.
                case R.id.reserve_btn:
                    String name = itemName.getText().toString().trim();
                    String phone = itemPhone.getText().toString().trim();
                    if (name.equals("")) {
                        ToastUtil.showToast(context.getString(R.string.input_name));
                        return;
                    }
                    if (!CheckNumber.checkRealName(name)||CheckNumber.isNumber(name)) {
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

                    // A new presenter is built for each tap that passes the checks, and each such
                    // tap sends its own request.
                    HotelReservePresenter presenter = new HotelReservePresenter(HotelPopupWindow.this);
                    HashMap<String, String> map = new HashMap<>();
                    // "a" selects the server action, and the phone number goes under the key
                    // "iphone".
                    map.put("a", "reservation");
                    map.put("hotel_id", hotelId);
                    map.put("name", name);
                    map.put("iphone", phone);
                    presenter.getData(context, TUrl.HOTEL_V2, map);
                    break;
                // The cancel images on the form page and the end page both just close the window.
                case R.id.cancel_btn:
                case R.id.end_cancel:
                    dismiss();
                    break;
            }

        }
    };
}
