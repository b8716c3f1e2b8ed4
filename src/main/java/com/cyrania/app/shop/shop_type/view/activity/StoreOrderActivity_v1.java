/*
 * Shows one shop order's details and lets the user act on it: cancel, delete, confirm receipt,
 * pay, call the service line or leave the page. init reads the order ID and the isMyOrderPage flag
 * from the intent's "order_id" bundle, builds the adapters, and asks StoreOrderPresenter for the
 * order detail and cart count. The presenter answers through the IStoreOrderActivity callbacks.
 * getOrderDataSuccess fills the views and computes the discounted total, and for statuses 2 and 5
 * it starts a logistics request whose callback fills the tracking section. Order actions go
 * through the same presenter, and isDeleteOrder decides whether a successful action reloads the
 * page or leaves it.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.SelectPaymentMethodActivity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;
import com.cyrania.app.shop.shop_type.model.IStoreOrderActivity;
import com.cyrania.app.shop.shop_type.presenter.StoreOrderPresenter;
import com.cyrania.app.shop.shop_type.view.adapter.OrderDriverAdapter;
import com.cyrania.app.shop.shop_type.view.adapter.StoreOrderAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.cyrania.app.view.OrderOptionLinear;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StoreOrderActivity_v1 extends BaseActivity implements IStoreOrderActivity<StoreOrderEntity> {

	/**
	 * Field names and IDs here must match StoreOrderActivity_v1$$ViewBinder, which assigns these
	 * package-visible fields directly in bind and nulls them in unbind.
	 */
	@Bind(R.id.back_img)
	ImageView backImg;
	@Bind(R.id.toolbar)
	LinearLayout toolbar;
	@Bind(R.id.store_order_state)
	TextView storeOrderState;
	@Bind(R.id.store_scroll)
	ScrollView storeScroll;
	@Bind(R.id.bottom_tab_linear)
	OrderOptionLinear optionOrderLinear;
	@Bind(R.id.store_order_username)
	TextView storeOrderUsername;
	@Bind(R.id.store_order_phone)
	TextView storeOrderPhone;
	@Bind(R.id.store_order_address)
	TextView storeOrderAddress;
	@Bind(R.id.select_address)
	RelativeLayout selectAddress;
	@Bind(R.id.store_show_list)
	MyListView storeShowList;
	@Bind(R.id.store_all_price_txt)
	TextView storeAllPriceTxt;
	@Bind(R.id.store_price_txt)
	RelativeLayout storePriceTxt;
	@Bind(R.id.order_number_str)
	TextView orderNumberStr;
	@Bind(R.id.order_number_txt)
	TextView orderNumberTxt;
	@Bind(R.id.order_create_time_str)
	TextView orderCreateTimeStr;
	@Bind(R.id.order_create_time_txt)
	TextView orderCreateTimeTxt;
	@Bind(R.id.order_send_time_str)
	TextView orderSendTimeStr;
	@Bind(R.id.order_send_time_txt)
	TextView orderSendTimeTxt;
	@Bind(R.id.order_finish_time_str)
	TextView orderFinishTimeStr;
	@Bind(R.id.order_finish_time_txt)
	TextView orderFinishTimeTxt;
	@Bind(R.id.driver_car_icon)
	ImageView driverCarIcon;
	@Bind(R.id.order_logistics_str)
	TextView orderLogisticsStr;
	@Bind(R.id.order_logistics_txt)
	TextView orderLogisticsTxt;
	@Bind(R.id.logistics_list)
	RecyclerView logisticsList;
	@Bind(R.id.driver_info_relative)
	RelativeLayout driverInfoRelative;
	@Bind(R.id.logistics_relative)
	RelativeLayout logisticsRelative;
	@Bind(R.id.order_show_txt)
	TextView orderShowTxt;
	@Bind(R.id.order_show_time)
	TextView orderShowTime;
	@Bind(R.id.order_source_acceptance_str)
	TextView orderSourceAcceptanceStr;
	@Bind(R.id.order_source_acceptance_txt)
	TextView orderSourceAcceptanceTxt;
	@Bind(R.id.order_waybill_number_str)
	TextView orderWaybillNumberStr;
	@Bind(R.id.order_waybill_number_txt)
	TextView orderWaybillNumberTxt;
	@Bind(R.id.order_official_telephone_str)
	TextView orderOfficialTelephoneStr;
	@Bind(R.id.order_official_telephone_txt)
	TextView orderOfficialTelephoneTxt;
	@Bind(R.id.remark_str)
	TextView remarkTxt;
	@Bind(R.id.main)
	RelativeLayout main;
	@Bind(R.id.driver_loading)
	LinearLayout driver_loading;

	@Bind(R.id.total_price)
	TextView mTotalPrice;
	@Bind(R.id.member_discount)
	TextView mMemberDiscount;
	@Bind(R.id.member_discount_amount)
	TextView mMemberDiscountAmount;
	@Bind(R.id.freight)
	TextView mFreight;
	@Bind(R.id.payment_relative)
	LinearLayout paymentRelative;// 支付方式
	@Bind(R.id.pay_type)
	TextView mPayType; // 支付方式
	@Bind(R.id.no_invoice_txt)
	TextView noInvoiceTxt; // 是否开具发票
	@Bind(R.id.invoice_detail_linear)
	LinearLayout invoiceDetail; // 发票信息
	@Bind(R.id.invoice_type)
	TextView invoiceType; // 开具发票种类
	@Bind(R.id.invoice_name)
	TextView invoiceName; // 开具发票名称
	@Bind(R.id.invoice_content)
	TextView invoiceContent; // 开具发票内容
	@Bind(R.id.invoice_address)
	TextView invoiceAddress; // 开具发票时的收货地址

	/**
	 * Empty list handed to the goods adapter in init. getOrderDataSuccess later gives the adapter
	 * the entity's own goods list instead, and this field is not updated afterwards.
	 */
	private List<StoreOrderEntity.GoodsBean> data;
	private StoreOrderAdapter storeOrderAdapter;
	private OrderDriverAdapter orderDriverAdapter;
	/**
	 * Both values come from the intent bundle stored under "order_id". The back button and the
	 * post-delete path compare isMyOrderPage with "1" to choose between finishing and opening the
	 * order list.
	 */
	private String orderId, isMyOrderPage;
	private StoreOrderEntity entity;
	private StoreOrderPresenter storeOrderPresenter;
	/**
	 * True except between confirming a delete and the presenter's answer. optionSuccess reads it
	 * to leave the page after a delete and to reload after any other action, and both result
	 * callbacks reset it to true.
	 */
	private boolean isDeleteOrder = true;
	private List<LogisticEntity.TracesBean> logisticDatas;
	private boolean isFirst = false;
	private OrderListItemEntity orderEntity;
	/**
	 * price is the original goods total from the last order detail. mDisPrice is that total times
	 * the member discount, rounded to two places, and the pay button sends it as total_price.
	 */
	private double price, mDisPrice;

	/**
	 * One listener serves the option bar's buttons, the service phone text and the back image. It
	 * dispatches on the clicked view's ID, and IDs not listed here do nothing.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cancel_btn:
					// Only a confirmed dialog sends canelOrder. The delete flag stays true, so a
					// successful answer reloads the page.
					DialogUtil.whetherDialog(StoreOrderActivity_v1.this, "",
							getString(R.string.is_cancel_this_order),
							getString(R.string.dialog_confirm),
							getString(R.string.dialog_cancel), new WhetherListener() {
								@Override
								public void determine() {
									orderOption("canelOrder");
								}

								@Override
								public void cancel() {
								}
							});
					break;
				case R.id.see_comment_btn:
					ToastUtil.showToast(getString(R.string.see_comment));
					break;
				case R.id.remove_order_btn:
					DialogUtil.whetherDialog(StoreOrderActivity_v1.this, "",
							getString(R.string.is_delete_this_order),
							getString(R.string.dialog_confirm),
							getString(R.string.dialog_cancel), new WhetherListener() {
								@Override
								public void determine() {
									// Cleared before the request so optionSuccess knows this
									// success came from a delete and leaves the page.
									isDeleteOrder = false;
									orderOption("delOrder");
								}

								@Override
								public void cancel() {
								}
							});
					break;
				case R.id.confrim_btn:
					DialogUtil.whetherDialog(StoreOrderActivity_v1.this, "",
							getString(R.string.is_confirm_this_order),
							getString(R.string.dialog_confirm),
							getString(R.string.dialog_cancel), new WhetherListener() {
								@Override
								public void determine() {
									// This request sends the ID under the key "orderId", not the
									// "orderid" used by orderOption. Its result also arrives in
									// optionSuccess, which reloads the page because isDeleteOrder
									// is still true.
									params = new HashMap<>();
									params.put("sessionid", loginEntity.getSessionid());
									params.put("a", "confirmGood");
									params.put("orderId", orderId);
									storeOrderPresenter.getOptionResult(
											mContext, "https://api.shop.example/orders.php",
											"\u52a0\u8f7d\u4e2d...", params, getSupportFragmentManager());
								}

								@Override
								public void cancel() {
								}
							});
					break;
				case R.id.after_sales_btn:
					ToastUtil.showToast(getString(R.string.aftermarket));
					break;
				case R.id.pay_btn:
					// mDisPrice is 0.0 until an order detail has loaded, since nothing else sets
					// it. It is sent as text, so 85.0 becomes "85.0".
					Bundle choosePayType = new Bundle();
					choosePayType.putInt("isNowPay", 1);
					choosePayType.putString("isMyOrderPage", isMyOrderPage);
					choosePayType.putString("order_id", orderId);
					choosePayType.putString("order_type", "product");
					choosePayType.putString("total_price", String.valueOf(mDisPrice));
					IntentUtils.startActivity(mContext, SelectPaymentMethodActivity.class, "isMyOrderPage",
							choosePayType);
					// Registers this activity with BaseApplication's order list after the payment
					// screen has been started.
					BaseApplication.addOrderActivity(StoreOrderActivity_v1.this);
					break;
				case R.id.reminder_delivery_btn:
					ToastUtil.showToast(getString(R.string.reminder_delivery));
					break;
				case R.id.order_official_telephone_txt://客服电话点击拨打
					final CustomDialog.Builder builder = new CustomDialog.Builder(StoreOrderActivity_v1.this);
					builder.setTitle(getString(R.string.service_phone))
							.setMessage(getString(R.string.service_phone_number))
							.setPositiveButton(R.string.call_the_phone,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											// ACTION_DIAL only opens the dialer with the service
											// number filled in; the user still places the call.
											Intent intent = new Intent(
													Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											startActivity(intent);
											dialog.dismiss();
										}
									})
							.setNegativeButton(R.string.cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case R.id.back_img:
					// Only the exact value "1" takes the finish path; null or any other value
					// opens the order list through jumpToMyOrder.
					if (isMyOrderPage != null && isMyOrderPage.equals("1")) {
						bus.post("tagUpdateOrderInfo", "");
						finish();
						BaseApplication.addOrderActivity(StoreOrderActivity_v1.this);
						BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
						return;
					}
					jumpToMyOrder();
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected void setmContentView() {
		setContentView(R.layout.store_order_layout_v1);
	}

	@Override
	protected void init() {
		data = new ArrayList<>();
		// The bundle under "order_id" must be present, because getBundleExtra returns null without
		// it and these reads would throw.
		orderId = getIntent().getBundleExtra("order_id").getString("order_id");
		isMyOrderPage = getIntent().getBundleExtra("order_id").getString("isMyOrderPage");
		storeOrderPresenter = new StoreOrderPresenter(this);

		storeOrderAdapter = new StoreOrderAdapter(mContext, R.layout.store_order_item);
		storeOrderAdapter.setData(data);

		logisticDatas = new ArrayList<>();
		orderDriverAdapter = new OrderDriverAdapter(mContext, R.layout.order_driver_item);
		orderDriverAdapter.setData(logisticDatas);
		orderDriverAdapter.notifyDataSetChanged();
		// The serialized list-item entity is only read when the page was opened with isMyOrderPage
		// set to "1".
		if (isMyOrderPage != null && isMyOrderPage.equals("1")) {
			orderEntity = (OrderListItemEntity) getIntent().getBundleExtra("order_id").getSerializable("orderCommentObj");
		}
		// initData runs last, after the presenter and both adapters exist, because its requests
		// can call back into getOrderDataSuccess, which uses them.
		initData();
	}

	private void initData() {
		// Sends the order-detail request first and the cart-count request second, each with a
		// fresh params map, so a map handed to an earlier request is not changed. It then posts
		// the badge-hiding event on the bus.
		loadInternet();
		params = new HashMap<>();
		params.put("sessionid", loginEntity.getSessionid());
		params.put("a", "cartNum");
		storeOrderPresenter.getCartNumber(mContext, "https://api.shop.example/v1/goods.php", params);
		bus.post("", "hideOrderCarBadge");
	}

	private void loadInternet() {
		params = new HashMap<>();
		params.put("sessionid", loginEntity.getSessionid());
		params.put("a", "goodOrderDetail");
		params.put("orderId", orderId);
		// The result of this request arrives in getOrderDataSuccess or getOrderDataFaild.
		storeOrderPresenter.getData(mContext, "https://api.shop.example/orders.php",
				"\u52a0\u8f7d\u4e2d...", params, getSupportFragmentManager(), 1);
	}

	@Override
	protected void setListener() {
		// The option bar forwards its sub-button clicks to the shared listener, which is how
		// cancel, delete, confirm, pay and the toast-only buttons reach it.
		optionOrderLinear.setSubClickListener(onClickListener);
		orderOfficialTelephoneTxt.setOnClickListener(onClickListener);
		backImg.setOnClickListener(onClickListener);
	}

	@Override
	protected void setAdapter() {
		storeShowList.setAdapter(storeOrderAdapter);
		logisticsList.setLayoutManager(new LinearLayoutManager(mContext));
		logisticsList.setAdapter(orderDriverAdapter);
	}

	/**
	 * 订单操作
	 */
	private void orderOption(String tag) {
		// Used for canelOrder and delOrder. The tag becomes the "a" parameter, and the result
		// comes back to optionSuccess or optionFaild.
		params = new HashMap<>();
		params.put("a", tag);
		params.put("sessionid", loginEntity.getSessionid());
		params.put("orderid", orderId);
		storeOrderPresenter.getOptionResult(mContext, "https://api.shop.example/orders.php",
				"\u52a0\u8f7d\u4e2d...", params, getSupportFragmentManager());
	}

	@Override
	public void getOrderDataSuccess(StoreOrderEntity entity) {
		this.entity = entity;
		String state = "";
		// The status string must be numeric, or parseInt throws before anything is shown.
		int status = Integer.parseInt(entity.getStatus());
		/**
		 * 物流信息
		 */
		if (status == 2 || status == 5) {
			// Statuses 2 and 5 show the loading row and ask for logistics, and
			// getDriverInfoSuccess or getDriverInfoFaild hides the row again. This request sends
			// the session ID as "token" and passes null where the other requests pass the fragment
			// manager.
			driver_loading.setVisibility(View.VISIBLE);
			params = new HashMap<>();
			params.put("a", "get");
			params.put("token", loginEntity.getSessionid());
			params.put("order_id", entity.getOrderId());
			storeOrderPresenter.getDriverInfo(mContext, "https://api.shop.example/logistics.php",
					"\u52a0\u8f7d\u4e2d...", params, null);
		}
		// Each known status sets the heading text and tells the option bar which buttons to show.
		// Status 5 is the only case that passes true, and status 1 also hides the bar. Any other
		// status leaves the heading empty and the bar untouched.
		switch (status) {
			case 0:
				state = getString(R.string.order_wait_str);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 1:
				state = getString(R.string.order_to_be_shipped);
				optionOrderLinear.setVisibility(View.GONE);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 2:
				state = getString(R.string.order_receipt_of_goods);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 3:
				state = getString(R.string.order_invalid_str);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 4:
				state = getString(R.string.order_close_str);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 5:
				state = getString(R.string.order_finish);
				optionOrderLinear.setOrderStatus(status, true);
				break;
			case 6:
				state = mContext.getString(R.string.order_receipt_of_goods);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 7:
				state = mContext.getString(R.string.wait_refund);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			case 8:
				state = mContext.getString(R.string.refund_end_str);
				optionOrderLinear.setOrderStatus(status, false);
				break;
			default:
				break;
		}

		// Only the value "1" swaps the no-invoice text for the invoice block; otherwise both keep
		// the visibility set by the layout.
		if ("1".equals(entity.getIsInvoice())) { // 是否开具发票
			noInvoiceTxt.setVisibility(View.GONE);
			invoiceDetail.setVisibility(View.VISIBLE);
		}

		String retStr;
		// A null remark and one that is blank after trimming both end up as the no-remark text.
		if (entity.getRemark() != null) {
			retStr = entity.getRemark().toString();
		} else {
			retStr = getString(R.string.no_have_remark);
		}
		remarkTxt.setText(
				!retStr.trim().equals("") ? retStr : getString(R.string.no_have_remark));// 备注信息
		storeOrderState.setText(state);// 订单状态
		storeOrderUsername.setText(entity.getContact());// 客户名称
		storeOrderPhone.setText(entity.getMobile());// 手机号码
		storeOrderAddress.setText(entity.getAddress());// 客户地址
		storeOrderAdapter.setData(entity.getGoods());// 商品列表
		storeOrderAdapter.notifyDataSetChanged();
		orderNumberTxt.setText(entity.getCode());// 订单编号
		// The string "false" marks a missing creation time. In that case the time row keeps its
		// layout visibility and no date is formatted.
		if (!entity.getIntime().equals("false")) {
			orderCreateTimeTxt.setText(DateUtil.getDateStr(entity.getIntime()));// 订单创建时间
			orderCreateTimeTxt.setVisibility(View.VISIBLE);
			orderCreateTimeStr.setVisibility(View.VISIBLE);
		}

		int numberInt = 0;
		for (int i = 0; i < entity.getGoods().size(); i++) {
			numberInt += Integer.parseInt(entity.getGoods().get(i).getNumber());
		}

		// Amounts arrive as strings and are parsed as doubles. The currency format for
		// Locale.CHINA prints them with the yuan sign and two decimals.
		price = Double.parseDouble(entity.getOriginal_total());// 商品总额
		mTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format((price)));
		mFreight.setText(getString(R.string.unit_add) + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getFreight())));// 运费
		// dis is a multiplier. Below 1 it is shown as dis*10 before the discount label, so 0.85
		// shows 8.5; a value of 1 or more shows the no-remark text.
		double dis = Double.parseDouble(entity.getDiscount());
		mMemberDiscount.setText(dis < 1 ? (dis * 10) + getString(R.string.discount_str) : getString(R.string.no_have_remark));

		// Building the BigDecimals from Double.toString keeps the short decimal form of each
		// double rather than its full binary expansion. For example, price 100 and dis 0.85 give
		// b2 of about 85, rounded HALF_UP to 85.00, so mDisPrice is 85.0 and the discount line
		// shows 15.00.
		BigDecimal b1 = new BigDecimal(Double.toString(price));// 商品价格
		BigDecimal b2 = new BigDecimal(Double.toString(price * dis));// 会员折扣后价格

		BigDecimal b2_2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);// 四舍五入保留两位

		// Freight is displayed above but not added here, so mDisPrice is the discounted goods
		// total only.
		mDisPrice = b2_2.doubleValue();

		// 会员折扣的金额
		mMemberDiscountAmount.setText(dis < 1 ? " - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format((b1.subtract(b2_2))) : getString(R.string.no_have_remark));

		// With no discount the original total b1 is shown; otherwise the rounded discounted total
		// is shown.
		storeAllPriceTxt.setText(dis < 1 ? NumberFormat.getCurrencyInstance(Locale.CHINA).format((b2_2)) : NumberFormat.getCurrencyInstance(Locale.CHINA).format((b1))); // 商品总价

		// Resets the scroll position to the top after every refresh of the detail.
		goToTop();
	}

	@Override
	public void getOrderDataFaild(String msg) {
		// The message is shown and then passed to the inherited checkState, the same pair each
		// failure callback here uses.
		showToast(msg);
		checkState(msg);
	}

	@Override
	public void getDriverInfoSuccess(LogisticEntity entity) {
		goToTop();
		driver_loading.setVisibility(View.GONE);
		driverInfoRelative.setVisibility(View.VISIBLE);
		logisticsRelative.setVisibility(View.VISIBLE);
		// The field now refers to the response's traces list, replacing the empty list set in
		// init, and the adapter is given that same list.
		logisticDatas = entity.getTraces();
		orderDriverAdapter.setData(logisticDatas);
		orderDriverAdapter.notifyDataSetChanged();
		orderSourceAcceptanceTxt.setText(entity.getCompany());
		orderWaybillNumberTxt.setText(entity.getLogisticCode());
		orderOfficialTelephoneTxt.setText(entity.getPhone());
		// Only logistics states 2, 3 and 4 change the status text; any other state leaves it as it
		// was.
		switch (entity.getState()) {
			case 2:
				orderLogisticsTxt.setText(getString(R.string.on_the_way));
				break;
			case 3:
				orderLogisticsTxt.setText(getString(R.string.have_been_received));
				break;
			case 4:
				orderLogisticsTxt.setText(getString(R.string.problem_str));
				break;
		}
	}

	@Override
	public void getDriverInfoFaild(String msg) {
		// The binder's unbind sets this field to null, so the check keeps a late failure from
		// throwing here.
		if (driver_loading != null)
			driver_loading.setVisibility(View.GONE);
		showToast(msg);
		checkState(msg);
	}

	@Override
	public void optionSuccess(String msg) {
		// The flag is false only after a confirmed delete. In that case it is reset, then the page
		// is left by finishing when isMyOrderPage is "1" or by opening the order list otherwise.
		// Any other successful action reruns initData to reload the detail and cart count.
		if (!isDeleteOrder) {
			isDeleteOrder = true;
			if (isMyOrderPage != null && isMyOrderPage.equals("1")) {
				bus.post("tagUpdateOrderInfo", "");
				finish();
			} else {
				jumpToMyOrder();
			}
		} else {
			initData();
		}
	}

	@Override
	public void optionFaild(String msg) {
		// Resets the flag so a failed delete is not taken for a delete on the next success, then
		// reloads only the order detail.
		isDeleteOrder = true;
		showToast(msg);
		checkState(msg);
		loadInternet();
	}

	/**
	 * 跳转至我的订单页面
	 */
	private void jumpToMyOrder() {
		// Opens the order list with order_type 2 and posts the update event. This method does not
		// call finish itself.
		Intent intent = new Intent(mContext, MySetOrderManager.class);
		intent.putExtra("order_type", 2);
		startActivity(intent);
		bus.post("tagUpdateOrderInfo", "");
		BaseApplication.addOrderActivity(this);
		BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Reads the bundle again rather than the field. Unlike the toolbar back button, any
			// non-null value here, not only "1", takes the finish path.
			if (getIntent().getBundleExtra("order_id").getString("isMyOrderPage") == null) {
				jumpToMyOrder();
			} else {
				finish();
				bus.post("tagUpdateOrderInfo", "");
				BaseApplication.addOrderActivity(this);
				BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
			}
			// Returning true consumes the back key so the default back handling does not also run.
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	private void goToTop() {
		storeScroll.scrollTo(0, 0);
	}
}
