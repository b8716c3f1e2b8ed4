/*
 * Shows a full-screen, fading price breakdown for a course booking: a subtotal of unit price times
 * head count, an optional dated "price x count" row, coupon and member-discount deductions, and an
 * offer total. Callers store values through the setters and then call showAtLocation. That call
 * shows the window and only then computes and fills every text view from the stored fields, so the
 * setters must run before each show. The discount field starts at 1, meaning no discount, and a
 * coupon's rate can replace it during a show.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.myset.entity.CouponListEntity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CoursePricePopupWindow extends PopupWindow {

    private View mMenuView;
    private final Context context;

    private AppBarLayout appBarLayout;
    private TextView toolbarTxt;
    private ImageView cancelBtn;

    private TextView hotelPrice, hotelPriceStr;
    private TextView addBedPrice, addBedStr;
    private TextView offerPrice;
    private TextView discStr, discPrice;
    private TextView couponStr, couponPrice;

    private String dateDay;
    private String coursePrice;
    /**
     * A coupon whose type id is "1" is treated as a fixed amount off. Any other type is treated as
     * a discount rate.
     */
    private CouponListEntity couponEntity;

    private int num;
    private String balanceName;
    /**
     * 1 means full price. Values below 1 act as a rate, so 0.9 takes 10% off the subtotal.
     */
    private double discount = 1;

    public CoursePricePopupWindow(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.course_price_layout, null);

        appBarLayout = (AppBarLayout) mMenuView.findViewById(R.id.app_bar);
        toolbarTxt = (TextView) mMenuView.findViewById(R.id.tv_toolbar_name);
        cancelBtn = (ImageView) mMenuView.findViewById(R.id.btn_cancel);

        hotelPrice = (TextView) mMenuView.findViewById(R.id.hotel_price);
        hotelPriceStr = (TextView) mMenuView.findViewById(R.id.hotel_price_str);

        addBedPrice = (TextView) mMenuView.findViewById(R.id.add_bed_price);
        addBedStr = (TextView) mMenuView.findViewById(R.id.add_bed_str);

        offerPrice = (TextView) mMenuView.findViewById(R.id.offer_price);
        discStr = (TextView) mMenuView.findViewById(R.id.disc_str);
        discPrice = (TextView) mMenuView.findViewById(R.id.disc_price);
        couponStr = (TextView) mMenuView.findViewById(R.id.coupon_str);
        couponPrice = (TextView) mMenuView.findViewById(R.id.coupon_price);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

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
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //标题栏折叠后显示标题文字
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The app bar offset is 0 when fully expanded and grows negative as it collapses,
                // so the title appears only after more than 80 px of collapse.
                if (i < -80) {
                    toolbarTxt.setAlpha(1.0f);
                } else {
                    toolbarTxt.setAlpha(0.0f);
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // Filling runs after the super call and again on every show, so values set between shows
        // are picked up.
        initData();
    }

    private void initData() {
        // Example: coursePrice "100" with num 2 gives a subtotal of 200.0, formatted in yuan as
        // ¥200.00.
        double subtotal = Double.parseDouble(coursePrice) * num;
        hotelPriceStr.setText("体验");
        hotelPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtotal));
        // With a date set, the extra row shows that date and the unit price with the count, such
        // as "¥100.00 x 2". Without a date, both views are hidden.
        if (!TextUtils.isEmpty(dateDay)) {
            addBedStr.setVisibility(View.VISIBLE);
            addBedPrice.setVisibility(View.VISIBLE);
            addBedStr.setText(dateDay);
            addBedPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(coursePrice)) + " x " + num);
        } else {
            addBedStr.setVisibility(View.GONE);
            addBedPrice.setVisibility(View.GONE);
        }

        // One decimal place turns a rate into the "折" label, so 0.9 × 10 prints "9.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (couponEntity != null) {
            if ("1".equals(couponEntity.getType_id())) {
                couponStr.setVisibility(View.VISIBLE);
                couponPrice.setVisibility(View.VISIBLE);
                couponStr.setText(couponEntity.getTitle());
                couponPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));

                // A fixed coupon combined with a member rate gives an offer line that sums both
                // cuts. For example, coupon "30", subtotal 200 and discount 0.9 give 30 + 200 ×
                // 0.1, about 50, shown as - ¥50.00.
                if (discount < 1) {
                    discStr.setVisibility(View.VISIBLE);
                    discPrice.setVisibility(View.VISIBLE);
                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice()) + subtotal * (1 - discount)));
                    discStr.setText(balanceName + decimalFormat.format(discount * 10) + "折");
                    discPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtotal * (1 - discount)));
                } else {
                    // Without a rate, the offer total is just the coupon amount and has no leading
                    // minus.
                    offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));
                    discStr.setVisibility(View.GONE);
                    discPrice.setVisibility(View.GONE);
                }

            } else {
                couponStr.setVisibility(View.GONE);
                couponPrice.setVisibility(View.GONE);

                discStr.setVisibility(View.VISIBLE);
                discPrice.setVisibility(View.VISIBLE);

                // Replaces the member rate with the coupon's rate, so the value from setDiscount
                // is not used in this branch. The coupon rate also stays in the field for later
                // shows.
                discount = couponEntity.getDiscount();

                // The offer and discount rows show the same amount here. For example, subtotal 200
                // at rate 0.8 gives - ¥40.00 in both.
                offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtotal * (1 - discount)));
                discStr.setText(couponEntity.getTitle());
                discPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtotal * (1 - discount)));
            }
        } else {
            couponStr.setVisibility(View.GONE);
            couponPrice.setVisibility(View.GONE);
            if (discount < 1) {
                discStr.setVisibility(View.VISIBLE);
                discPrice.setVisibility(View.VISIBLE);
                offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtotal * (1 - discount)));
                discStr.setText(balanceName + decimalFormat.format(discount * 10) + "折");
                discPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtotal * (1 - discount)));
            } else {
                // With neither a coupon nor a rate, the offer line shows a zero amount.
                offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
                discStr.setVisibility(View.GONE);
                discPrice.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Must be a string that parseDouble accepts, such as "100" or "99.5". It is parsed on every
     * show, and a null or non-numeric value throws there.
     */
    public void setCoursePrice(String price) {
        this.coursePrice = price;
    }

    public void setPeopleCount(int num) {
        this.num = num;
    }

    /**
     * balanceName is the prefix of the "折" label. The discount row appears only when discount is
     * below 1.
     */
    public void setDiscount(String balanceName, double discount) {
        this.balanceName = balanceName;
        this.discount = discount;
    }

    public void setDate(String date) {
        this.dateDay = date;
    }

    /**
     * Passing null hides the coupon rows and leaves only the member rate in effect.
     */
    public void setCouponEntity(CouponListEntity couponEntity) {
        this.couponEntity = couponEntity;
    }

}
