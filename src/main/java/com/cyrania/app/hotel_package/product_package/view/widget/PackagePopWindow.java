/*
 * A full-screen popup that shows the price breakdown of a package booking. The caller passes in
 * the total, the guest and extra-room counts, a membership discount and an optional coupon through
 * setters that only store the values. showAtLocation shows the window and then initData writes
 * everything into the views, so each setter must be called before the popup is shown. initData
 * picks between a package-set layout and a per-guest layout, then works out the total saving from
 * the coupon or the membership rate. A collapsing app bar shows or hides the toolbar title
 * depending on how far it has scrolled.
 */
package com.cyrania.app.hotel_package.product_package.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.myset.entity.CouponListEntity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * @desc 列表Item点击弹出窗口
 */
public class PackagePopWindow extends PopupWindow {
    private Context context;
    private View mMenuView;
    private AppBarLayout appBarLayout;
    private TextView toolbarTxt;
    private ImageView cancelBtn;
    TextView packagePrice;  //套餐总价
    LinearLayout packageSetLinear,  //套餐
            memberDiscLinear,   //会员优惠
    diffLinear; //补房差价
    TextView packageSetName,    //套餐名称
            packageSetPrice,    //套餐价格
            offerPrice,         //总优惠
            diffPrice,          //补房价格
            diffName,           //补房名称
            discStr,            //会员卡
            discPrice;          //折扣
    TextView tvCoupon;          //平台优惠
    TextView tvCouponMoney;     //平台优惠金额
    LinearLayout couponLinear;

    private double differencePrice; //房差
    private int diffNum;            //补房数量
    private int num;    //入住人数量
    private String vipName; //会员卡
    private double pkgPrice;    //套餐价格
    /**
     * A rate where 1 means no discount, such as 0.9 for 10% off. Only values below 1 show the
     * discount row.
     */
    private double mDis;        //折扣
    private PackageSetsEntity entity;
    private CouponListEntity couponEntity;
    /**
     * Total set by setTotalPrice. It is both the headline price and the base that discounts are
     * taken from.
     */
    private double mPrice;

    public PackagePopWindow(final Context context) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since it becomes the popup's content view below.
        mMenuView = inflater.inflate(R.layout.package_pop_window, null);

        appBarLayout = (AppBarLayout) mMenuView.findViewById(R.id.app_bar);
        toolbarTxt = (TextView) mMenuView.findViewById(R.id.tv_toolbar_name);
        cancelBtn = (ImageView) mMenuView.findViewById(R.id.btn_cancel);

        packagePrice = (TextView) mMenuView.findViewById(R.id.package_price);

        packageSetLinear = (LinearLayout) mMenuView.findViewById(R.id.package_set_linear);
        memberDiscLinear = (LinearLayout) mMenuView.findViewById(R.id.member_disc_linear);
        diffLinear = (LinearLayout) mMenuView.findViewById(R.id.package_diff_linear);

