/*
 * Builds a full-screen price breakdown popup for a room order. Callers pass the order, counts,
 * prices, member discount and coupon through the setters, and showAtLocation then fills the
 * inflated layout from those fields. The per-night room rows come from the order's price data, and
 * the child and extra-bed sections appear only when their flags and counts allow. The offer
 * section combines the member discount with the coupon. Every value is read at show time, so the
 * setters must be called before showAtLocation, and setOrderRoomData is required because initData
 * reads the order without a null check.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.OrderRoomEntity;
import com.cyrania.app.entity.PriceEntity;
import com.cyrania.app.hotel_package.hotel.view.adapter.PriceAdapter;
import com.cyrania.app.myset.entity.CouponListEntity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 酒店价格弹窗
 */

public class HotelPricePopupWindow extends PopupWindow {

    /**
     * Used for the inflater in the constructor and for the adapters that initData builds.
     */
    private final Context context;
    private View mMenuView;
    private AppBarLayout appBarLayout;
    private TextView toolbarTxt;
    private ImageView cancelBtn;
    private TextView hotelPrice;//酒店最终总价
    private TextView hotelPriceStr;//一共订{num}晚，总价
    private TextView hotelSubPriceStr;//每人每天小标题
    private ListView roomPriceList;//房间价格列表
    private TextView childPriceStr;//儿童房间价格
    private TextView childStr;//儿童房间价格
    private ListView childList;//儿童房间
    private View childLine;
    private View offerLine;
    private View extraLine;
    private TextView addBedPrice;//加床价格
    private TextView addBedStr;//加床价格
    private TextView offerPrice;//优惠价格
    private TextView discStr;//会员折扣
    private TextView discPrice;//优惠价格
    private TextView extraServiceStr;//附加服务费
    private TextView extraServicePrice;//附加服务费
    private TextView extraNameStr;//额外费用名称
    private TextView servicePrice;//额外费用
    private TextView couponStr;//优惠券
    private TextView couponPrice;//优惠券
    /**
     * Its price data decides the night count and the room rows, and its add-bed flag decides
     * whether the bed section can appear.
     */
    private OrderRoomEntity orderRoomData;
    /**
     * 入住人数
     */
    private int applicantNum;
    /**
     * Each entry's number and value strings are parsed as int and double at show time, so a
     * non-numeric string throws NumberFormatException.
     */
    private List<OrderRoomEntity.ChildSetEntity> childDate;
    /**
     * 房间价格
     */
    private double roomPrice;
    /**
     * 儿童租价格
     */
    private double childPrice;
    /**
     * 加床价格
     */
    private double bedPrice;
    /**
     * 套餐晚数
     */
    private int packageNight = 0;
    /**
     * 套餐价格
     */
    private double packagePrice;
    /**
     * 总晚数
     */
    private int night = 0;
    /**
     * 是否加儿童
     */
    private boolean addChild;
    /**
     * 加床总数
     */
    private int addBedNum = 0;
    /**
     * 房间总数
     */
    private int roomNum = 0;
    private String vipName;
    private CouponListEntity couponEntity;
    /**
     * Member discount rate, where a value below 1 counts as a discount (0.9 shows as 9.0折). It
     * defaults to 0, so a caller with no discount must pass 1 or more, or the whole room price is
     * shown as the saving.
     */
    private double mDis;
    /**
     * Only toggles the per-person-per-day subtitle under the total.
     */
    private boolean isHotel;

    /**
     * Inflates the layout once and caches each view, so every later show writes into the same
     * views.
     */
    public HotelPricePopupWindow(Context context) {
        super();
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.hotel_price_layout, null);

