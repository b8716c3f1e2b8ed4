/*
 * Shown after a refund request completes, and sends the user either to the order's detail screen
 * or back home. init reads the order id and type from the "order_id" bundle extra. The into-order
 * button, the toolbar back action and the hardware back key all call intoOrder, which opens the
 * detail activity for that type and then clears the tracked order activities through
 * BaseApplication. The back-home button instead posts "select_tab" with "0" on the bus before
 * doing the same clearing.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.hotel_package.clazz.view.activity.CourseOrderInfoActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity;
import com.cyrania.app.shop.shop_type.view.activity.StoreOrderActivity;
import com.cyrania.app.util.IntentUtils;

/**
 * 退款申请-完成
 */

public class RefundSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_into_order)
    TextView btnIntoOrder;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.not_use_linear)
    LinearLayout notUseLinear;
    @Bind(R.id.content)
    LinearLayout content;

    private String orderId;
    private String mOrderType;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_refund_success);
    }

    @Override
    protected void init() {
        // One bundle under the "order_id" extra carries both the id and the type. Without it, the
        // next line throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("order_id");
        orderId = bundle.getString("order_id");
        mOrderType = bundle.getString("order_type");
    }

    @Override
    protected void setListener() {
        btnIntoOrder.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void finishPage(View view) {
        intoOrder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_into_order://进入订单
                intoOrder();
                break;
            case R.id.btn_back://返回首页
                // Tab "0" is sent before the order activities are cleared, so any subscriber on
                // the bus receives it while this screen is still registered.
                bus.post("select_tab", "0");
                BaseApplication.addOrderActivity(this);
                BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
                break;
            default:
                break;
        }
    }

    private void intoOrder(){
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        // This is a switch on a String, so a null mOrderType throws NullPointerException. An
        // unknown type starts no activity but still reaches the clearing below.
        switch (mOrderType) {
            case "package":
                IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
                break;
            // Hotel and wineshop orders open the same detail activity and are told apart only by
            // source, "0" or "1".
            case "hotel":
                bundle.putString("source","0");
                IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
                break;

            case "wineshop":
                bundle.putString("source","1");
                IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
                break;

            case "product":
                IntentUtils.startActivity(mContext, StoreOrderActivity.class, "order_id", bundle);
                break;

            case "course":
                IntentUtils.startActivity(mContext, CourseOrderInfoActivity.class, "order_id", bundle);
                break;
        }
        // Runs for every type, including unmatched ones. This screen is registered first so that
        // it is included when hotelOrderList is cleared.
        BaseApplication.addOrderActivity(this);
        BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default back handling never runs and
        // intoOrder decides where to go.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intoOrder();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
