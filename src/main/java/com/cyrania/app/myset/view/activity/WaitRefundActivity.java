/*
 * Shows the refund details for one order and submits a refund request. init reads the order id and
 * type, and getDataForInternet asks RefundPresenter for the details. success fills the text, the
 * price and a row of selectable reason chips, and preselects the first reason. The commit button
 * sends the chosen reason and an optional remark. optionSuccess then opens RefundSuccessActivity
 * and finishes this screen. The selected reason and the loaded entity are shared state that the
 * click handlers read.
 */
package com.cyrania.app.myset.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.RefundDetailEntity;
import com.cyrania.app.myset.model.IWaitRefund;
import com.cyrania.app.myset.pressenter.RefundPresenter;
import com.cyrania.app.myset.view.widget.RefundPolicyPopupWindow;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.FlowLayout;

import java.util.HashMap;

/**
 * 待处理退款 界面
 */
public class WaitRefundActivity extends BaseActivity implements IWaitRefund, View.OnClickListener {
    @Bind(R.id.content)
    RelativeLayout content;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.btn_call_phone)
    ImageView btnCallPhone;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_price_title)
    TextView tvPriceTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.fl_refund_type)
    FlowLayout flRefundType;
    @Bind(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @Bind(R.id.edit_refund_notice)
    EditText editRefundNotice;
    @Bind(R.id.btn_commit)
    TextView btnCommit;

    /**
     * Order id and type both come from the bundle extra keyed "order_id". The same pair is passed
     * on to RefundSuccessActivity.
     */
    private String orderId;
    private String mOrderType;
    private RefundPresenter mRefundPresenter;
    /**
     * Null until success runs. The price-title click does nothing while it is null.
     */
    private RefundDetailEntity entity;
    private RefundPolicyPopupWindow popupWindow;
    /**
     * The reason chosen by refreshData. It is null until a non-empty reason list loads, and then
     * commit sends no reason id.
     */
    private RefundDetailEntity.ReturnedTypeEntity returnTypeEntity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_wait_refund);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("order_id");
        orderId = bundle.getString("order_id");
        mOrderType = bundle.getString("order_type");
        mRefundPresenter = new RefundPresenter(this);
    }

    @Override
    protected void getDataForInternet() {
        // "getOne" fetches the details of this order. The result comes back through success or
        // error.
        params = new HashMap<>();
        params.put("a", "getOne");
        params.put("id", orderId);
        mRefundPresenter.getData(mContext, TUrl.REFUND, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        btnCallPhone.setOnClickListener(this);
        tvPriceTitle.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call_phone:
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle(getString(R.string.refund_call_phone)).setMessage(getString(R.string.service_phone_number)).setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.tv_price_title:
                // Clicks are ignored until details with a refund part have loaded.
                if (entity == null || entity.getRefund() == null) {
                    break;
                }
                // The policy data is set only when the popup is first built, from the entity
                // loaded at that moment.
                if (popupWindow == null) {
                    popupWindow = new RefundPolicyPopupWindow(this);
                    popupWindow.setPolicyData(entity.getRefund().getPolicy());
                }
                popupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_commit:
                // The remark is sent as typed, without trimming. The result arrives in
                // optionSuccess or optionFailed.
                String remark = editRefundNotice.getEditableText().toString();
                params = new HashMap<>();
                params.put("a", "set");
                params.put("uid", loginEntity.getUserid());
                params.put("id", orderId);
                // The reason id and the remark are each added only when present, so the request
                // may carry neither.
                if (returnTypeEntity != null && !TextUtils.isEmpty(returnTypeEntity.getId())) {
                    params.put("returned_type_id", returnTypeEntity.getId());
                }
                if (!TextUtils.isEmpty(remark)) {
                    params.put("remark", remark);
                }
                mRefundPresenter.getOptionResult(mContext, TUrl.REFUND, "加载中...", params, null);
                break;
        }
    }

    @Override
    public void success(RefundDetailEntity entity) {
        this.entity = entity;
        // Without a refund part nothing is drawn and entity is stored unused.
        if (entity.getRefund() != null) {
            tvContent.setText(entity.getRefund().getContent());
            // A price of "120" shows as "¥120". An empty price hides both the label and the
            // amount.
            if (!TextUtils.isEmpty(entity.getRefund().getPrice())) {
                tvRefundPrice.setText(String.format("¥%s", entity.getRefund().getPrice()));
            } else {
                tvPriceTitle.setVisibility(View.GONE);
                tvRefundPrice.setVisibility(View.GONE);
            }
            // Old chips are cleared so a repeated load does not duplicate them.
            flRefundType.removeAllViews();
            if (entity.getReturned_type() != null && entity.getReturned_type().size() > 0) {
                // 8dp gives chips 16dp horizontal and 8dp vertical padding, and an 8dp margin on
                // every side.
                final int padding = DensityUtil.dip2px(mContext, 8);
                for (int i = 0; i < entity.getReturned_type().size(); i++) {
                    final RefundDetailEntity.ReturnedTypeEntity typeEntity = entity.getReturned_type().get(i);
                    // A null entry gets no chip. refreshData maps list indexes to chip indexes,
                    // and they match only when the list has no null entries.
                    if (typeEntity != null) {
                        TextView textView = new TextView(mContext);
                        textView.setText(typeEntity.getReason());
                        textView.setTextColor(Color.parseColor("#767676"));
                        textView.setBackgroundResource(R.drawable.shape_be_border);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshData(typeEntity);
                            }
                        });
                        textView.setPadding(padding * 2, padding, padding * 2, padding);
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        params.setMargins(padding, padding, padding, padding);
                        flRefundType.addView(textView, params);
                    }
                }
                // The first reason is preselected, so returnTypeEntity is set as soon as a
                // non-empty list loads.
                refreshData(entity.getReturned_type().get(0));
            }
        }
    }

    /**
     * The selection is restyled in two passes: every chip is reset to the unselected look, then
     * the chosen one is highlighted.
     */
    private void refreshData(RefundDetailEntity.ReturnedTypeEntity returnTypeEntity) {
        this.returnTypeEntity = returnTypeEntity;
        for (int i = 0; i < flRefundType.getChildCount(); i++) {
            TextView textView = (TextView) flRefundType.getChildAt(i);
            textView.setBackgroundResource(R.drawable.shape_97_border);
            textView.setTextColor(Color.parseColor("#767676"));
        }
        // The chip is found by the reason's index in the loaded list, which assumes chip order
        // matches list order.
        TextView textView = (TextView) flRefundType.getChildAt(entity.getReturned_type().indexOf(returnTypeEntity));
        textView.setBackgroundResource(R.drawable.shape_fff_8_corner);
        textView.setTextColor(Color.parseColor("#388388"));
    }

    @Override
    public void error(String failure) {
        checkState(failure);
        showToast(failure);
    }

    @Override
    public void optionSuccess() {
        // The bus event goes out before the success screen opens, presumably so listeners can
        // refresh user data.
        bus.post("tagUpdateUserInfo", "");
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("order_type", mOrderType);
        IntentUtils.startActivity(mContext, RefundSuccessActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void optionFailed(String failure) {
        checkState(failure);
        showToast(failure);
    }
}
