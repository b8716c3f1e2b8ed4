/*
 * Shows the details of one exchanged hotel order. init reads the order id from the launching
 * intent, restores the logged-in user from shared preferences and asks the presenter for the
 * order, and the result comes back through success or failed. success stores the entity, and setUI
 * fills the header, stay dates, room and child counts, status, remark, payment line, guest list
 * and invoice block from it. The phone icon and hotel row rely on that stored entity and do
 * nothing until it arrives. Leaving by the back icon or back key either finishes the page, when a
 * MySetOrderManager page is in BaseApplication.addPage, or opens that page first.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.presenter.ExchangeHotelOrderPresenter;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.adapter.OrderUserAdapter;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换订单详情
 */
public class ExchangeHotelOrderActivity extends BaseActivity implements ICommon<HotelOrderInfoEntity> {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.top_state_txt)
    TextView topStateTxt;
    @Bind(R.id.order_number)
    TextView orderNumber;
    @Bind(R.id.hotel_name)
    TextView hotelName;
    @Bind(R.id.hotel_info)
    ImageView hotelInfo;
    @Bind(R.id.order_hotel_img)
    ImageView orderHotelImg;
    @Bind(R.id.room_date)
    TextView roomDate;
    @Bind(R.id.date_between)
    TextView dateBetween;
    @Bind(R.id.people_num)
    TextView peopleNum;
    @Bind(R.id.room_user_list)
    MyListView roomUserList;
    @Bind(R.id.order_user_name)
    TextView orderUserName;
    @Bind(R.id.order_user_phone)
    TextView orderUserPhone;
    @Bind(R.id.remark_str)
    TextView remarkStr;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.hotel_linear)
    LinearLayout hotelLinear;
    @Bind(R.id.back_img)
    ImageView backBtn;
    @Bind(R.id.room_type_name)
    TextView roomTypeName;
    @Bind(R.id.no_invoice_txt)
    TextView noInvoiceTxt;
    @Bind(R.id.invoice_detail_linear)
    LinearLayout invoiceDetail;
    @Bind(R.id.invoice_type)
    TextView invoiceType;
    @Bind(R.id.invoice_name)
    TextView invoiceName;
    @Bind(R.id.invoice_content)
    TextView invoiceContent;
    @Bind(R.id.invoice_address)
    TextView invoiceAddress;
    @Bind(R.id.call_phone)
    ImageView callPhone;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * Created in init with this activity as its callback; set to null in onDestroy.
     */
    private ExchangeHotelOrderPresenter presenter;
    /**
     * Null until success runs; the phone and hotel-row click handlers check it before use.
     */
    private HotelOrderInfoEntity hotelOrderInfoEntity;
    /**
     * Rebuilt on every setUI call from the order's user info and handed to the guest list adapter;
     * empty when the order has no users.
     */
    private List<ApplicantEntity> applicantList;
    /**
     * Read from the String 'order_id' inside the Bundle extra 'order_id', and sent as the orderid
     * request parameter.
     */
    private String mOrderId;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_exchange_hotel_order);
    }

    @Override
    protected void init() {
        mContext = this;
        // Order matters: the presenter must exist and loginEntity must be parsed before
        // getDataById runs at the end of init, since it calls the presenter and reads the session
        // id.
        presenter = new ExchangeHotelOrderPresenter(this);
        // Precondition: the launching intent carries a Bundle under the extra key 'order_id'
        // holding a String under the same key, because getBundleExtra returns null when the extra
        // is absent.
        mOrderId = getIntent().getBundleExtra("order_id").getString("order_id");
        // Restores the logged-in user from the JSON text stored under 'userEntity', parsed with
        // fastjson.
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        getDataById();
    }

    /**
     * 获取订单信息
     */
    private void getDataById() {
        // A fresh map on each call, so parameters from an earlier request never carry over; the
        // key 'a' names the myOrderInfo action sent to the universal endpoint.
        params = new HashMap<>();
        params.put("a", "myOrderInfo");
        params.put("orderid", mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        // The result is not returned here; this activity, passed to the presenter as its ICommon
        // callback, receives it in success or failed.
        presenter.getOrderInfoEntity(mContext, TUrl.UNIVERSAL, "加载中...",
                params, getSupportFragmentManager());
    }


    @Override
    protected void setListener() {
        callPhone.setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);
        hotelLinear.setOnClickListener(onClickListener);

        // AppBarLayout reports a vertical offset of 0 when fully expanded and more negative pixel
        // values as it collapses. The toolbar title shows only after more than 80 pixels of
        // collapse: at -100 alpha becomes 1, while at -80 or -40 it stays 0.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void success(HotelOrderInfoEntity hotelOrderInfoEntity) {
        // Stored before setUI so the click handlers can use it afterwards.
        this.hotelOrderInfoEntity = hotelOrderInfoEntity;
        setUI(hotelOrderInfoEntity);
    }

    @Override
    public void failed(String msg) {
        // checkState gets the message before it is shown as a toast.
        checkState(msg);
        showToast(msg);
    }

    /**
     * UI操作
     */
    private void setUI(HotelOrderInfoEntity hotelOrderInfoEntity) {
        orderUserName.setText(hotelOrderInfoEntity.getOrderContact());
        orderUserPhone.setText(hotelOrderInfoEntity.getOrderMobile());
        hotelName.setText(hotelOrderInfoEntity.getName());
        roomTypeName.setText(hotelOrderInfoEntity.getRoom_type_name());
        // The image loads only when the image field is non-empty, with error_img_bg passed as the
        // fallback drawable; otherwise orderHotelImg is left unchanged.
        if (!TextUtils.isEmpty(hotelOrderInfoEntity.getImageList())) {
            GlideUtil.glideLoadCustomImgAsBp(hotelOrderInfoEntity.getImageList(), orderHotelImg,
                    R.drawable.error_img_bg);
        }

        String in = hotelOrderInfoEntity.getBeginDate();
        String out = hotelOrderInfoEntity.getEndDate();
        // Both dates go through DateUtil as timestamps. The night count is one less than the day
        // count: if getBetweenDay yields 3, the text reads 共3, the day unit, 2, then the night
        // unit.
        long between = DateUtil.getBetweenDay(in, out);
        roomDate.setText(DateUtil.parseTimestampToDate(in, "MM月dd日") + " - " +
                DateUtil.parseTimestampToDate(out, "MM月dd日"));
        dateBetween.setText("共" + between + mContext.getString(R.string.unit_day_str) +
                (between - 1) + mContext.getString(R.string.unit_night_str));

        String number = "房间数: " + hotelOrderInfoEntity.getNumber() + "间";
        // Child numbers are summed over all entries, so entries of 1 and 2 append ' 3儿童'; a null
        // or empty list, or a sum of 0, appends nothing. Any extra bed count above 0 appends only
        // ' 加床', not the count, giving for example '房间数: 2间 3儿童 加床'.
        if (hotelOrderInfoEntity.getChild_num() != null &&
                hotelOrderInfoEntity.getChild_num().size() > 0) {
            int childNumber = 0;
            for (HotelOrderInfoEntity.ChildNumEntity entity : hotelOrderInfoEntity.getChild_num()) {
                childNumber += entity.getNumber();
            }
            if (childNumber > 0) {
                number = number.concat(" " + childNumber + "儿童");
            }
        }
        if (hotelOrderInfoEntity.getAdd_bed_number() > 0) {
            number = number.concat(" 加床");
        }
        peopleNum.setText(number);

        // getOrderStatus must hold a decimal integer, or parseInt throws NumberFormatException.
        // Statuses 1 and 2 share the booking text, and any value outside 0 to 6 leaves the status
        // text empty.
        int order_status = Integer.parseInt(hotelOrderInfoEntity.getOrderStatus());
        String stateText = "";
        switch (order_status) {
            case 0:// 0待付款
                stateText = getString(R.string.pending_payment);
                break;
            case 1:// 1预订中
                stateText = getString(R.string.order_booking);
                break;
            case 2:
                stateText = getString(R.string.order_booking);
                break;
            case 3:// 3订单失效
                stateText = getString(R.string.order_invalid);
                break;
            case 4:// 4订单关闭
                stateText = getString(R.string.order_close);
                break;
            case 5:// 5已完成
                stateText = getString(R.string.order_finish);
                break;
            case 6:// 6已预订
                stateText = getString(R.string.already_booked);
                break;
        }
        topStateTxt.setText(stateText);
        // A null remark and a blank one both end as the no-remark string: null is replaced before
        // trim, and a remark of only spaces trims to empty.
        String remarkStrVal = hotelOrderInfoEntity.getOrderRemark() != null ? hotelOrderInfoEntity.getOrderRemark() :
                getString(R.string.no_have_remark);
        remarkStr.setText(!remarkStrVal.trim().equals("") ? remarkStrVal :
                getString(R.string.no_have_remark));
        // Appending an empty string turns the code into text whatever its declared type.
        orderNumber.setText(hotelOrderInfoEntity.getCode() + "");
        tvPayType.setText(hotelOrderInfoEntity.getMaster_card_num() + "张万能度假卡");

        List<HotelOrderInfoEntity.UserInfoEntity> orderUserList = hotelOrderInfoEntity.getUserInfo();
        applicantList = new ArrayList<>();
        if (orderUserList != null && orderUserList.size() > 0) {
            for (int i = 0; i < orderUserList.size(); i++) {
                HotelOrderInfoEntity.UserInfoEntity entity = orderUserList.get(i);
                ApplicantEntity applicantEntity = new ApplicantEntity();
                applicantEntity.setUserName(entity.getUserName());
                applicantEntity.setIdCard(entity.getUserIdcard());
                applicantEntity.setMobile(entity.getUserMobile());
                applicantList.add(applicantEntity);
            }
        }
        // A new adapter is built on every call, even for an empty list, so the guest list is
        // replaced rather than appended to.
        OrderUserAdapter roomUserAdapter = new OrderUserAdapter(mContext, R.layout.item_hotel_user);
        roomUserAdapter.setData(applicantList);
        roomUserList.setAdapter(roomUserAdapter);

        // Without invoice info, the visibility of the no-invoice text and of the detail block is
        // left as it was.
        if (hotelOrderInfoEntity.getInvoiceInfo() != null) {
            noInvoiceTxt.setVisibility(View.GONE);
            invoiceDetail.setVisibility(View.VISIBLE);

            HotelOrderInfoEntity.InvoiceInfoEntity invoiceInfo = hotelOrderInfoEntity.getInvoiceInfo();
            String invoice_type = invoiceInfo.getType();
            // Type '3' gets the 增值税发票 label and the fixed content 明细; every other type, null
            // included, is labelled 普通发票 and shows its own invoice content.
            if ("3".equals(invoice_type)) {
                invoiceType.setText("增值税发票");
                invoiceContent.setText("明细");
            } else {
                invoiceType.setText("普通发票");
                invoiceContent.setText(invoiceInfo.getInvoice_content());
            }

            // Type '1' shows only 个人. Any other type builds lines: 公司 for type '2', then each
            // non-empty company name, taxpayer number, registered address, registered phone, bank
            // number and bank on its own line. Each field is prefixed with a line break, so for a
            // type other than '1' or '2' the text begins with a break.
            if ("1".equals(invoice_type)) {
                invoiceName.setText("个人");
            } else {
                StringBuffer sf = new StringBuffer();
                if ("2".equals(invoice_type)) {
                    sf.append("公司");
                }
                if (!TextUtils.isEmpty(invoiceInfo.getCompany_name())) {
                    sf.append("\n" + invoiceInfo.getCompany_name());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getTaxpayer_num())) {
                    sf.append("\n" + invoiceInfo.getTaxpayer_num());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getRegister_address())) {
                    sf.append("\n" + invoiceInfo.getRegister_address());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getRegister_mobile())) {
                    sf.append("\n" + invoiceInfo.getRegister_mobile());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getBank_num())) {
                    sf.append("\n" + invoiceInfo.getBank_num());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getOpening_bank())) {
                    sf.append("\n" + invoiceInfo.getOpening_bank());
                }
                invoiceName.setText(sf.toString());
            }

            // Address and addressee each end with a line break and the mobile does not, so with
            // all three present the text is three lines; with the mobile empty the text ends with
            // a break.
            StringBuffer ss = new StringBuffer();
            if (!TextUtils.isEmpty(invoiceInfo.getAddress())) {
                ss.append(invoiceInfo.getAddress() + "\n");
            }
            if (!TextUtils.isEmpty(invoiceInfo.getAddressee())) {
                ss.append(invoiceInfo.getAddressee() + "\n");
            }
            if (!TextUtils.isEmpty(invoiceInfo.getMobile())) {
                ss.append(invoiceInfo.getMobile());
            }
            invoiceAddress.setText(ss.toString());
        }
    }

    /**
     * One listener serves the back icon, phone icon and hotel row, dispatching on the clicked
     * view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_img:
                    // Same exit path as onKeyDown: with a MySetOrderManager page already open,
                    // post tagUpdateOrderInfo on the bus and finish; otherwise jumpToMyOrder opens
                    // that page.
                    if (!isExistActivity()) {
                        jumpToMyOrder();
                    } else {
                        bus.post("tagUpdateOrderInfo", "");
                        ExchangeHotelOrderActivity.this.finish();
                    }
                    break;
                case R.id.call_phone:
                    if (hotelOrderInfoEntity == null) {
                        break;
                    }
                    // The dialog shows the order's customer hotline; its positive button opens the
                    // dialer with that number through ACTION_DIAL, which fills in the number
                    // without placing the call.
                    new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage(hotelOrderInfoEntity.getCustomer_hotline())
                            .setPositiveButton(R.string.call_the_phone
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                                    Uri.parse("tel:" + hotelOrderInfoEntity
                                                            .getCustomer_hotline()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case R.id.hotel_linear:
                    if (hotelOrderInfoEntity == null) {
                        break;
                    }
                    // The hotel id is sent as a String under 'hotelId'.
                    Intent intent = new Intent(ExchangeHotelOrderActivity.this, HotelDetailsActivity.class);
                    intent.putExtra("hotelId", hotelOrderInfoEntity.getHotel_id() + "");
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run and the
        // branch below alone decides what happens; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExistActivity()) {
                jumpToMyOrder();
            } else {
                bus.post("tagUpdateOrderInfo", "");
                ExchangeHotelOrderActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否存在当前页面
     */
    protected boolean isExistActivity() {
        // Scans every page in BaseApplication.addPage for a MySetOrderManager instance.
        for (int i = 0; i < BaseApplication.addPage.size(); i++) {
            Activity activity = BaseApplication.addPage.get(i);
            // Returns at the first match, so how many such pages exist does not matter; an empty
            // list gives false.
            if (activity instanceof MySetOrderManager) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳到对应列表
     */
    protected void jumpToMyOrder() {
        // Starts the order list, posts the update event, then hands this activity to
        // addOrderActivity and passes hotelOrderList to clearActivityList; this method does not
        // call finish itself.
        startActivity(new Intent(mContext, MySetOrderManager.class));
        bus.post("tagUpdateOrderInfo", "");
        BaseApplication.addOrderActivity(this);
        BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, drops the order and presenter references and calls
        // removeOneActivity; System.gc only requests a collection.
        super.onDestroy();
        hotelOrderInfoEntity = null;
        presenter = null;
        BaseApplication.removeOneActivity();
        System.gc();
    }
}
