/*
 * Shows one course order: its state, course, prices, discounts, payment method and invoice. It
 * also offers deleting, cancelling, a refund request and payment. init reads the order id and the
 * stored login, then getDataById asks the presenter for the order. updateUI keeps the entity and
 * passes it to setUI, which fills the views and records pay_type, isBlend, paymentDetail and
 * orderPrice for toPayMethod. Delete and cancel go through orderOption; optionSuccess then either
 * leaves the page or reloads, depending on isDeleteOrder. Back in either form leaves through the
 * same two branches.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;
import com.cyrania.app.hotel_package.clazz.presenter.CourseOrderPresenter;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderInfoActivity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.myset.view.activity.WaitRefundActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.OrderOptionLinear;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Several fields used here are not declared in this class and are inherited through
 * BasePayActivity: pay_type, isBlend, mOrderId, params, loginEntity, bus and mContext. The view
 * fields below are package-private so that the generated binder in this package can assign them.
 */
public class CourseOrderInfoActivity extends BasePayActivity implements IHotelOrderInfoActivity<CourseOrderEntity>, View.OnClickListener {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.call_phone)
    ImageView callPhone;
    @Bind(R.id.top_state_txt)
    TextView topStateTxt;
    @Bind(R.id.order_number_str)
    TextView orderNumberStr;
    @Bind(R.id.order_number)
    TextView orderNumber;
    @Bind(R.id.course_name)
    TextView courseName;
    @Bind(R.id.course_info)
    ImageView courseInfo;
    @Bind(R.id.course_linear)
    LinearLayout courseLinear;
    @Bind(R.id.order_img)
    ImageView orderImg;
    @Bind(R.id.room_date)
    TextView roomDate;
    @Bind(R.id.people_num)
    TextView peopleNum;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.course_price_str)
    TextView coursePriceStr;
    @Bind(R.id.course_price)
    TextView coursePrice;
    @Bind(R.id.offer_str)
    TextView offerStr;
    @Bind(R.id.offer_price)
    TextView offerPrice;
    @Bind(R.id.coupon_str)
    TextView couponStr;
    @Bind(R.id.coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.order_user_name)
    TextView orderUserName;
    @Bind(R.id.order_user_phone)
    TextView orderUserPhone;
    @Bind(R.id.no_invoice_txt)
    TextView noInvoiceTxt;
    @Bind(R.id.invoice_type)
    TextView invoiceType;
    @Bind(R.id.invoice_name)
    TextView invoiceName;
    @Bind(R.id.invoice_content)
    TextView invoiceContent;
    @Bind(R.id.invoice_address)
    TextView invoiceAddress;
    @Bind(R.id.invoice_detail_linear)
    LinearLayout invoiceDetailLinear;
    @Bind(R.id.bottom_tab_linear)
    OrderOptionLinear bottomTabLinear;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;

    /**
     * Built in init with this activity as its view. It is set to null in onDestroy.
     */
    private CourseOrderPresenter presenter;
    /**
     * Stays null until the first updateUI. The call_phone and course_linear click handlers read
     * it.
     */
    private CourseOrderEntity entity;
    /**
     * Stays true except between confirming a delete and its answer. This lets optionSuccess tell
     * a delete (leave the page) from any other action (reload).
     */
    private boolean isDeleteOrder = true;
    /**
     * Saved by setUI so that toPayMethod can check balance_type and third again when the user
     * pays.
     */
    private CourseOrderEntity.PaymentDetailEntity paymentDetail;
    /**
     * Set only when total_price is non-empty. If a reload has an empty total_price, the value from
     * the previous load is kept and shown.
     */
    private double orderPrice;

    @Override
    protected void setmContentView() {
        // Sets the layout that the binder searches. Every id the binder requires must exist in it.
        setContentView(R.layout.activity_course_order_info);
    }

    @Override
    protected void init() {
        super.init();
        presenter = new CourseOrderPresenter(this);
        // Reads a Bundle extra named "order_id" and then the key "order_id" inside that Bundle. If
        // the intent has no such Bundle, this line throws before any request is made.
        mOrderId = getIntent().getBundleExtra("order_id").getString("order_id");
        // Parses the login saved as JSON under "userEntity". getDataById needs its session id.
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        // Started from init, so the first load runs as soon as the activity is set up.
        getDataById();
    }

    private void getDataById() {
        params = new HashMap<>();
        params.put("a", "orderInfo");
        params.put("order_id", mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        // Sends a=orderInfo, order_id and sessionid to COURSE_V2, showing the loading text. The
        // same call is used for every later reload.
        presenter.getOrderInfoEntity(mContext, TUrl.COURSE_V2, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        callPhone.setOnClickListener(this);
        backImg.setOnClickListener(this);
        bottomTabLinear.setSubClickListener(this);
        courseLinear.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset grows more negative as the app bar collapses. At -100 the toolbar
                // title becomes fully visible; at -50 or at 0 it is hidden.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void updateUI(CourseOrderEntity courseOrderEntity) {
        // Keeps the entity before drawing, so the click handlers see the data that was shown last.
        entity = courseOrderEntity;
        setUI(courseOrderEntity);
    }

    private void setUI(CourseOrderEntity courseOrderEntity) {

        //订单用户信息
        orderUserName.setText(courseOrderEntity.getContact());
        orderUserPhone.setText(courseOrderEntity.getMobile());

        //详细信息
        courseName.setText(courseOrderEntity.getOrder_course().getName());
        // Joins the course name, the unit_x string and the head count as text, for example name +
        // unit_x + "2".
        coursePriceStr.setText(courseOrderEntity.getOrder_course().getName() + getString(R.string.unit_x) + courseOrderEntity.getOrder_course().getPeople());
        // Joins the unit price and the people count as text, with unit_x between them. For a price
        // of "199" and 2 people it shows "199", unit_x, "2". No multiplication is done here.
        coursePrice.setText(courseOrderEntity.getOrder_course().getPrice() + getString(R.string.unit_x)+ courseOrderEntity.getOrder_course().getPeople());
        // The image is loaded only when the image string is non-empty. Otherwise orderImg keeps
        // its current content.
        if (!TextUtils.isEmpty(courseOrderEntity.getOrder_course().getImageList())) {
            GlideUtil.glideLoadCustomImgAsBp(courseOrderEntity.getOrder_course().getImageList(), orderImg, R.drawable.error_img_bg);
        }
        String dateday = courseOrderEntity.getOrder_course().getDateday();
        // dateday is a timestamp string that DateUtil turns into a year/month/day date.
        roomDate.setText(String.format("参加时间：%s", DateUtil.parseTimestampToDate(dateday, "yyyy年MM月dd日")));
        peopleNum.setText(String.format("参加人数：%s人", courseOrderEntity.getOrder_course().getPeople()));
        // Throws if total_price is null or is not a number. The guarded parse further down sets
        // orderPrice, and its text replaces this one.
        double totalPriceValue = Double.parseDouble(courseOrderEntity.getTotal_price());
        // Shown in yuan (Locale.CHINA), whatever the device's locale.
        totalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPriceValue));
        //订单状态
        int status = Integer.parseInt(courseOrderEntity.getStatus());
        // An empty default means a status outside 0–8 shows a blank state and leaves
        // bottomTabLinear untouched.
        String state = "";
        // Each status picks a state label and the bottom bar's setup. Statuses 0, 3 and 4 pass
        // false; 1, 2, 5 and 6 pass true. Status 7 (awaiting refund) and status 8 (refund
        // finished) hide the bar instead.
        switch (status) {
            case 0:
                state = getString(R.string.pending_payment);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 1:
                state = getString(R.string.order_booking);
                bottomTabLinear.setOrderStatus(status, true);
                break;
            case 2:
                state = getString(R.string.order_booking);
                bottomTabLinear.setOrderStatus(status, true);
                break;
            case 3:
                state = getResources().getString(R.string.order_invalid);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 4:
                state = getResources().getString(R.string.order_close);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 5:
                state = getResources().getString(R.string.order_finish);
                bottomTabLinear.setOrderStatus(status, true);
                break;
            case 6:
                state = getResources().getString(R.string.already_booked);
                bottomTabLinear.setOrderStatus(status, true);
                break;
            case 7:
                //7-待退款状态
                state = getResources().getString(R.string.wait_refund);
                bottomTabLinear.setVisibility(View.GONE);
                break;
            case 8:
                //8 -退款终态状态
                state = getResources().getString(R.string.refund_end_str);
                bottomTabLinear.setVisibility(View.GONE);
                break;
        }

        topStateTxt.setText(state);
        orderNumber.setText(courseOrderEntity.getCode() + "");
        orderTime.setText(String.format("下单日期：%s", DateUtil.parseTimestampToDate(courseOrderEntity.getCreated_at(), "yyyy年MM月dd日")));

        String payMethodName = "";
        // Reset on every load so that a mixed payment flag from an earlier load does not carry
        // over.
        isBlend = false;

        paymentDetail = courseOrderEntity.getPayment_detail();
        // The method is only worked out when a payment detail exists with a non-empty
        // balance_type. Otherwise the else branch falls back to pay_type 1.
        if (paymentDetail != null && !TextUtils.isEmpty(paymentDetail.getBalance_type())) {
            //third 为第三方支付方式
            switch (paymentDetail.getThird() == null ? "" : paymentDetail.getThird()) {
                // Maps third-party codes to pay_type in groups of three: "1"–"3" give 1, "4"–"6"
                // give 2, "7"–"9" give 3, each with its own label. Any other code keeps the
                // previous pay_type and leaves the label empty.
                case "1":
                case "2":
                case "3":
                    pay_type = 1;
                    payMethodName = "支付宝";
                    break;
                case "4":
                case "5":
                case "6":
                    pay_type = 2;
                    payMethodName = "微信";
                    break;
                case "7":
                case "8":
                case "9":
                    pay_type = 3;
                    payMethodName = "银联";
                    break;
                default:
                    break;
            }
            // balance_type "0" means no balance was used, so only the third-party label is shown.
            if ("0".equals(paymentDetail.getBalance_type())) {
                tvPayType.setText(payMethodName);
            } else {
                // If balance was used and there is no third-party code, the payment is balance
                // only: pay_type 0, with the account owner_name as the label. Any other code means
                // a mixed payment that shows both parts.
                if (TextUtils.isEmpty(paymentDetail.getThird()) || "0".equals(paymentDetail.getThird())) {
                    //使用余额支付
                    pay_type = 0;
                    tvPayType.setText(paymentDetail.getOwner_name());
                } else {
                    //混合支付
                    isBlend = true;
                    // For example, an owner_name of "A" with third "5" gives the mixed-payment
                    // text with A and the label of the 4–6 group.
                    tvPayType.setText(String.format("混合支付 (%s+%s)", paymentDetail.getOwner_name(), payMethodName));
                }

            }
        } else {
            // With no usable payment detail, this default, pay_type 1, is also what toPayMethod
            // later uses.
            pay_type = 1;
            tvPayType.setText("支付宝");
        }


        // Stays 0 when original_total_price is empty, which makes every offer amount below come
        // out as zero.
        double sourceValue = 0;

        if (!TextUtils.isEmpty(courseOrderEntity.getOriginal_total_price())) {
            sourceValue = Double.parseDouble(courseOrderEntity.getOriginal_total_price());
        }
        if (!TextUtils.isEmpty(courseOrderEntity.getTotal_price())) {
            orderPrice = Double.parseDouble(courseOrderEntity.getTotal_price());
        }

        // Formats the amount as currency for Locale.CHINA with two decimals, whatever the device's
        // locale.
        totalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(orderPrice));
        //优惠信息
        double discount = 0.0;
        // An empty discount counts as 1, meaning no member discount. Only values below 1 show the
        // member-offer row.
        if (!TextUtils.isEmpty(courseOrderEntity.getDiscount())) {
            discount = Double.parseDouble(courseOrderEntity.getDiscount());
        } else {
            discount = 1;
        }
        if (courseOrderEntity.getCoupon() != null) {
            //使用优惠券
            CourseOrderEntity.CouponEntity coupon = courseOrderEntity.getCoupon();
            // Coupon type "1" takes a fixed amount off and shows it in the coupon row. The member
            // discount, if any, is still shown in the offer row.
            if ("1".equals(coupon.getType_id())) {
                //金额
                double couPrice = Double.parseDouble(coupon.getPrice());
                couponStr.setText(coupon.getTitle());
                tvCouponPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(couPrice));
                // Member saving is original × (1 − discount). With original 200 and discount 0.9,
                // that is 20.00.
                if (discount < 1) {
                    //计算出会员折扣
                    offerStr.setText("会员优惠");
                    offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(sourceValue * (1 - discount)));
                } else {
                    offerStr.setVisibility(View.GONE);
                    offerPrice.setVisibility(View.GONE);
                }
            } else {
                //折扣
                couponStr.setVisibility(View.GONE);
                tvCouponPrice.setVisibility(View.GONE);
                // Any other coupon type is a rate. Its title and saving use the offer row and hide
                // the coupon row. With original 200 and a coupon discount of 0.8, the row shows
                // −40.00, and the member discount is not shown.
                double offer = courseOrderEntity.getCoupon().getDiscount();
                offerStr.setText(coupon.getTitle());
                offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(sourceValue * (1 - offer)));
            }
        } else {
            // With no coupon, the coupon row is hidden and only the member-discount rule above
            // applies.
            couponStr.setVisibility(View.GONE);
            tvCouponPrice.setVisibility(View.GONE);
            if (discount < 1) {
                offerStr.setText("会员优惠");
                offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(sourceValue * (1 - discount)));
            } else {
                offerStr.setVisibility(View.GONE);
                offerPrice.setVisibility(View.GONE);
            }
        }

        // The invoice block appears only when the order has an invoice. Otherwise the layout's own
        // visibility for noInvoiceTxt and invoiceDetailLinear is left as it is.
        if (courseOrderEntity.getOrder_invoice() != null) {
            noInvoiceTxt.setVisibility(View.GONE);
            invoiceDetailLinear.setVisibility(View.VISIBLE);
            CourseOrderEntity.OrderInvoiceEntity invoice = courseOrderEntity.getOrder_invoice();
            // Invoice type "3" shows the VAT label with fixed content; every other type shows the
            // ordinary label and the order's invoice_content.
            if ("3".equals(invoice.getInvoice_type())) {
                invoiceType.setText("增值税发票");
                invoiceContent.setText("明细");
            } else {
                invoiceType.setText("普通发票");
                invoiceContent.setText(invoice.getInvoice_content());
            }

            // Type "1" shows the individual label. Every other type builds a text: type "2" starts
            // with the company label, then each non-empty company field follows on its own line.
            // For type "3" the text therefore starts with a newline.
            if ("1".equals(invoice.getInvoice_type())) {
                invoiceName.setText("个人");
            } else {
                StringBuffer buffer = new StringBuffer();
                if ("2".equals(invoice.getInvoice_type())) {
                    buffer.append("公司");
                }
                if (!TextUtils.isEmpty(invoice.getInvoice_company_name())) {
                    buffer.append("\n" + invoice.getInvoice_company_name());
                }
                if (!TextUtils.isEmpty(invoice.getInvoice_taxpayer_num())) {
                    buffer.append("\n" + invoice.getInvoice_taxpayer_num());
                }
                if (!TextUtils.isEmpty(invoice.getInvoice_register_address())) {
                    buffer.append("\n" + invoice.getInvoice_register_address());
                }
                if (!TextUtils.isEmpty(invoice.getInvoice_register_mobile())) {
                    buffer.append("\n" + invoice.getInvoice_register_mobile());
                }
                if (!TextUtils.isEmpty(invoice.getInvoice_bank_num())) {
                    buffer.append("\n" + invoice.getInvoice_bank_num());
                }
                if (!TextUtils.isEmpty(invoice.getInvoice_opening_bank())) {
                    buffer.append("\n" + invoice.getInvoice_opening_bank());
                }
                invoiceName.setText(buffer.toString());
            }

            // Puts address, addressee and mobile on separate lines, skipping any that are empty.
            // If all three are empty the text is blank.
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(invoice.getInvoice_address())) {
                buffer.append(invoice.getInvoice_address() + "\n");
            }
            if (!TextUtils.isEmpty(invoice.getInvoice_addressee())) {
                buffer.append(invoice.getInvoice_addressee() + "\n");
            }
            if (!TextUtils.isEmpty(invoice.getInvoice_mobile())) {
                buffer.append(invoice.getInvoice_mobile());
            }
            invoiceAddress.setText(buffer.toString());

        }
    }

    @Override
    public void error(String errMsg) {
        // checkState receives the message first and showToast then displays it. Nothing is
        // reloaded here.
        checkState(errMsg);
        showToast(errMsg);
    }

    @Override
    public void onClick(View v) {
        // remove_order_btn, cancel_btn, cancel_reservation_btn and pay_btn are not given this
        // listener directly in setListener. Apart from the four direct views, only
        // bottomTabLinear.setSubClickListener receives it.
        switch (v.getId()) {
            case R.id.back_img:
                // Matches onKeyDown: when isExistActivity() is false it calls jumpToMyOrder.
                // Otherwise it posts "tagUpdateOrderInfo" on the bus and finishes.
                if (!isExistActivity()) {
                    jumpToMyOrder();
                } else {
                    bus.post("tagUpdateOrderInfo", "");
                    finish();
                }
                break;
            case R.id.call_phone:
                /*
                 * 联系电话
                 */
                if (entity == null) {
                    // Ignores the tap until the first load has set entity, because the dialog
                    // needs the hotline number.
                    break;
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle(getString(R.string.service_phone));
                builder.setMessage(entity.getCustomer_hotline());
                builder.setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getCustomer_hotline()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.remove_order_btn:
                /*
                 * 删除订单
                 */
                DialogUtil.whetherDialog(this, "", getString(R.string.is_delete_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
                    @Override
                    public void determine() {
                        // Cleared before the request is sent, so that optionSuccess leaves the
                        // page instead of reloading. It is set back to true on either outcome.
                        isDeleteOrder = false;
                        orderOption("delOrder");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.cancel_btn:
                /*
                 * 取消预定
                 */
                DialogUtil.whetherDialog(this, "", getString(R.string.is_cancel_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
                    @Override
                    public void determine() {
                        // "canelOrder" is sent exactly as written. isDeleteOrder stays true, so a
                        // success reloads this page.
                        orderOption("canelOrder");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.cancel_reservation_btn:
                //申请退款，进入退款页
                Bundle bundle = new Bundle();
                // The refund page gets the order id and the order type "course".
                bundle.putString("order_id", mOrderId);
                bundle.putString("order_type", "course");
                IntentUtils.startActivity(mContext,WaitRefundActivity.class,"order_id",bundle);
                // Registers this activity with BaseApplication after starting the refund page.
                // onDestroy calls BaseApplication.removeOneActivity.
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.pay_btn:
                //去支付
                toPayMethod();
                // The payment choice is made in toPayMethod from the paymentDetail and pay_type
                // stored by setUI.
                break;
            case R.id.course_linear:
                // Reads course_id from the loaded entity and opens the course detail page with it
                // under "clazzDetialsId".
                Bundle clazzDetailsBundle = new Bundle();
                clazzDetailsBundle.putString("clazzDetialsId",entity.getOrder_course().getCourse_id());
                IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", clazzDetailsBundle);
                break;
        }
    }

    /**
     * balance_type "1" or "2" involves balance. An empty or "0" third means pure balance (pay_type 0),
     * any other means mixed (isBlend). Both call toPay(0). Everything else pays with the pay_type
     * chosen in setUI.
     */
    private void toPayMethod() {
        // Only balance_type "1" or "2" takes this branch. balance_type "0", an empty balance_type
        // or no paymentDetail goes to the else branch, which uses setUI's pay_type; for example,
        // third "5" gives toPay(2).
        if (paymentDetail != null && ("1".equals(paymentDetail.getBalance_type()) || "2".equals(paymentDetail.getBalance_type()))) {
            //余额支付
            if (TextUtils.isEmpty(paymentDetail.getThird()) || "0".equals(paymentDetail.getThird())) {
                pay_type = 0;
            } else {
                isBlend = true;
            }
            // Every balance case passes 0. pay_type and isBlend, set just above, tell a
            // balance-only payment apart from a mixed one.
            toPay(0);
        } else {
            //微信、支付宝、银联
            toPay(pay_type);
        }
    }

    /**
     * 订单状态操作
     */
    private void orderOption(String name) {
        // A new map is built for each call, so nothing from the orderInfo request is reused.
        params = new HashMap<>();
        params.put("a", name);
        params.put("sessionid", loginEntity.getSessionid());
        // This endpoint uses the key "orderid", while getDataById sends "order_id".
        params.put("orderid", mOrderId);
        // Goes to the ORDERS endpoint, not COURSE_V2, with the operation name in "a".
        presenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...", params, getSupportFragmentManager());
    }


    @Override
    public void optionSuccess(String msg) {
        // A false flag means the request was a delete, so the page is left the same way as with
        // back. Any other successful action reloads the order.
        if (!isDeleteOrder) {
            // Reset first so that a later cancel is not taken for a delete.
            isDeleteOrder = true;
            if (isExistActivity()) {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            } else {
                jumpToMyOrder();
            }
        } else {
            getDataById();
        }
    }

    @Override
    public void optionFaild(String errMsg) {
        // Resetting here means a failed delete does not make the next success leave the page. The
        // reload then shows the order as it stands.
        isDeleteOrder = true;
        checkState(errMsg);
        getDataById();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same exit as back_img. Returning true consumes the key, so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExistActivity()) {
                jumpToMyOrder();
            } else {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void goToOrderInfo() {
        // Reloads the order with the same request as init.
        getDataById();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the entity and the presenter after the base class has torn down. Later callbacks
        // see null fields.
        entity = null;
        presenter = null;
        BaseApplication.removeOneActivity();
        // Only asks the JVM for a collection; the JVM may ignore the request.
        System.gc();
    }
}
