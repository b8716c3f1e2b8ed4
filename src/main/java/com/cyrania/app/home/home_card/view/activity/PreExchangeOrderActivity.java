/*
 * A screen for confirming a one-room hotel order that carries a card number. It reads the hotel,
 * room, dates and card number from the launching intent, asks the presenter for the room's charge
 * details, and builds the child, extra bed and room sections from that reply in checkOutSuccess.
 * Guests, invoice and car pickup are chosen in child activities; their results come back through
 * onActivityResult and are kept in fields. The create button runs checkParams, and a confirm
 * dialog then calls createOrder, which sends one request; the presenter answers through success,
 * which opens the order screen, or through error.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.CarInfoEntity;
import com.cyrania.app.entity.OrderRoomEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.presenter.PreExchangeHotelPresenter;
import com.cyrania.app.home.home_card.view.adapter.ChildDataAdapter;
import com.cyrania.app.hotel_package.hotel.model.IPreHotelOrderActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.CarServiceActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.SelectInsiderActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.InvoiceActivity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreExchangeOrderActivity extends BaseActivity implements IPreHotelOrderActivity, View.OnClickListener {

    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.create_order_txt)
    TextView createOrderTxt;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;
    @Bind(R.id.room_img)
    ImageView roomImg;
    @Bind(R.id.room_name)
    TextView roomName;
    @Bind(R.id.begin_time_txt)
    TextView beginTimeTxt;
    @Bind(R.id.end_time_txt)
    TextView endTimeTxt;
    @Bind(R.id.room_date_between)
    TextView roomDateBetween;
    @Bind(R.id.insider_linear)
    LinearLayout insiderLinear;
    @Bind(R.id.item_insider_name)
    TextView itemInsiderName;
    @Bind(R.id.add_child_state)
    ImageView addChildState;
    @Bind(R.id.add_child_linear)
    LinearLayout addChildLinear;
    @Bind(R.id.add_child_line)
    View addChildLine;
    @Bind(R.id.child_list)
    MyListView childList;
    @Bind(R.id.add_bed_desc)
    TextView addBedDesc;
    @Bind(R.id.add_bed_num)
    AddAndSubView addBedNum;
    @Bind(R.id.add_bed_linear)
    LinearLayout addBedLinear;

    @Bind(R.id.username_str)
    TextView usernameStr;
    @Bind(R.id.username_txt)
    EditText usernameTxt;
    @Bind(R.id.username_relative)
    RelativeLayout usernameRelative;
    @Bind(R.id.mobile_str)
    TextView mobileStr;
    @Bind(R.id.mobile_txt)
    EditText mobileTxt;
    @Bind(R.id.mobile_relative)
    RelativeLayout mobileRelative;
    @Bind(R.id.car_service_state)
    ImageView carServiceState;
    @Bind(R.id.car_service_linear)
    LinearLayout carServiceLinear;
    @Bind(R.id.car_service_line)
    View carServiceLine;
    @Bind(R.id.car_service_txt)
    TextView carServiceTxt;
    @Bind(R.id.select_departure_linear)
    LinearLayout selectDepartureLinear;
    @Bind(R.id.invoice_txt)
    TextView invoiceTxt;
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.tag_info_edit)
    EditText tagInfoEdit;
    @Bind(R.id.is_consent_clause_check)
    CheckBox isConsentClauseCheck;
    @Bind(R.id.check_linear)
    LinearLayout checkLinear;
    @Bind(R.id.service_clause_txt)
    TextView serviceClauseTxt;
    @Bind(R.id.unsubscribe_rules_txt)
    TextView unsubscribeRulesTxt;
    @Bind(R.id.main)
    CoordinatorLayout main;

    /**
     * Only controls whether the child list is visible. The child counts in memoryChild are sent
     * whenever the room allows children, whatever this flag is.
     */
    private boolean addChild = false;   //是否需要添加儿童
    /**
     * When true, checkParams requires a picked car and createOrder attaches car_server. Toggling
     * this resets the label but keeps the last picker result in transEntity.
     */
    private boolean addCarService = false;  //是否需要安排接送机

    private String hotelId; //酒店id
    private String roomId;  //房型id
    private String beginDate, endDate;  //开始时间和结束时间
    /**
     * Set in init from DateUtil.getBetweenDay minus one, and only shown in the night count label.
     */
    private long betweenDay;    //入住天数
    private PreExchangeHotelPresenter preHotelOrderPresenter;   //订单提交接口的回调
    /**
     * Taken from the car picker result and passed unchanged as is_return.
     */
    private String isReturn;  //是否往返
    private String cardNum;   //卡号
    private CustomDialog customDialog;      //确认兑换dialog
    private OrderRoomEntity orderRoomData;   //订单确认页面的总数据
    private List<OrderRoomEntity.ChildSetEntity> childData;    //儿童数据
    /**
     * Parallel to childData, index for index: checkOutSuccess adds one zero-count copy for each
     * kept childData entry, and the adapter listener writes new counts at the same index.
     * createOrder sends this list, not childData.
     */
    private List<OrderRoomEntity.ChildSetEntity> memoryChild;       //记住儿童入住数量
    private ChildDataAdapter childDataAdapter;  //儿童入住数量选择的适配器
    /**
     * Filled from the invoice screen's result; an empty invoiceType means no invoice, and
     * createOrder then leaves invoice out.
     */
    private String invoiceType, invoiceContent, companyName, taxpayerNum, addressStr, addressee, mobile;  //发票信息
    private String carAddress, departureId;   //接送机地址，出发地id
    /**
     * Set together with typesEntity, departureId, carAddress and isReturn from the ADD_CAR result;
     * createOrder takes the price and model from it and class_id from typesEntity.
     */
    private CarInfoEntity.ListEntity transEntity;  //详细车的信息
    private CarInfoEntity typesEntity;    //车型数据
    private String mOrderId;    //新建生成的订单号
    /**
     * Starts with one blank entry from init, so checkParams refuses the order until a guest name
     * is filled in. Result code 1 replaces its contents in place, and result code 6 edits or
     * appends a single entry.
     */
    private ArrayList<ApplicantEntity> applicantEntities;      //入住人Data
    /**
     * Reused as the outgoing extras for the guest and car pickers in onClick.
     */
    private Bundle bundle;      //传递数据

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_pre_exchange_order);
    }

    @Override
    protected void init() {
        // All start extras sit inside the pre_hotel_order bundle. The date strings are formatted
        // through DateUtil both for the labels here and as yyyy-MM-dd in checkoutPrice.
        Bundle bundle = getIntent().getBundleExtra("pre_hotel_order");
        hotelId = bundle.getString("hotel_id");
        roomId = bundle.getString("room_id");
        beginDate = bundle.getString("start_time");
        endDate = bundle.getString("end_time");
        cardNum = bundle.getString("card_num");
        // The date labels and night count are set only when both dates exist; otherwise they keep
        // their layout text, and checkParams later refuses the order.
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            beginTimeTxt.setText(String.format("入住%s", DateUtil.parseTimestampToDate(beginDate, "MM月dd日")));
            endTimeTxt.setText(String.format("离开%s", DateUtil.parseTimestampToDate(endDate, "MM月dd日")));
            // Example: a result of 3 from getBetweenDay gives betweenDay 2, shown as 共2 followed
            // by the night unit.
            betweenDay = DateUtil.getBetweenDay(beginDate, endDate) - 1;
            roomDateBetween.setText("共" + betweenDay + getString(R.string.unit_night_str));
        }
        // checkoutPrice and createOrder both send through this presenter, which reports back
        // through checkOutSuccess, success and error on this activity.
        preHotelOrderPresenter = new PreExchangeHotelPresenter(this);
        // Caps the phone input at 11 characters, including any text set in code.
        mobileTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The contact fields are prefilled from the login data, with null shown as empty.
        usernameTxt.setText(loginEntity.getName() == null ? "" : loginEntity.getName());
        mobileTxt.setText(loginEntity.getTel() == null ? "" : loginEntity.getTel());
        applicantEntities = new ArrayList<>();
        // Adds the blank placeholder guest that checkParams and notifyInsider treat as not filled
        // in.
        applicantEntities.add(new ApplicantEntity());
    }

    @Override
    protected void getDataForInternet() {
        checkoutPrice();
    }

    /**
     * 获取房间费用明细
     */
    private void checkoutPrice() {
        // params is replaced for each request; createOrder builds its own map the same way, so
        // neither request's keys leak into the other.
        params = new HashMap<>();
        params.put("a", "ChargeDetails");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("user_id", loginEntity.getUserid());
        params.put("type", "2");
        params.put("hotel_id", hotelId);
        params.put("room_id", roomId);
        params.put("startTime", DateUtil.parseTimestampToDate(beginDate, "yyyy-MM-dd"));
        params.put("endTime", DateUtil.parseTimestampToDate(endDate, "yyyy-MM-dd"));
        // The reply comes back through checkOutSuccess, which lays out the rest of the form.
        preHotelOrderPresenter.getOrderRoom(mContext, TUrl.HOTEL_V2, "加载中...", params, getSupportFragmentManager());
    }

    /**
     * 后台返回的数据
     *
     * @param orderRoomData
     */
    @Override
    public void checkOutSuccess(OrderRoomEntity orderRoomData) {
        // Kept because onClick, createOrder and the car result branch read the hotel name and the
        // add-child and add-bed flags from it.
        this.orderRoomData = orderRoomData;
        if (!TextUtils.isEmpty(orderRoomData.getImageList())) {
            GlideUtil.glideLoadImg(orderRoomData.getImageList(), roomImg, R.drawable.error_img_bg);
        }
        roomName.setText(orderRoomData.getRoomName());

        // The divider above the optional sections shows when either children or an extra bed is
        // offered.
        if (orderRoomData.getIsAddChild() == 0 && orderRoomData.getIsAddBed() == 0) {
            addChildLine.setVisibility(View.GONE);
        } else {
            addChildLine.setVisibility(View.VISIBLE);
        }
        if (orderRoomData.getIsAddChild() == 1) {
            //需要添加儿童入住数量
            childData = orderRoomData.getChildSet();
            if (childData != null) {
                memoryChild = new ArrayList<>();
                // Entries with empty numbers are removed from childData itself while memoryChild
                // is built, so both lists keep the same length and order. Example: A("2"), B(""),
                // C("1") leave childData [A, C] and memoryChild [A', C'], both copies at count 0.
                for (Iterator<OrderRoomEntity.ChildSetEntity> iterator = childData.iterator(); iterator.hasNext(); ) {
                    OrderRoomEntity.ChildSetEntity item = iterator.next();
                    if (TextUtils.isEmpty(item.getNumbers())) {
                        iterator.remove();
                    } else {
                        OrderRoomEntity.ChildSetEntity childSetEntity = new OrderRoomEntity.ChildSetEntity();
                        // Every copy starts at 0, whatever count the server sent; only the adapter
                        // listener raises it.
                        childSetEntity.setNumbers("0");//个数
                        childSetEntity.setNames(item.getNames());//名称
                        childSetEntity.setValues(item.getValues());
                        memoryChild.add(childSetEntity);
                    }
                }
                // If every entry was removed, the section hides just as it does when the server
                // sends no child set.
                if (childData.size() == 0) {
                    addChildLinear.setVisibility(View.GONE);
                    childList.setVisibility(View.GONE);
                } else {
                    childDataAdapter = new ChildDataAdapter(mContext, R.layout.item_exchange_child_data);
                    childDataAdapter.setData(childData);
                    childDataAdapter.setListener(new ChildDataAdapter.ChildNumChangeListener() {
                        @Override
                        public void onNumChange(int value, OrderRoomEntity.ChildSetEntity childSetEntity) {
                            // The position is found by indexOf on childData and is valid in
                            // memoryChild because the two lists run in parallel. An entry that is
                            // not found records nothing.
                            int index = childData.indexOf(childSetEntity);
                            if (index != -1) {
                                OrderRoomEntity.ChildSetEntity childSetMemory = memoryChild.get(index);
                                childSetMemory.setNumbers(value + "");
                            }
                        }
                    });
                    childList.setAdapter(childDataAdapter);
                }
            } else {
                addChildLinear.setVisibility(View.GONE);
                childList.setVisibility(View.GONE);
            }
        } else {
            addChildLinear.setVisibility(View.GONE);
            childList.setVisibility(View.GONE);
        }

        if (orderRoomData.getIsAddBed() == 1) {
            // The extra bed stepper starts at 0 and allows only 0 or 1.
            addBedNum.setInitial(0);
            addBedNum.setMinValue(0);
            addBedNum.setMaxValue(1);
            addBedDesc.setText(orderRoomData.getBedDescription());
            addBedLinear.setVisibility(View.VISIBLE);
        } else {
            addBedLinear.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setListener() {
        createOrderTxt.setOnClickListener(this);
        checkLinear.setOnClickListener(this);
        invoiceLinear.setOnClickListener(this);
        carServiceState.setOnClickListener(this);
        selectDepartureLinear.setOnClickListener(this);
        addChildState.setOnClickListener(this);
        insiderLinear.setOnClickListener(this);
        serviceClauseTxt.setOnClickListener(this);
        unsubscribeRulesTxt.setOnClickListener(this);
        // The toolbar title shows once the app bar has scrolled more than 80 pixels up (offset
        // below -80), and stays hidden otherwise.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
        mobileTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any value containing * is wiped whole on the next change. The nested setText
                // enters this watcher once more with empty text, which has no *, so it stops
                // there.
                if (mobileTxt.getEditableText().toString().contains("*")) {
                    mobileTxt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_child_state:       //添加儿童
                // Only the list visibility and the switch icon change; the recorded counts stay as
                // they are.
                addChild = !addChild;
                if (addChild) {
                    childList.setVisibility(View.VISIBLE);
                    addChildState.setImageResource(R.drawable.push_open_icon);
                } else {
                    childList.setVisibility(View.GONE);
                    addChildState.setImageResource(R.drawable.push_close_icon);
                }
                break;
            case R.id.car_service_state:    //是否添加接送机
                // Flipping either way resets the label to the grey prompt and shows or hides the
                // departure row. It does not clear transEntity.
                addCarService = !addCarService;
                carServiceTxt.setText(R.string.please_select_begin_str);
                carServiceTxt.setTextColor(getResources().getColor(R.color.BDBDBD));
                carServiceState.setImageResource(addCarService ? R.drawable.push_open_icon : R.drawable.push_close_icon);
                carServiceLine.setVisibility(addCarService ? View.VISIBLE : View.GONE);
                selectDepartureLinear.setVisibility(addCarService ? View.VISIBLE : View.GONE);
                break;
            case R.id.check_linear:    //是否同意服务条款
                // A tap on the whole row flips the check box, so the row works as its larger touch
                // area.
                if (isConsentClauseCheck.isChecked()) {
                    isConsentClauseCheck.setChecked(false);
                } else {
                    isConsentClauseCheck.setChecked(true);
                }
                break;
            case R.id.create_order_txt:    //创建订单验证数据
                checkParams();
                break;
            case R.id.insider_linear:
                bundle = new Bundle();
                // The guest picker gets the current list and a limit of one. Its answers are told
                // apart in onActivityResult by result code, not by this request code.
                bundle.putInt("max_num", 1);
                bundle.putSerializable("applicant_array", applicantEntities);
                IntentUtils.startActivityForResult(mContext, SelectInsiderActivity.class, "select_insider", bundle, 4);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.invoice_linear:   //发票信息
                // Only user type "0" opens the invoice screen; any other user, or a null login,
                // gets a dialog that offers to dial the service number.
                if (loginEntity != null && "0".equals(loginEntity.getUser_type())) {
                    IntentUtils.startActivityForResult(mContext, InvoiceActivity.class, "invoice", new Bundle(), FinalInteger.INVOICE);
                    BaseApplication.addOrderActivity(this);
                } else {
                    //客服电话，点击弹出弹框
                    new CustomDialog.Builder(this)
                            .setTitle(getString(R.string.invoice_need_to_call))
                            .setMessage(getString(R.string.service_phone_number))
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    /*激活系统拨号组件*/
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                    // NEW_TASK is set on the dial intent before it is started from
                                    // the dialog button.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
            case R.id.select_departure_linear:      //新增车型
                // The previous car choices are passed back so that the picker receives them again
                // on a repeat visit.
                bundle = new Bundle();
                bundle.putString("hotel_id", hotelId);
                bundle.putString("hotel_name", orderRoomData.getHotelName());
                bundle.putString("departure_id", departureId);
                bundle.putString("address", carAddress);
                bundle.putSerializable("car_server", typesEntity);
                IntentUtils.startActivityForResult(mContext, CarServiceActivity.class, "add_car", bundle, FinalInteger.ADD_CAR);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.service_clause_txt:   //服务条款
                // Opens the service terms page in WebViewActivity with a fixed address and title;
                // no result is expected.
                Bundle b = new Bundle();
                b.putString("url", "https://www.hotel-app.example/m/reg/agreement/webview?type=service");
                b.putString("webViewTitle", getString(R.string.service_provision_description_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b);
                break;
            case R.id.unsubscribe_rules_txt:    //退订规则
                Bundle unsubscribeBundle = new Bundle();
                unsubscribeBundle.putString("url", "https://www.hotel-app.example/m/reg/agreement/webview?type=refund_hotel");
                unsubscribeBundle.putString("webViewTitle", getString(R.string.unsubscribe_protocol_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", unsubscribeBundle);
                break;
            default:
                break;
        }
    }

    /**
     * 验证
     */
    private void checkParams() {
        // Checks run in this order and stop at the first failure with a toast: every guest has a
        // name, contact name, phone, remark length at most 280, phone format, both dates, a car
        // when car service is on, and terms accepted. Only after all pass is the confirm dialog
        // built.
        String userNameStr = usernameTxt.getText().toString().trim();
        String userPhoneStr = mobileTxt.getText().toString().trim();
        // Any guest entry with an empty user name blocks the order, so the blank entry from init
        // fails here until it is filled.
        for (int i = 0; i < applicantEntities.size(); i++) {
            if (TextUtils.isEmpty(applicantEntities.get(i).getUserName())) {
                ToastUtil.showToast("请添加入住人信息");
                return;
            }
        }
        if (userNameStr.equals("")) {
            ToastUtil.showToast(getString(R.string.input_name));
            return;
        } else if (userPhoneStr.equals("")) {
            ToastUtil.showToast(getString(R.string.input_phone_number));
            return;
        }
        // The remark length is measured by CheckNumber.parseStringLength rather than
        // String.length, and is compared with 280.
        int length = CheckNumber.parseStringLength(tagInfoEdit.getText().toString().trim());
        if (length > 280) {
            ToastUtil.showToast(getResources().getString(R.string.remarks_text_max_length));
            return;
        }

        if (!CheckNumber.checkPhoneNumber(userPhoneStr)) {
            ToastUtil.showToast(getString(R.string.prompt_mobile_format));
            return;
        }

        if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
            ToastUtil.showToast(getString(R.string.please_select_room_in_time));
            return;
        }

        // A car is required only while the car switch is on.
        if (addCarService && transEntity == null) {
            ToastUtil.showToast(getString(R.string.please_select_car_service));
            return;
        }

        if (!isConsentClauseCheck.isChecked()) {
            ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
            return;
        }
        // 每次重新创建，确保使用当前输入的联系人和手机号
        customDialog = new CustomDialog.Builder(mContext).
                setTitle("确认兑换")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The contact and phone captured when the button was tapped are what get
                        // sent, even if the fields change while the dialog is open.
                        createOrder(userNameStr,userPhoneStr);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * 创建订单
     */
    private void createOrder(String contact,String mobileNum) {
        String beginTime = beginDate;
        String endTime = endDate;
        params = new HashMap<>();
        // This request sends the user id under userid, while checkoutPrice uses user_id, so the
        // keys must be copied per request.
        params.put("a","order_convert");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("userid", loginEntity.getUserid());
        params.put("hotel_id", hotelId);
        params.put("room_id", roomId);
        params.put("contact", contact);
        params.put("mobile",mobileNum);
        params.put("remark", tagInfoEdit.getText().toString().trim() + "");
        // Both dates are converted through DateUtil with the MM/dd/yyyy pattern before they are
        // sent.
        beginTime = DateUtil.getDateLong(DateUtil.getDateStrToPackage(beginTime), "MM/dd/yyyy");
        endTime = DateUtil.getDateLong(DateUtil.getDateStrToPackage(endTime), "MM/dd/yyyy");
        params.put("start_time", beginTime);
        params.put("end_time", endTime);

        // Guest resident ids are joined with commas, and empty ones are skipped. Example: ids 11,
        // empty and 12 give "11,12".
        StringBuffer buffer = new StringBuffer("");
        //循环拼接字符串
        for (int i = 0; i < applicantEntities.size(); i++) {
            ApplicantEntity applicantEntity = applicantEntities.get(i);
            if (TextUtils.isEmpty(applicantEntity.getResidentId())) {
                continue;
            }
            if (buffer.length() > 0) {
                buffer.append(",");
            }
            buffer.append(applicantEntity.getResidentId());
        }

        params.put("applicant_array", buffer.toString());
        params.put("room_number", String.valueOf(1));   //个数写死
        params.put("card_num", cardNum);
        // Sends a JSON list of name, value and number for each memoryChild entry whenever the room
        // allows children, including zero counts and even while the child list is hidden.
        if (orderRoomData.getIsAddChild() == 1 && memoryChild != null) {
            //儿童入住数量
            List<Map<String, String>> childSetList = new ArrayList<>();
            for (int i = 0; i < memoryChild.size(); i++) {
                OrderRoomEntity.ChildSetEntity childSetEntity = memoryChild.get(i);
                Map<String, String> childSetMap = new HashMap<>();
                childSetMap.put("name", childSetEntity.getNames());
                childSetMap.put("value", childSetEntity.getValues());
                childSetMap.put("number", childSetEntity.getNumbers() + "");
                childSetList.add(childSetMap);
            }
            params.put("child_info", GsonUtil.parseJson(childSetList));
        }
        // Example: a stepper value of 1 sends is_add_bed "1" and add_bed_number "1"; a value of 0,
        // or a room without the bed option, sends "0" for both.
        if (orderRoomData.getIsAddBed() == 1 && addBedNum.getNum() > 0) {
            params.put("is_add_bed", "1");      //是否加床0不添加，1添加加床,默认不加床
            params.put("add_bed_number", String.valueOf(addBedNum.getNum()));    //添加加床的数量
        } else {
            params.put("is_add_bed", "0");      //是否加床0不添加，1添加加床,默认不加床
            params.put("add_bed_number", "0");    //添加加床的数量
        }
        // Sent as one JSON object and only when a type was chosen; the registration and bank
        // fields are always sent empty.
        if (!TextUtils.isEmpty(invoiceType)) {
            Map<String, String> invoiceMap = new HashMap<>();
            invoiceMap.put("invoice_type", invoiceType);
            invoiceMap.put("invoice_address", addressStr);
            invoiceMap.put("invoice_addressee", addressee);
            invoiceMap.put("invoice_mobile", mobile);
            invoiceMap.put("invoice_company_name", companyName);
            invoiceMap.put("invoice_taxpayer_num", taxpayerNum);
            invoiceMap.put("invoice_content", invoiceContent);
            invoiceMap.put("invoice_register_address", "");
            invoiceMap.put("invoice_register_mobile", "");
            invoiceMap.put("invoice_bank_num", "");
            invoiceMap.put("invoice_opening_bank", "");
            params.put("invoice", GsonUtil.parseJson(invoiceMap));
        }
        // Car data is attached when the car service is on and a car was returned from the picker.
        // The hotel is the destination, and is_return is passed through as the picker gave it.
        if (addCarService && transEntity != null) {
            Map<String, String> carServer = new HashMap<>();
            carServer.put("start_id", departureId);
            carServer.put("start_address", carAddress);
            carServer.put("destination_id", hotelId);
            carServer.put("destination_name", orderRoomData.getHotelName());
            carServer.put("mar_price", transEntity.getMar_price());
            // class_id comes from typesEntity, while price and model come from transEntity; the
            // ADD_CAR result sets both.
            carServer.put("class_id", typesEntity.getClass_id());
            carServer.put("models_id", transEntity.getModels_id());
            carServer.put("is_return", isReturn);
            params.put("car_server", GsonUtil.parseJson(carServer));
        }
        // siteid is sent with this fixed value on every order request.
        params.put("siteid", "1000");
        // The reply comes back through success with the new order id, or through error.
        preHotelOrderPresenter.getOrderInfo(mContext, TUrl.UNIVERSAL, "加载中...", params, getSupportFragmentManager());
    }

    /**
     * 订单生成成功
     *
     * @param mOrderId
     */
    @Override
    public void success(String mOrderId) {
        // Opens ExchangeHotelOrderActivity with the order id. This method does not finish the
        // current screen; it only registers it through addOrderActivity.
        this.mOrderId = mOrderId;
        Bundle bundle = new Bundle();
        bundle.putString("order_id", this.mOrderId);
        IntentUtils.startActivity(mContext, ExchangeHotelOrderActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(this);
    }

    /**
     * 订单生成失败
     *
     * @param msg
     */
    @Override
    public void error(String msg) {
        // The message goes to the inherited checkState first and is then shown as a toast.
        checkState(msg);
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child screen set, not on the request code. Each branch
        // catches every exception, so null data or a missing extra only prints a stack trace and
        // leaves the current state as it was.
        switch (resultCode) {
            case 1://入住人
                try {
                    Bundle bundle = data.getBundleExtra("applicant");
                    // The list object is kept and its contents are replaced, so the same ArrayList
                    // is handed to the guest picker next time.
                    List<ApplicantEntity> applicantEntities = (List<ApplicantEntity>) bundle.getSerializable("applicant_array");
                    this.applicantEntities.clear();
                    this.applicantEntities.addAll(applicantEntities);
                    notifyInsider();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:   //选择联系人
                try {
                    // Index -1 appends a new guest; any other index edits the guest already at
                    // that position.
                    int poi = data.getIntExtra("content", -1);
                    ApplicantEntity applicantEntity = null;
                    if (poi != -1) {
                        applicantEntity = applicantEntities.get(poi);
                    } else {
                        applicantEntity = new ApplicantEntity();
                        applicantEntities.add(applicantEntity);
                    }
                    String name = data.getStringExtra("name");
                    String idCard = data.getStringExtra("id");
                    String phone = data.getStringExtra("phone");
                    applicantEntity.setUserName(name);
                    applicantEntity.setIdCard(idCard);
                    applicantEntity.setMobile(phone);
                    notifyInsider();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FinalInteger.ADD_CAR://新增车型数据返回
                try {
                    carAddress = data.getStringExtra("address");
                    transEntity = (CarInfoEntity.ListEntity) data.getSerializableExtra("car_info");
                    typesEntity = (CarInfoEntity) data.getSerializableExtra("car_server");
                    departureId = data.getStringExtra("departure_id");
                    isReturn = data.getStringExtra("is_return");
                    // The label reads model (departure address - hotel name) and turns dark once a
                    // car is chosen.
                    carServiceTxt.setText(transEntity.getModels_name() + "(" + carAddress + " - " + orderRoomData.getHotelName() + ")");
                    carServiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FinalInteger.INVOICE:   //发票的数据返回
                try {
                    invoiceType = data.getStringExtra("type");
                    companyName = data.getStringExtra("company_name");
                    taxpayerNum = data.getStringExtra("taxpayer_num");
                    addressStr = data.getStringExtra("address");
                    addressee = data.getStringExtra("addressee");
                    mobile = data.getStringExtra("mobile");
                    invoiceContent = data.getStringExtra("invoice_content");
                    //判断是否有发票
                    if (TextUtils.isEmpty(invoiceType)) {
                        invoiceTxt.setText(R.string.no_incoice_str);
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        return;
                    }
                    //验证发票
                    switch (invoiceType) {
                        case "1":
                            invoiceTxt.setText(String.format(getString(R.string.invoice_type_1), invoiceContent));
                            invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                            break;
                        case "2":
                            invoiceTxt.setText(String.format(getString(R.string.invoice_type_2), invoiceContent));
                            invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                            break;
                        case "3":
                            invoiceTxt.setText(R.string.invoice_type_3);
                            invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 刷新第一个入住人的数据
     */
    private void notifyInsider() {
        // Only the first guest is shown, and only when it has a resident id; otherwise the grey
        // placeholder appears. Example: name A, surname b and given name c show as "A  B/C"; with
        // no surname the given name is not added.
        if (applicantEntities != null && applicantEntities.size() > 0 && applicantEntities.get(0) != null &&
                !TextUtils.isEmpty(applicantEntities.get(0).getResidentId())) {
            itemInsiderName.setTextColor(Color.parseColor("#333333"));
            String name = applicantEntities.get(0).getUserName();
            if (!TextUtils.isEmpty(applicantEntities.get(0).getEnglishSurname())) {
                name += "  " + applicantEntities.get(0).getEnglishSurname().toUpperCase();
                if (!TextUtils.isEmpty(applicantEntities.get(0).getEnglishName())) {
                    name += "/" + (applicantEntities.get(0).getEnglishName().toUpperCase());
                }
            }
            itemInsiderName.setText(name);
        } else {
            itemInsiderName.setTextColor(Color.parseColor("#AFAFAF"));
            itemInsiderName.setText("填写入住人信息");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter reference is dropped after the base teardown, before this activity is
        // removed from the application's list.
        preHotelOrderPresenter = null;
        BaseApplication.removeOneActivity();
        System.gc();
    }
}