        packageSetName = (TextView) mMenuView.findViewById(R.id.package_set_name);
        packageSetPrice = (TextView) mMenuView.findViewById(R.id.package_set_price);
        offerPrice = (TextView) mMenuView.findViewById(R.id.offer_price);
        diffPrice = (TextView) mMenuView.findViewById(R.id.package_diff_price);
        diffName = (TextView) mMenuView.findViewById(R.id.package_diff_name);
        discStr = (TextView) mMenuView.findViewById(R.id.disc_str);
        discPrice = (TextView) mMenuView.findViewById(R.id.disc_price);
        tvCoupon = (TextView) mMenuView.findViewById(R.id.coupon_str);
        tvCouponMoney = (TextView) mMenuView.findViewById(R.id.coupon_money);
        couponLinear = (LinearLayout) mMenuView.findViewById(R.id.coupon_linear);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimFade);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Once the app bar has scrolled more than 80 pixels up (verticalOffset below -80) the
        // title becomes fully visible, and otherwise it is hidden. There is no gradual fade in
        // between.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset < -80) {
                    toolbarTxt.setAlpha(1.0f);
                } else {
                    toolbarTxt.setAlpha(0.0f);
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first and filled afterwards, so values set after this call do not
        // appear until the next showing.
        super.showAtLocation(parent, gravity, x, y);

        initData();
    }

    private void initData() {

        // Shown in yuan (Locale.CHINA), whatever the device's locale.
        packagePrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice));

        // With a package set, the line shows its name times the guest count, along with the total
        // price. The extra-room row is left untouched in this branch.
        if (entity != null) {
            //套餐价格
            packageSetName.setText(entity.getName() + context.getString(R.string.unit_x) + num);
            packageSetPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice));

        } else {
            // Without a package set, the unit package price is shown followed by the guest count.
            packageSetName.setText("入住人" + context.getString(R.string.unit_x) + num);
            packageSetPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(pkgPrice) + context.getString(R.string.unit_x) + num);

            //房差
            if (differencePrice != 0) {
                diffLinear.setVisibility(View.VISIBLE);
                diffName.setText("补单人房差" + context.getString(R.string.unit_x) + diffNum);
                diffPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(differencePrice));
            } else {
                diffLinear.setVisibility(View.GONE);
            }

        }

        // One decimal place, so a rate of 0.85 shows as "8.5折" and 0.9 as "9.0折".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        if(couponEntity!=null){

            // Type id "1" marks a coupon with a fixed amount. Any other type, including null, is
            // handled as a membership card that carries its own discount rate.
            if("1".equals(couponEntity.getType_id())){//优惠券
                couponLinear.setVisibility(View.VISIBLE);
                //优惠券
                tvCoupon.setText(couponEntity.getTitle());

                // The coupon price is parsed as a number, so a non-numeric or null string throws
                // here.
                tvCouponMoney.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));
                //会员卡
                if(mDis<1){

                    // The coupon and the membership discount stack: with mPrice 1000, mDis 0.9 and
                    // a 50 coupon, the saving is 1000 × 0.1 + 50 = 150.
                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice * (1 - mDis) + Double.parseDouble(couponEntity.getPrice())));
                    memberDiscLinear.setVisibility(View.VISIBLE);
                    discStr.setText(vipName);
                    discPrice.setText(decimalFormat.format(mDis * 10) + "折");
                }else{

                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));
                    memberDiscLinear.setVisibility(View.GONE);
                }

            }else{//会员卡

                couponLinear.setVisibility(View.GONE);
                // Here the card's own discount replaces the rate passed through setDisc, and its
                // title replaces vipName.
                double discount = couponEntity.getDiscount();
                if(discount<1){

                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice * (1 - discount)));
                    memberDiscLinear.setVisibility(View.VISIBLE);
                    discStr.setText(couponEntity.getTitle());
                    discPrice.setText(decimalFormat.format(discount * 10) + "折");
                }else{

                    // No minus sign is shown when nothing is saved.
                    offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
                    memberDiscLinear.setVisibility(View.GONE);
                }
            }
        }else{
            // With no coupon, the saving comes only from the setDisc rate, so mPrice 500 at 0.8
            // gives a saving of 100.
            couponLinear.setVisibility(View.GONE);
            if(mDis<1){

                offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice * (1 - mDis)));
                memberDiscLinear.setVisibility(View.VISIBLE);
                discStr.setText(vipName);
                discPrice.setText(decimalFormat.format(mDis * 10) + "折");
            }else{

                offerPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
                memberDiscLinear.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 总价
     */
    public void setTotalPrice(double totalPrice) {

        this.mPrice = totalPrice;
    }


    /**
     * A non-null package set switches initData to the package layout, and null switches it back to
     * the per-guest layout.
     */
    public void setPackageSet(PackageSetsEntity packageSetsEntity) {
        this.entity = packageSetsEntity;
    }

    /**
     * 入住人数量
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 会员卡
     */
    public void setDisc(String vipName, double discount) {

        this.vipName = vipName;
        this.mDis = discount;
    }

    /**
     * 补房差价
     */
    public void setDifference(double difference) {
        this.differencePrice = difference;
    }

    /**
     * 补房数量
     */
    public void setDiffNum(int diffNum) {
        this.diffNum = diffNum;
    }

    /**
     * 套餐价格
     */
    public void setPackagePrice(double pkgPrice) {
        this.pkgPrice = pkgPrice;
    }

    /**
     * 券
     */
    public void setCouponEntity(CouponListEntity couponEntity) {

        this.couponEntity = couponEntity;
    }

}
