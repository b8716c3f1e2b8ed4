/*
 * Runs a single-room-type booking screen. It fetches the room's charge details, keeps a running
 * price from room count, nightly rates, child tiers, extra beds, the member discount and a coupon,
 * then validates the form and submits the order. The type read in init chooses between the hotel
 * and wine_shop endpoints, order types and source codes. Results from sub-screens (guests, car
 * service, invoice, coupon, payment method) come back through onActivityResult, which updates
 * shared fields and calls setPrice. setPrice recomputes from those fields each time and writes
 * totalPrice, roomPrice and originalTotalPrice for the popup, coupon and payment screens. After
 * the order call succeeds, success hands off to the inherited payment flow.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.entity.CarInfoEntity;
import com.cyrania.app.entity.OrderRoomEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IPreHotelOrderActivity;
import com.cyrania.app.hotel_package.hotel.presenter.PreHotelOrderPresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.ChildDataAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.InsiderInfoAdapter;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.InvoiceActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.SelectCouponActivity;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.HotelPricePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 酒店预订页面
 **/
public class PreHotelOrderActivity extends BasePayActivity implements IPreHotelOrderActivity, View.OnClickListener,
        AdapterView.OnItemClickListener {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.create_order_txt)
    TextView createOrderTxt;
    @Bind(R.id.price_details)
    TextView priceDetails;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    @Bind(R.id.all_price_str)
    TextView allPriceStr;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;
    @Bind(R.id.room_img)
    ImageView roomImg;
    @Bind(R.id.room_name)
    TextView roomName;
    @Bind(R.id.room_date_between)
    TextView roomDateBetween;
    @Bind(R.id.begin_time_txt)
    TextView beginTimeTxt;
    @Bind(R.id.end_time_txt)
    TextView endTimeTxt;
    @Bind(R.id.room_user_list)
    ListView roomUserList;
    @Bind(R.id.child_list)
    ListView childList;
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
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.invoice_linea)
    View invoiceLinea;
    @Bind(R.id.invoice_txt)
    TextView invoiceTxt;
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
    @Bind(R.id.car_service_state)
    ImageView carServiceState;
    @Bind(R.id.car_service_txt)
    TextView carServiceTxt;
    @Bind(R.id.select_departure_linear)
    LinearLayout selectDepartureLinear;
    @Bind(R.id.coupon_linear)
    LinearLayout couponLinear;
    @Bind(R.id.coupon_txt)
    TextView couponTxt;
    @Bind(R.id.coupon_money)
    TextView couponMoney;
    @Bind(R.id.room_num)
    AddAndSubView roomNum;
    @Bind(R.id.add_child_state)
    ImageView addChildState;
    @Bind(R.id.add_bed_linear)
    RelativeLayout addBedLinear;
    @Bind(R.id.add_bed_price)
    TextView addBedPrice;
    @Bind(R.id.add_bed_num)
    AddAndSubView addBedNum;
    @Bind(R.id.add_bed_desc)
    TextView addBedDesc;
    @Bind(R.id.add_child_linear)
    LinearLayout addChildLinear;
    @Bind(R.id.add_child_line)
    View addChildLine;
    @Bind(R.id.car_service_linear)
    LinearLayout carServiceLinear;
    @Bind(R.id.car_service_line)
    View carServiceLine;
    @Bind(R.id.tv_pay_txt)
    TextView tvPayType;
    @Bind(R.id.pay_type_linear)
    LinearLayout payTypeLinear;

    /**
     * The presenter is created in init and reports back through the IPreHotelOrderActivity
     * callbacks: checkOutSuccess, success and error.
     */
    private PreHotelOrderPresenter preHotelOrderPresenter;
    private Bundle bundle;
    /**
     * Shown only once, as the placeholder total in checkOutSuccess, before setPrice replaces it
     * with the computed amount.
     */
    private double price = 0.00;
    private OrderRoomEntity orderRoomData;
    /**
     * One entry per booked room. Its size is the room count used in every price calculation and
     * sent as room_number, so it must stay in step with the roomNum counter.
     */
    private ArrayList<ApplicantEntity> applicantEntities;
    private InsiderInfoAdapter insiderInfoAdapter;
    private ChildDataAdapter childDataAdapter;
    /**
     * The server's child tiers, with blank-count entries removed. Each tier's getNumbers is the
     * allowance per room, used as the base for that tier's maximum.
     */
    private List<OrderRoomEntity.ChildSetEntity> childData;
    /**
     * A list parallel to childData, index for index, that holds the guest's chosen count for each
     * tier (starting at "0"). The child charge is computed from this list and the order sends it.
     */
    private List<OrderRoomEntity.ChildSetEntity> memoryChild;
    private String hotelId, roomId, beginDate, endDate;
    /**
     * Computed once in init. Every per-night charge (child tiers, extra beds) is multiplied by it.
     */
    private long betweenDay;//酒店入住天数

    private String departureId;

    private HotelPricePopupWindow hotelPricePopupWindow;

    /**
     * addChild and addCarService track the two toggle switches. The child charge and the car entry
     * in the order are used only while their flag is true.
     */
    private boolean addChild = false, addCarService = false, tag = false;

    private String ownerType;
    private String balanceType;
    private String balanceName;
    private String third;
    private ArrayList<Map<String, String>> discountList;
    /**
     * The member discount rate from the chosen payment method, for example 0.9. At 1 no member
     * discount is applied. Only the room part of the total is multiplied by it.
     */
    private double mDis = 1;

    /**
     * Sent to the order-details page in goToOrderInfo: "1" for wine_shop, "0" otherwise.
     */
    private String source;//房型来源

    @Override
    protected void setmContentView() {
        setContentView(R.layout.hotel_pre_order_activity);
    }

    @Override
    protected void init() {
        // The base class is initialised first because the code below uses loginEntity and
        // mContext, which it inherits and reads here.
        super.init();
        Intent getIntent = getIntent();
        // The launcher must supply a bundle under "pre_hotel_order", or the getString calls on the
        // next lines throw on a null bundle.
        Bundle bundle = getIntent.getBundleExtra("pre_hotel_order");
        hotelId = bundle.getString("hotel_id");
        roomId = bundle.getString("room_id");
        beginDate = bundle.getString("start_time");
        endDate = bundle.getString("end_time");
        type = bundle.getString("type");
        // The wine_shop type switches the endpoint, the order type and the source code, and hides
        // the car-service and invoice rows with their dividers. The create-order step likewise
        // skips child_info for this type.
        if (!TextUtils.isEmpty(type) && "wine_shop".equals(type)) {
            url = TUrl.WINE_SHOP_V2;
            orderType = "wineshop";
            source = "1";
            carServiceLinear.setVisibility(View.GONE);
            carServiceLine.setVisibility(View.GONE);
            invoiceLinear.setVisibility(View.GONE);
            invoiceLinea.setVisibility(View.GONE);
        } else {
            url = TUrl.HOTEL_V2;
            orderType = "hotel";
            source = "0";
        }

        // Both dates are required for the night count. If either is missing, betweenDay stays 0
        // and every per-night charge works out to 0.
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            beginTimeTxt.setText(String.format("入住%s", DateUtil.parseTimestampToDate(beginDate, "MM月dd日")));
            endTimeTxt.setText(String.format("离开%s", DateUtil.parseTimestampToDate(endDate, "MM月dd日")));
            // The night count is one less than the value DateUtil.getBetweenDay returns. It feeds
            // memoryChildPrice and the extra-bed charge.
            betweenDay = DateUtil.getBetweenDay(beginDate, endDate) - 1;
            roomDateBetween.setText("共" + betweenDay + getString(R.string.unit_night_str));
        }
        preHotelOrderPresenter = new PreHotelOrderPresenter(this);
        // Limits phone input to 11 characters.
        mobileTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // Prefills the contact name and phone from the logged-in account, or empty text when the
        // account has no value.
        usernameTxt.setText(loginEntity.getName() == null ? "" : loginEntity.getName());
        mobileTxt.setText(loginEntity.getTel() == null ? "" : loginEntity.getTel());
        applicantEntities = new ArrayList<>();
        // The list starts with one blank applicant so that it matches the room count of 1 that
        // checkOutSuccess sets. A blank applicant still blocks the order until a name is chosen.
        applicantEntities.add(new ApplicantEntity());
        insiderInfoAdapter = new InsiderInfoAdapter(mContext, R.layout.item_insider_layout);
        insiderInfoAdapter.setData(applicantEntities);
        roomUserList.setAdapter(insiderInfoAdapter);
        // A tap on any applicant row opens the guest picker for the whole list (see onItemClick).
        roomUserList.setOnItemClickListener(this);
    }

    @Override
    protected void getDataForInternet() {
        // The charge-details request is the only initial network load. All pricing waits for its
        // reply in checkOutSuccess.
        checkoutPrice();
    }

    @Override
    protected void setAdapter() {

    }

    /**
     * Builds the ChargeDetails request. The type is fixed at "2" even for wine_shop, and only the
     * endpoint url differs. The timestamps are sent as yyyy-MM-dd dates. The presenter shows a
     * loading dialog through the fragment manager while the request runs.
     */
    private void checkoutPrice() {
        params = new HashMap<>();
        params.put("a", "ChargeDetails");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("user_id", loginEntity.getUserid());
        params.put("type", "2");//订单类型：酒店
        params.put("hotel_id", hotelId);//酒店ID
        params.put("room_id", roomId);//房型ID
        params.put("startTime", DateUtil.parseTimestampToDate(beginDate, "yyyy-MM-dd"));//到店时间
        params.put("endTime", DateUtil.parseTimestampToDate(endDate, "yyyy-MM-dd"));//离店时间
        preHotelOrderPresenter.getOrderRoom(mContext, url, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void checkOutSuccess(OrderRoomEntity roomEntity) {
        orderRoomData = roomEntity;
        roomNum.setInitial(1);
        // The room counter is capped at the number of rooms available, taken from the response.
        roomNum.setMaxValue(roomEntity.getRoom_number());
        if (!TextUtils.isEmpty(roomEntity.getImageList()))
            GlideUtil.glideLoadImg(roomEntity.getImageList(), roomImg, R.drawable.error_img_bg);
        roomName.setText(roomEntity.getRoomName());
        allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(price));
        // The divider above the extras is shown when at least one of child add-on or extra bed is
        // offered.
        if (roomEntity.getIsAddChild() == 0 && roomEntity.getIsAddBed() == 0) {
            addChildLine.setVisibility(View.GONE);
        } else {
            addChildLine.setVisibility(View.VISIBLE);
        }
        if (roomEntity.getIsAddChild() == 1) {
            childData = roomEntity.getChildSet();
            if (childData != null) {
                memoryChild = new ArrayList<>();
                // Uses an explicit iterator so that tiers with an empty count can be removed
                // safely during the loop. A removed tier gets no memoryChild entry, which keeps
                // memoryChild index-aligned with the trimmed childData.
                for (Iterator<OrderRoomEntity.ChildSetEntity> iterator = childData.iterator(); iterator.hasNext(); ) {
                    OrderRoomEntity.ChildSetEntity childSetEntity = iterator.next();
                    if (TextUtils.isEmpty(childSetEntity.getNumbers())) {
                        iterator.remove();
                        continue;
                    }
                    // The memoryChild copy keeps the tier's name and unit price but starts its
                    // chosen count at "0", so the child charge is 0 until the guest picks counts.
                    OrderRoomEntity.ChildSetEntity childSetEntity1 = new OrderRoomEntity.ChildSetEntity();
                    childSetEntity1.setNumbers("0");
                    childSetEntity1.setNames(childSetEntity.getNames());
                    childSetEntity1.setValues(childSetEntity.getValues());
                    memoryChild.add(childSetEntity1);
                }

                if (childData.size() == 0) {
                    addChildLinear.setVisibility(View.GONE);
                    childList.setVisibility(View.GONE);
                } else {
                    childDataAdapter = new ChildDataAdapter(mContext, R.layout.item_child_data);
                    childDataAdapter.setData(childData);
                    childDataAdapter.setListener(new ChildDataAdapter.ChildNumChangeListener() {
                        @Override
                        public void onNumChange(int num, OrderRoomEntity.ChildSetEntity childSetEntity) {
                            // The tier is found by its position in childData and the same index is
                            // used in memoryChild, which relies on the two lists staying aligned.
                            int index = childData.indexOf(childSetEntity);
                            if (index != -1) {
                                memoryChild.get(index).setNumbers(num + "");
                                // Recomputed from all tiers, not adjusted by the one that changed.
                                childPrice = memoryChildPrice();
                                setPrice();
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
        if (roomEntity.getIsAddBed() == 1) {
            // One extra bed is allowed at first because the room count starts at 1. The room-count
            // listener later raises the maximum to the room count.
            addBedNum.setInitial(0);
            addBedNum.setMinValue(0);
            addBedNum.setMaxValue(1);
            if (!TextUtils.isEmpty(roomEntity.getBedDescription()))
                addBedDesc.setText(roomEntity.getBedDescription());
            // The per-bed fee is shown as returned by the server. The charge itself is computed
            // per night in the bed counter's listener.
            addBedPrice.setText("加床费" + getString(R.string.unit_money) + roomEntity.getBedPrice() + "/张");
            addBedLinear.setVisibility(View.VISIBLE);
        } else {
            addBedLinear.setVisibility(View.GONE);
        }
        // Called last so the first total reflects the room count and the zeroed child and bed
        // charges set up above.
        setPrice();
    }

    @Override
    protected void setListener() {
        createOrderTxt.setOnClickListener(this);
        checkLinear.setOnClickListener(this);
        invoiceLinear.setOnClickListener(this);
        allPriceStr.setOnClickListener(this);
        allPriceTxt.setOnClickListener(this);
        priceDetails.setOnClickListener(this);
        carServiceState.setOnClickListener(this);
        selectDepartureLinear.setOnClickListener(this);
        addChildState.setOnClickListener(this);
        couponLinear.setOnClickListener(this);
        payTypeLinear.setOnClickListener(this);
        serviceClauseTxt.setOnClickListener(this);
        unsubscribeRulesTxt.setOnClickListener(this);

        // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses.
        // Past 80 pixels of collapse the toolbar title becomes fully opaque; otherwise it stays
        // hidden.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the text contains any '*' after an edit, the whole field is cleared, so a
                // value containing '*' cannot be partly edited and has to be typed again.
                if (mobileTxt.getEditableText().toString().contains("*")) {
                    mobileTxt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        roomNum.setOnNumberChangeListener(new AddAndSubView.OnNumberChangeListener() {
            @Override
            public void onAddNumChange(int value) {
                // Each increment of the room counter adds one blank applicant, and each decrement
                // drops the last one. This keeps the applicant count, which drives the room price,
                // equal to the room count.
                applicantEntities.add(new ApplicantEntity());
                insiderInfoAdapter.notifyDataSetChanged();
                setPrice();
            }

            @Override
            public void onSubNumChange(int value) {
                // A decrement removes the last applicant even if it already holds a chosen guest.
                applicantEntities.remove(applicantEntities.size() - 1);
                insiderInfoAdapter.notifyDataSetChanged();
                setPrice();
            }
        });

        roomNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Changing the room count resets extra beds to 0 and zeroes bedPrice. childPrice
                // is recomputed from the chosen child counts. The bed maximum becomes one per room.
                addBedNum.setInitial(0);
                bedPrice = 0;
                addBedNum.setMaxValue(roomNum.getNum());
                childPrice = addChild && memoryChild != null ? memoryChildPrice() : 0;
                if (childData != null) {
                    for (OrderRoomEntity.ChildSetEntity childSetEntity : childData) {
                        // Each tier's maximum is its per-room allowance times the rooms chosen.
                        // For example, a tier allowing 2 per room with 3 rooms allows up to 6. A
                        // non-numeric count string here throws NumberFormatException.
                        childSetEntity.setMaxNumbers(Integer.parseInt(childSetEntity.getNumbers()) * roomNum.getNum());
                    }
                    if (childDataAdapter != null)
                        childDataAdapter.notifyDataSetChanged();
                }
                setPrice();
            }
        });

        addBedNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The extra-bed charge is count × per-bed fee × nights. For example, 1 bed at 80
                // for 3 nights gives 240. It needs orderRoomData from checkOutSuccess and a
                // numeric bed price.
                bedPrice = addBedNum.getNum() * Double.parseDouble(orderRoomData.getBedPrice()) * betweenDay;
                setPrice();
            }
        });
    }

    //获取房间价格
    private double packagePrice = 0;
    private int packageNight = 0;

    /**
     * The children's charge: the sum of count × tier value × nights over memoryChild, e.g. 2
     * children at 100 for 3 nights = 600.
     */
    private double memoryChildPrice() {
        double price = 0;
        // Each count and unit price is parsed from strings, so an entry with a non-numeric value
        // throws NumberFormatException out of this method.
        for (int i = 0; i < memoryChild.size(); i++) {
            price = price + Integer.parseInt(memoryChild.get(i).getNumbers()) *
                    Double.parseDouble(memoryChild.get(i).getValues()) * betweenDay;
        }
        return price;
    }

    /**
     * Recomputes the total from shared state: nightly rates, applicant count, childPrice,
     * bedPrice, couponEntity and mDis. It writes roomPrice, originalTotalPrice and totalPrice, and
     * updates the total label. Callers must set childPrice and bedPrice before calling.
     */
    public void setPrice() {
        packagePrice = 0;
        packageNight = 0;
        double roomTotal = 0;
        if (orderRoomData != null) {
            List<OrderRoomEntity.PriceDataEntity> priceData = orderRoomData.getPriceData();
            if (priceData != null && priceData.size() > 0) {
                // Sums each night's rate times the number of rooms. For example, nights priced 300
                // and 320 with 2 rooms give 1240. An empty applicant list makes the room total 0.
                for (int i = packageNight; i < priceData.size(); i++) {
                    roomTotal += Double.parseDouble(priceData.get(i).getPrice()) * applicantEntities.size() * (applicantEntities.size() > 0 ? 1 : 0);
                }
            }
        }
        roomPrice = roomTotal;
        // originalTotalPrice is the amount before any discount. It is what the coupon and payment
        // screens receive as "amount", and what is checked against the coupon's minimum spend.
        originalTotalPrice = roomTotal + childPrice + bedPrice;
        if (couponEntity != null) {
            // A coupon whose minimum spend is no longer reached (for example, after removing
            // rooms) is dropped and its row reset. The rest of this calculation then runs as if no
            // coupon were chosen.
            if (originalTotalPrice < Double.parseDouble(couponEntity.getSum_limit())) {
                couponEntity = null;
                couponTxt.setTextColor(Color.parseColor("#3C3C3C"));
                couponTxt.setText("选择优惠券");
                couponMoney.setText("");
            }
        }
        double priceS = originalTotalPrice;
        if (couponEntity != null) {
            // Type "1" is a fixed-amount coupon that can be combined with the member discount on
            // the room part. For example, a room total of 1000 at mDis 0.9, with 200 for children,
            // 0 for beds and a 50 coupon, gives 900 + 200 − 50 = 1050.
            if ("1".equals(couponEntity.getType_id())) {
                couponPrice = Double.parseDouble(couponEntity.getPrice());
                if (mDis < 1) {
                    priceS = roomTotal * mDis + childPrice + bedPrice - couponPrice;
                } else {
                    priceS = roomTotal + childPrice + bedPrice - couponPrice;
                }
            } else {
                // Any other coupon type is a rate. It applies only to the room part and replaces
                // the member discount rather than combining with it. A rate of 1 or more leaves
                // the undiscounted total.
                if (couponEntity.getDiscount() < 1) {
                    priceS = roomTotal * couponEntity.getDiscount() + childPrice + bedPrice;
                }
            }
        } else {
            if (mDis < 1) {
                priceS = roomTotal * mDis + childPrice + bedPrice;
            }
        }
        // A fixed coupon larger than the total could make the result negative, so any result of 0
        // or less is shown and stored as 0.
        if (priceS > 0) {
            totalPrice = priceS;
            allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(priceS));
        } else {
            totalPrice = 0;
            allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
        }
    }

    public void setPrice_old() {
        packagePrice = 0;
        packageNight = 0;
        double roomTotal = 0;
        if (orderRoomData != null) {
            List<OrderRoomEntity.PriceDataEntity> priceData = orderRoomData.getPriceData();
            if (priceData != null && priceData.size() > 0) {
                for (int i = packageNight; i < priceData.size(); i++) {
                    roomTotal += Double.parseDouble(priceData.get(i).getPrice()) * applicantEntities.size() * (applicantEntities.size() > 0 ? 1 : 0);
                }
            }
        }
        roomPrice = roomTotal;
        originalTotalPrice = roomTotal + childPrice + bedPrice;
        if (couponEntity != null) {
            if (originalTotalPrice < Double.parseDouble(couponEntity.getSum_limit())) {
                couponEntity = null;
                couponTxt.setTextColor(Color.parseColor("#3C3C3C"));
                couponTxt.setText("选择优惠券");
                couponMoney.setText("");
            }
        }
        double priceS = originalTotalPrice;
        if (couponEntity != null) {
            if ("1".equals(couponEntity.getType_id())) {
                couponPrice = Double.parseDouble(couponEntity.getPrice());
                if (mDis < 1) {
                    priceS = priceS * mDis - couponPrice;
                } else {
                    priceS = priceS - couponPrice;
                }
            } else {
                if (couponEntity.getDiscount() < 1) {
                    priceS = priceS * couponEntity.getDiscount();
                }
            }
        } else {
            if (mDis < 1) {
                priceS = priceS * mDis;
            }
        }
        if (priceS > 0) {
            totalPrice = priceS;
            allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(priceS));
        } else {
            totalPrice = 0;
            allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
        }
    }

    /**
     * Shared price state. setPrice writes roomPrice, originalTotalPrice and totalPrice. The
     * listeners write childPrice and bedPrice. The popup, coupon and payment screens read them.
     */
    private double totalPrice, childPrice, bedPrice, roomPrice, originalTotalPrice;//房间加床价格

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three price views all open a new breakdown popup. It is filled from the current
            // shared price state and anchored to the top of the root layout, so it always shows
            // the latest setPrice result.
            case R.id.price_details:
            case R.id.all_price_txt:
            case R.id.all_price_str:
                if (hotelPricePopupWindow != null) {
                    hotelPricePopupWindow = null;
                }
                hotelPricePopupWindow = new HotelPricePopupWindow(mContext);
                hotelPricePopupWindow.setIsHotel("hotel".equals(orderType));
                hotelPricePopupWindow.setOrderRoomData(orderRoomData);
                hotelPricePopupWindow.setApplicantNum(applicantEntities.size());
                hotelPricePopupWindow.setChildDate(memoryChild);
                hotelPricePopupWindow.setRoomPrice(roomPrice);
                hotelPricePopupWindow.setRoomNum(roomNum.getNum());
                hotelPricePopupWindow.setChildPrice(childPrice);
                hotelPricePopupWindow.setVipName(balanceName);
                hotelPricePopupWindow.setDiscount(mDis);
                hotelPricePopupWindow.setIsChild(addChild);
                hotelPricePopupWindow.setAddBedPrice(addBedNum.getNum(), bedPrice);
                hotelPricePopupWindow.setCoupon(couponEntity);
                hotelPricePopupWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            case R.id.check_linear:
                // The whole row toggles the consent checkbox, so the clause can be accepted by
                // tapping anywhere in the row.
                if (isConsentClauseCheck.isChecked()) {
                    isConsentClauseCheck.setChecked(false);
                } else {
                    isConsentClauseCheck.setChecked(true);
                }
                break;
            case R.id.invoice_linear:
                // Only accounts whose user_type is "0" can open the invoice form. Every other
                // account, including when loginEntity is null, gets a dialog whose positive button
                // opens the dialer with the service number.
                if (loginEntity != null && "0".equals(loginEntity.getUser_type())) {
                    IntentUtils.startActivityForResult(mContext, InvoiceActivity.class, "invoice", new Bundle(), FinalInteger.INVOICE);
                    BaseApplication.addOrderActivity(this);
                } else {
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
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                break;
            case R.id.select_departure_linear:
                // Passes the current car choice back to the car-service screen so it can show the
                // previous selection. orderRoomData must already be loaded, because the hotel name
                // is read from it.
                bundle = new Bundle();
                bundle.putString("hotel_id", hotelId);
                bundle.putString("hotel_name", orderRoomData.getHotelName());
                bundle.putString("departure_id", departureId);
                bundle.putString("address", carAddress);
                bundle.putSerializable("car_server", typesEntity);
                IntentUtils.startActivityForResult(mContext, CarServiceActivity.class, "add_car", bundle, FinalInteger.ADD_CAR);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.add_child_state:
                // Turning the child add-on on restores the charge from the counts already chosen
                // in memoryChild. Turning it off zeroes the charge but keeps those counts for the
                // next time it is turned on.
                addChild = !addChild;
                if (addChild) {
                    childPrice = memoryChildPrice();
                    setPrice();
                    childList.setVisibility(View.VISIBLE);
                    addChildState.setImageResource(R.drawable.push_open_icon);
                } else {
                    childPrice = 0;
                    setPrice();
                    childList.setVisibility(View.GONE);
                    addChildState.setImageResource(R.drawable.push_close_icon);
                }
                break;
            case R.id.car_service_state:
                // Toggling resets the row text to the prompt but keeps any car already chosen. The
                // order includes the car only while the toggle is on.
                addCarService = !addCarService;
                carServiceTxt.setText(R.string.please_select_begin_str);
                carServiceTxt.setTextColor(getResources().getColor(R.color.BDBDBD));
                carServiceState.setImageResource(addCarService ? R.drawable.push_open_icon : R.drawable.push_close_icon);
                selectDepartureLinear.setVisibility(addCarService ? View.VISIBLE : View.GONE);
                break;
            case R.id.coupon_linear:
                bundle = new Bundle();
                // The coupon screen gets target type "8" for wine_shop and "2" otherwise, together
                // with the undiscounted total, so it can filter coupons by minimum spend.
                if (!TextUtils.isEmpty(type) && "wine_shop".equals(type))
                    bundle.putString("target_type", "8");
                else
                    bundle.putString("target_type", "2");
                bundle.putString("target_id", hotelId);
                bundle.putString("amount", String.valueOf(originalTotalPrice));
                if (couponEntity != null) {
                    bundle.putSerializable("coupon_detail", couponEntity);
                }
                bundle.putString("begin_date", beginDate);
                bundle.putString("end_date", endDate);
                IntentUtils.startActivityForResult(mContext, SelectCouponActivity.class, "select_coupon", bundle, FinalInteger.SELECT_COUPON);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.pay_type_linear:
                bundle = new Bundle();
                if (!TextUtils.isEmpty(type) && "wine_shop".equals(type))
                    bundle.putString("target_type", "8");
                else
                    bundle.putString("target_type", "2");
                bundle.putString("target_id", hotelId);
                // The payment screen receives the undiscounted total and the room price separately
                // from the child and bed charges, since the member discount applies only to the
                // room part.
                bundle.putString("amount", String.valueOf(originalTotalPrice));
                bundle.putString("room_price", String.valueOf(roomPrice));
                bundle.putString("child_bed_price", String.valueOf(childPrice + bedPrice));
                if (couponEntity != null) {
                    bundle.putSerializable("coupon_detail", couponEntity);
                }
                IntentUtils.startActivityForResult(mContext, SelectPayTypeActivity.class, "select_pay_type", bundle, FinalInteger.SELECT_PAY_TYPE);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.create_order_txt:
                // Checks run in a fixed order and stop at the first failure with a toast: guest
                // names, contact name, phone, remark length, phone format, dates, applicants, car
                // choice, payment method, then consent. Only when all pass is the order request
                // built and sent.
                String username = usernameTxt.getText().toString().trim();
                String mobile = mobileTxt.getText().toString().trim();
                // Every room must have a chosen guest. The blank placeholders added by the room
                // counter fail this check.
                for (int i = 0; i < applicantEntities.size(); i++) {
                    if (TextUtils.isEmpty(applicantEntities.get(i).getUserName())) {
                        ToastUtil.showToast("请添加入住人信息");
                        return;
                    }
                }
                if (username.equals("")) {
                    ToastUtil.showToast(getString(R.string.input_name));
                    return;
                }
                if (!CheckNumber.checkRealName(username) || CheckNumber.isNumber(username)) {
                    ToastUtil.showToast(getString(R.string.realname_format));
                    return;
                }
                if (mobile.equals("")) {
                    ToastUtil.showToast(getString(R.string.input_phone_number));
                    return;
                }
                // The remark limit is 280 units as counted by CheckNumber.parseStringLength, not
                // the raw string length.
                if (CheckNumber.parseStringLength(tagInfoEdit.getText().toString().trim()) > 280) {
                    ToastUtil.showToast(getResources().getString(R.string.remarks_text_max_length));
                    return;
                }
                if (!CheckNumber.checkPhoneNumber(mobile)) {
                    ToastUtil.showToast(getString(R.string.prompt_mobile_format));
                    return;
                }

                if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtil.showToast(getString(R.string.please_select_room_in_time));
                    return;
                }
                if (applicantEntities == null || applicantEntities.size() == 0) {
                    ToastUtil.showToast(getString(R.string.please_in_applicant_message));
                    return;
                }

                if (addCarService && (transEntity == null)) {
                    ToastUtil.showToast(getString(R.string.please_select_car_service));
                    return;
                }
                if (TextUtils.isEmpty(balanceType)) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }

                if (!isConsentClauseCheck.isChecked()) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
                    return;
                }

                //入住时间
                String checkInDate = beginDate, checkOutDate = endDate;
                params = new HashMap<>();
                params.put("a", "orderHotel");
                params.put("sessionid", loginEntity.getSessionid());
                params.put("userid", loginEntity.getUserid());
                params.put("hotel_id", hotelId);
                params.put("room_id", roomId);
                params.put("contact", username);
                params.put("mobile", mobile);
                params.put("remark", tagInfoEdit.getText().toString().trim() + "");
                // The stored timestamps are converted to MM/dd/yyyy strings for the order request,
                // unlike the yyyy-MM-dd form used in the charge request.
                String checkIn = DateUtil.getDateLong(DateUtil.getDateStrToPackage(checkInDate), "MM/dd/yyyy");
                String checkout = DateUtil.getDateLong(DateUtil.getDateStrToPackage(checkOutDate), "MM/dd/yyyy");
                params.put("start_time", checkIn);
                params.put("end_time", checkout);

                StringBuffer sb = new StringBuffer("");
                // Joins the resident ids of the applicants, skipping those without one, with
                // commas and no trailing comma. For example, ids 12 and 15 give "12,15".
                for (int i = 0; i < applicantEntities.size(); i++) {
                    ApplicantEntity applicantEntity = applicantEntities.get(i);
                    if (!TextUtils.isEmpty(applicantEntity.getResidentId())) {
                        if (sb.length() > 0)
                            sb.append(",");
                        sb.append(applicantEntity.getResidentId());
                    }
                }
                params.put("applicant_array", sb.toString());
                // The room count sent is the size of the applicant list, which the room counter
                // keeps equal to the number of rooms chosen.
                params.put("room_number", String.valueOf(applicantEntities.size()));

                // Child counts are sent only when the room offers children, the toggle is on and
                // tiers were loaded. Each tier goes out as a name, value and number entry in a
                // JSON list. Wine_shop orders never send child_info.
                if (orderRoomData.getIsAddChild() == 1 && addChild && memoryChild != null) {
                    if (!"wine_shop".equals(type)) {
                        List<Map<String, String>> list = new ArrayList<>();
                        for (int i = 0; i < memoryChild.size(); i++) {
                            OrderRoomEntity.ChildSetEntity childSetEntity = memoryChild.get(i);
                            Map<String, String> map = new HashMap<>();
                            map.put("name", childSetEntity.getNames());
                            map.put("value", childSetEntity.getValues());
                            map.put("number", String.valueOf(childSetEntity.getNumbers()));
                            list.add(map);
                        }
                        params.put("child_info", GsonUtil.parseJson(list));
                    }
                }

                // The extra-bed flag is "1" only when beds are offered and at least one is chosen.
                // Otherwise both fields are sent as "0".
                if (orderRoomData.getIsAddBed() == 1 && addBedNum.getNum() > 0) {
                    params.put("is_add_bed", "1");
                    params.put("add_bed_number", String.valueOf(addBedNum.getNum()));
                } else {
                    params.put("is_add_bed", "0");
                    params.put("add_bed_number", "0");
                }

                // The invoice is attached only after the invoice screen returned a type.
                // this.mobile is the invoice recipient's phone from that screen, not the contact
                // phone in the local variable mobile.
                if (!TextUtils.isEmpty(invoiceType)) {
                    Map<String, String> invoiceMap = new HashMap<>();
                    invoiceMap.put("invoice_type", invoiceType);
                    invoiceMap.put("invoice_address", addressStr);
                    invoiceMap.put("invoice_addressee", addressee);
                    invoiceMap.put("invoice_mobile", this.mobile);
                    invoiceMap.put("invoice_company_name", companyName);
                    invoiceMap.put("invoice_taxpayer_num", taxpayerNum);
                    invoiceMap.put("invoice_content", invoiceContent);
                    invoiceMap.put("invoice_register_address", "");
                    invoiceMap.put("invoice_register_mobile", "");
                    invoiceMap.put("invoice_bank_num", "");
                    invoiceMap.put("invoice_opening_bank", "");
                    params.put("invoice", GsonUtil.parseJson(invoiceMap));
                }

                // A car entry is sent whenever car service is on and a car choice has come back
                // from the car-service page.
                if (addCarService && transEntity != null) {
                    Map<String, String> serverMap = new HashMap<>();
                    serverMap.put("start_id", departureId);
                    serverMap.put("start_address", carAddress);
                    serverMap.put("destination_id", hotelId);
                    serverMap.put("destination_name", orderRoomData.getHotelName());
                    serverMap.put("mar_price", transEntity.getMar_price());
                    serverMap.put("class_id", typesEntity.getClass_id());
                    serverMap.put("models_id", transEntity.getModels_id());
                    serverMap.put("is_return", isReturn);
                    params.put("car_server", GsonUtil.parseJson(serverMap));
                }

                // An empty coupon_code is sent when no coupon is chosen, including when setPrice
                // has dropped one for missing its minimum spend.
                params.put("coupon_code", couponEntity == null ? "" : couponEntity.getCode());

                // The payment fields come from the last payment-method result and are sent as one
                // JSON object.
                Map<String, String> paymentType = new HashMap<>();
                paymentType.put("balance_type", balanceType);
                paymentType.put("owner_type", ownerType);
                paymentType.put("third", third);
                params.put("payment_type", GsonUtil.parseJson(paymentType));

                //发送下单请求
                preHotelOrderPresenter.getOrderInfo(mContext, url, "加载中...", params, getSupportFragmentManager());
                // An analytics event is logged with the hotel name each time the order request is
                // sent.
                MobclickAgent.onEvent(getApplicationContext(), "QPHolidayHotelPayBtnClick", orderRoomData.getHotelName());
                break;
            case R.id.service_clause_txt:
                // Both clause links open the in-app web view with a fixed page address and a title
                // from resources.
                Bundle b = new Bundle();
                b.putString("url", "https://www.hotel-app.example/m/reg/agreement/webview?type=service");
                b.putString("webViewTitle", getString(R.string.service_provision_description_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b);
                break;
            case R.id.unsubscribe_rules_txt:
                Bundle b1 = new Bundle();
                b1.putString("url", "https://www.hotel-app.example/m/reg/agreement/webview?type=refund_hotel");
                b1.putString("webViewTitle", getString(R.string.unsubscribe_protocol_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b1);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picker gets the current list and a maximum equal to its size, so it cannot add more
        // guests than rooms. Request code 4 is used here, but the result is handled by result code
        // in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("max_num", applicantEntities.size());
        bundle.putSerializable("applicant_array", applicantEntities);
        IntentUtils.startActivityForResult(mContext, SelectInsiderActivity.class, "select_insider", bundle, 4);
        BaseApplication.addOrderActivity(this);
    }

    @Override
    public void success(String orderId) {
        mOrderId = orderId;
        // A third value other than "1", "4" or "7" leaves pay_type unchanged.
        switch (third) {
            case "1":
                pay_type = 1;
                break;
            case "4":
                pay_type = 2;
                break;
            case "7":
                pay_type = 3;
                break;
        }
        // When balanceType is "0", payment goes straight to the mapped channel. Otherwise toPay(0)
        // is used: isBlend is set when a third-party channel is also present, and pay_type is
        // reset to 0 when it is not.
        if ("0".equals(balanceType)) {
            toPay(pay_type);
        } else {
            if (TextUtils.isEmpty(third)) {
                pay_type = 0;
            } else {
                isBlend = true;
            }
            toPay(0);
        }
    }

    @Override
    public void error(String reason) {
        // Server errors are passed to the inherited checkState before the reason is shown as a
        // toast.
        checkState(reason);
        showToast(reason);
    }

    private String carAddress;
    private CarInfoEntity.ListEntity transEntity;
    private CarInfoEntity typesEntity;
    private String isReturn;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        preHotelOrderPresenter = null;
        // Removes this screen from the application's activity list. The branches that open other
        // screens add it there with addOrderActivity.
        BaseApplication.removeOneActivity();
        System.gc();
    }

    private CouponListEntity couponEntity;
    private double couponPrice;
    private String url, type;
    private String invoiceType, companyName, taxpayerNum, addressStr, addressee, mobile, invoiceContent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by result code, not request code, so each sub-screen must return the
        // code listed here. Each branch catches and prints its own exceptions, so a failure
        // partway through leaves any fields already set unchanged.
        switch (resultCode) {
            case 1:
                // Result code 1 replaces the whole applicant list with the picker's list, which
                // also changes the room price through the list size.
                try {
                    Bundle applicantBundle = data.getBundleExtra("applicant");
                    List<ApplicantEntity> addApplicant = (List<ApplicantEntity>) applicantBundle.getSerializable("applicant_array");
                    applicantEntities.clear();
                    applicantEntities.addAll(addApplicant);
                    insiderInfoAdapter.notifyDataSetChanged();
                    setPrice();
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
            case FinalInteger.SELECT_INSIDER:
                try {
                    // An index of -1 adds a new applicant. Any other index fills the existing
                    // entry at that position.
                    int index = data.getIntExtra("content", -1);
                    ApplicantEntity applicantEntity;
                    if (index != -1) {
                        applicantEntity = applicantEntities.get(index);
                    } else {
                        applicantEntity = new ApplicantEntity();
                        applicantEntities.add(applicantEntity);
                    }
                    applicantEntity.setUserName(data.getStringExtra("name"));
                    applicantEntity.setIdCard(data.getStringExtra("id"));
                    applicantEntity.setMobile(data.getStringExtra("phone"));
                    insiderInfoAdapter.notifyDataSetChanged();
                    setPrice();
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
            case FinalInteger.ADD_CAR:
                try {
                    // Stores the car choice that the car entry of the order is built from.
                    // orderRoomData must be loaded for the label, otherwise the exception is
                    // caught after the fields have been set.
                    carAddress = data.getStringExtra("address");
                    transEntity = (CarInfoEntity.ListEntity) data.getSerializableExtra("car_info");
                    typesEntity = (CarInfoEntity) data.getSerializableExtra("car_server");
                    departureId = data.getStringExtra("departure_id");
                    isReturn = data.getStringExtra("is_return");
                    setPrice();
                    carServiceTxt.setText(transEntity.getModels_name() + "(" + carAddress + " - " + orderRoomData.getHotelName() + ")");
                    carServiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
            case FinalInteger.INVOICE:
                try {
                    invoiceType = data.getStringExtra("type");
                    companyName = data.getStringExtra("company_name");
                    taxpayerNum = data.getStringExtra("taxpayer_num");
                    addressStr = data.getStringExtra("address");
                    addressee = data.getStringExtra("addressee");
                    mobile = data.getStringExtra("mobile");
                    invoiceContent = data.getStringExtra("invoice_content");
                    // An empty type means no invoice. Types "1" and "2" show the chosen content in
                    // their format string, and "3" shows a fixed label.
                    if (TextUtils.isEmpty(invoiceType)) {
                        invoiceTxt.setText(R.string.no_incoice_str);
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                    } else {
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
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
            case FinalInteger.SELECT_COUPON:
                try {
                    // A null coupon clears the row. A rate coupon is shown ×10 with two decimals,
                    // so 0.85 is shown as "8.50".
                    couponEntity = (CouponListEntity) data.getSerializableExtra("coupon_detail");
                    if (couponEntity != null) {
                        couponTxt.setTextColor(Color.parseColor("#3C3C3C"));
                        couponTxt.setText(couponEntity.getTitle());
                        if ("1".equals(couponEntity.getType_id())) {
                            couponMoney.setText(String.format("- ¥%s", couponEntity.getPrice()));
                        } else {
                            double v = couponEntity.getDiscount() * 10;
                            DecimalFormat format = new DecimalFormat("0.00");
                            couponMoney.setText(String.format("%s折", format.format(v)));
                        }
                    } else {
                        couponTxt.setTextColor(Color.parseColor("#3C3C3C"));
                        couponTxt.setText("选择优惠券");
                        couponMoney.setText("");
                    }
                    // Any coupon change clears the payment method and the member discount, so the
                    // guest must choose a payment method again before the order passes validation.
                    balanceType = "";
                    ownerType = "";
                    third = "";
                    discountList = null;
                    tvPayType.setText("选择支付方式");
                    mDis = 1;
                    setPrice();
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
            case FinalInteger.SELECT_PAY_TYPE:
                try {
                    balanceType = data.getStringExtra("balance_type");
                    ownerType = data.getStringExtra("owner_type");
                    third = data.getStringExtra("third");
                    discountList = (ArrayList<Map<String, String>>) data.getSerializableExtra("discount");
                    balanceName = data.getStringExtra("balance_name");
                    // With no balance name, the label is just the channel name. Otherwise the
                    // channel is appended after " + ". A null third makes the switch throw, which
                    // the catch below absorbs.
                    if (TextUtils.isEmpty(balanceName)) {
                        switch (third) {
                            case "1":
                                balanceName = "支付宝";
                                break;
                            case "4":
                                balanceName = "微信";
                                break;
                            case "7":
                                balanceName = "银联";
                                break;
                        }
                        tvPayType.setText(balanceName);
                    } else {
                        switch (third) {
                            case "1":
                                balanceName = balanceName.concat(" + 支付宝");
                                break;
                            case "4":
                                balanceName = balanceName.concat(" + 微信");
                                break;
                            case "7":
                                balanceName = balanceName.concat(" + 银联");
                                break;
                        }
                        tvPayType.setText(balanceName);
                    }
                    // Only the first entry of the discount list is used, read from its "discount"
                    // key. An empty or missing list resets the rate to 1.
                    if (discountList != null && discountList.size() > 0) {
                        Map<String, String> stringStringMap = discountList.get(0);
                        mDis = Double.parseDouble(stringStringMap.get("discount"));
                    } else {
                        mDis = 1;
                    }
                    setPrice();
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    public void updateOrderInfo(String update) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", mOrderId + "");
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    @Override
    public void finishPage(View v) {
        // Before an order exists, leaving closes the screen. Once an order id is set, leaving goes
        // to the order list instead, so the placed order is not lost from view.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
        } else {
            jumpToMyOrder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key follows the same rule as finishPage and consumes the event. All other
            // keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                if (TextUtils.isEmpty(mOrderId)) {
                    finish();
                } else {
                    jumpToMyOrder();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void goToOrderInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        bundle.putString("source", source);
        IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(this);
    }
}