        appBarLayout = mMenuView.findViewById(R.id.app_bar);
        toolbarTxt = mMenuView.findViewById(R.id.tv_toolbar_name);
        cancelBtn = mMenuView.findViewById(R.id.btn_cancel);
        hotelPrice = mMenuView.findViewById(R.id.hotel_price);
        hotelPriceStr = mMenuView.findViewById(R.id.hotel_price_str);
        hotelSubPriceStr = mMenuView.findViewById(R.id.hotel_sub_price_str);
        roomPriceList = mMenuView.findViewById(R.id.room_price_list);
        childPriceStr = mMenuView.findViewById(R.id.child_price);
        childStr = mMenuView.findViewById(R.id.child_str);
        childList = mMenuView.findViewById(R.id.child_list);
        childLine = mMenuView.findViewById(R.id.child_price_line);
        offerLine = mMenuView.findViewById(R.id.offer_price_line);
        extraLine = mMenuView.findViewById(R.id.extra_line);
        addBedPrice = mMenuView.findViewById(R.id.add_bed_price);
        addBedStr = mMenuView.findViewById(R.id.add_bed_str);
        offerPrice = mMenuView.findViewById(R.id.offer_price);
        discStr = mMenuView.findViewById(R.id.disc_str);
        discPrice = mMenuView.findViewById(R.id.disc_price);
        extraServiceStr = mMenuView.findViewById(R.id.extra_service_str);
        extraServicePrice = mMenuView.findViewById(R.id.extra_service_price);
        extraNameStr = mMenuView.findViewById(R.id.extra_name_str);
        servicePrice = mMenuView.findViewById(R.id.service_price);
        couponStr = mMenuView.findViewById(R.id.coupon_str);
        couponPrice = mMenuView.findViewById(R.id.coupon_price);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key and touch input ahead of the window below, and
        // together with the background drawable set below, the back key dismisses it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimFade);
        // Semi-transparent black; because the popup fills the screen, this dims everything
        // underneath.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is expanded and grows more negative as it
                // collapses. Past 80 pixels of collapse the toolbar title switches fully on,
                // otherwise it stays hidden, with no gradual fade.
                if (i < -80) {
                    toolbarTxt.setAlpha(1);
                } else {
                    toolbarTxt.setAlpha(0);
                }
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup is shown first and then bound. initData runs on every show, so values changed
        // through the setters appear the next time it is shown.
        super.showAtLocation(parent, gravity, x, y);
        //初始化数据
        initData();
    }

    private void initData() {
        if (orderRoomData.getPriceData() != null) {
            // Counts every priced day, including the package nights that the room rows below skip,
            // so the child and bed labels always use the full stay.
            night = orderRoomData.getPriceData().size();
            hotelPriceStr.setText(night + "晚总价");
            if (isHotel) {
                hotelSubPriceStr.setVisibility(View.VISIBLE);
            } else {
                hotelSubPriceStr.setVisibility(View.GONE);
            }

            // Shown in yuan (Locale.CHINA), whatever the device's locale.
            hotelPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(roomPrice));

            //适配器
            PriceAdapter adapter = new PriceAdapter(context, R.layout.item_price_layout);
            List<PriceEntity> list = new ArrayList<>();
            // Starts after the package nights: with 5 priced days and packageNight 2, rows are
            // built for indices 2, 3 and 4 only.
            for (int i = packageNight; i < orderRoomData.getPriceData().size(); i++) {
                OrderRoomEntity.PriceDataEntity priceData = orderRoomData.getPriceData().get(i);
                double rPrice = 0;
                // With no applicants the price string is never parsed and each row shows 0.0.
                if (applicantNum > 0) {
                    rPrice = Double.parseDouble(priceData.getPrice());
                }
                PriceEntity priceEntity = new PriceEntity();
                priceEntity.setDate(priceData.getDateday());
                // Concatenating a double gives text such as "300.0". Every row carries the same
                // room count.
                priceEntity.setPrice(rPrice + "");
                priceEntity.setNum(roomNum + "");
                list.add(priceEntity);
            }
            adapter.setData(list);
            roomPriceList.setAdapter(adapter);
        } else {
            // Without price data the header shows the person count with the total, the room list
            // stays empty, and night is not updated, so it is 0 on a first show.
            hotelPrice.setText(applicantNum + "人共" + NumberFormat.getCurrencyInstance(Locale.CHINA).format(roomPrice));
        }
        //设置儿童费用
        if (addChild && childDate != null) {
            PriceAdapter adapter = new PriceAdapter(context, R.layout.item_price_layout);
            List<PriceEntity> list = new ArrayList<>();
            for (int j = 0; j < childDate.size(); j++) {
                OrderRoomEntity.ChildSetEntity childSet = childDate.get(j);
                PriceEntity priceEntity = new PriceEntity();
                priceEntity.setContent(childSet.getNames());
                int childNum = Integer.parseInt(childSet.getNumbers());
                double rPrice = Double.parseDouble(childSet.getValues());
                // Row total is children times unit price times nights: 2 children at 50 over 3
                // nights gives "300.0".
                priceEntity.setPrice((childNum * rPrice) * night + "");
                if (childNum > 0) {
                    list.add(priceEntity);
                }
            }
            // If every option has a count of 0, no rows remain and the section is hidden rather
            // than shown empty.
            if (list.size() > 0) {
                childPriceStr.setText(night + "晚, " + "共" + NumberFormat.getCurrencyInstance(Locale.CHINA).format(childPrice));
                adapter.setData(list);
                childList.setAdapter(adapter);
            } else {
                childList.setVisibility(View.GONE);
                childStr.setVisibility(View.GONE);
                childPriceStr.setVisibility(View.GONE);
                childLine.setVisibility(View.GONE);
            }
        } else {
            childStr.setVisibility(View.GONE);
            childList.setVisibility(View.GONE);
            childLine.setVisibility(View.GONE);
            childPriceStr.setVisibility(View.GONE);
        }
        //设置加床
        if (orderRoomData.getIsAddBed() == 1) {
            if (addBedNum > 0) {
                addBedPrice.setText(night + "晚, " + "共" + NumberFormat.getCurrencyInstance(Locale.CHINA).format(bedPrice));
            } else {
                addBedPrice.setVisibility(View.GONE);
                addBedStr.setVisibility(View.GONE);
            }
        } else {
            addBedPrice.setVisibility(View.GONE);
            addBedStr.setVisibility(View.GONE);
        }
        // Renders rates in 折 form with one decimal: 0.85 times 10 gives "8.5折".
        DecimalFormat df = new DecimalFormat("0.0");
        if (couponEntity != null) {
            // Type "1" is a fixed-amount coupon. It stacks with the member discount: roomPrice
            // 1000, mDis 0.9 and coupon 50 give " - ¥150".
            if ("1".equals(couponEntity.getType_id())) {
                couponStr.setText(couponEntity.getTitle());
                couponPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));
                // With a member discount, the saving is the discounted share of the room price
                // plus the coupon amount.
                if (mDis < 1) {
                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(roomPrice * (1 - mDis) + Double.parseDouble(couponEntity.getPrice())));
                    discStr.setText(vipName + "");
                    discPrice.setText(df.format(mDis * 10) + "折");
                } else {
                    // Without a member discount, the saving is the coupon amount alone, printed
                    // without the minus prefix, and the discount row is hidden.
                    offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));
                    discStr.setVisibility(View.GONE);
                    discPrice.setVisibility(View.GONE);
                }
            } else {
                // Any other coupon type is read as a rate on the room price, and the member rate
                // mDis is ignored here. A rate of 0.8 on 1000 gives " - ¥200.00" and "8.0折".
                double disCount = couponEntity.getDiscount();
                //折扣价格
                if (disCount < 1) {
                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(roomPrice * (1 - disCount)));
                    discStr.setText(couponEntity.getTitle());
                    discPrice.setText(df.format(disCount * 10) + "折");
                } else {
                    // A rate of 1 or more means no saving. The line shows ¥0.00 and the offer line
                    // and discount row are hidden, while the coupon row stays visible.
                    offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
                    offerLine.setVisibility(View.GONE);
                    discStr.setVisibility(View.GONE);
                    discPrice.setVisibility(View.GONE);
                }
            }
        } else {
            // With no coupon the coupon row is hidden and only the member discount can produce a
            // saving.
            couponStr.setVisibility(View.GONE);
            couponPrice.setVisibility(View.GONE);
            if (mDis < 1) {
                offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(roomPrice * (1 - mDis)));
                discStr.setText(vipName + "");
                discPrice.setText(df.format(mDis * 10) + "折");
            } else {
                offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
                offerLine.setVisibility(View.GONE);
                discStr.setVisibility(View.GONE);
                discPrice.setVisibility(View.GONE);
            }
        }
    }

    public void setOrderRoomData(OrderRoomEntity orderRoomData) {
        this.orderRoomData = orderRoomData;
    }

    public void setApplicantNum(int applicantNum) {
        this.applicantNum = applicantNum;
    }

    public void setChildDate(List<OrderRoomEntity.ChildSetEntity> childDate) {
        this.childDate = childDate;
    }

    public void setRoomPrice(double roomPrice) {
        this.roomPrice = roomPrice;
    }

    public void setChildPrice(double childPrice) {
        this.childPrice = childPrice;
    }

    public void setAddBedPrice(int addBedNum, double bedPrice) {
        this.addBedNum = addBedNum;
        this.bedPrice = bedPrice;
    }

    public void setPackage(int packageNight, double packagePrice) {
        this.packageNight = packageNight;
        this.packagePrice = packagePrice;
    }

    public void setIsChild(boolean addChild) {
        this.addChild = addChild;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    //设置优惠券
    public void setCoupon(CouponListEntity couponEntity) {
        this.couponEntity = couponEntity;
    }

    public void setDiscount(double mDis) {
        this.mDis = mDis;
    }

    public void setIsHotel(boolean isHotel) {
        this.isHotel = isHotel;
    }
}
