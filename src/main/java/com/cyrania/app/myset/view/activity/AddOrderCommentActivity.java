/*
 * Lets the user write a comment for each item of an order and post it. init reads the order from
 * the launching intent, and for a product order it turns each spec into a row of the product
 * adapter. setListener and setAdapter then wire whichever adapter is non-null. Publishing a row
 * stores its position and sends a request tagged with a type, and publishSuccess uses that tag and
 * position to drop the row. Leaving by the toolbar or the back key posts "refreshOrderList" on the
 * bus before finishing.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.myset.model.IAddOrderComment;
import com.cyrania.app.myset.pressenter.AddOrderCommentPressenter;
import com.cyrania.app.myset.view.adapter.AddHotelOrderCommentFooterAdapter;
import com.cyrania.app.myset.view.adapter.AddPackageOrderCommentFooterAdapter;
import com.cyrania.app.myset.view.adapter.AddProductOrderCommentFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 填写评价
 */
public class AddOrderCommentActivity extends BaseActivity
        implements
        IAddOrderComment,
        AddProductOrderCommentFooterAdapter.PublishedEvaluationListener,
        AddPackageOrderCommentFooterAdapter.PublishedEvaluationListener,
        AddHotelOrderCommentFooterAdapter.PublishedEvaluationListener, LoadRecyclerView.LoadListener {

	/**
	 * The order being commented on; its typename picks the adapter and is sent as target_type with
	 * every comment.
	 */
	private OrderListItemEntity entity;

	private AddOrderCommentPressenter pressenter;

	@Bind(R.id.toolbar)
	CommonToolBar toolbar;
	@Bind(R.id.recycler)
    LoadRecyclerView recycler;

	private AddProductOrderCommentFooterAdapter productAdapter;
	private AddPackageOrderCommentFooterAdapter packageAdapter;
	private AddHotelOrderCommentFooterAdapter hotelAdapter;

	/**
	 * Rows still awaiting a comment; each successful product publish removes one, and the screen
	 * closes when none remain.
	 */
	private List<OrderListItemEntity.SpecEntity> productData;

	// 订单ID
	private String orderId, targetId, orderType;

	/**
	 * Row of the comment in flight; each publish overwrites it, and publishSuccess removes the row
	 * at this index.
	 */
	private int currentPosition;

	@Override
	protected void setmContentView() {
		setContentView(R.layout.add_order_comment);
	}

	@Override
	protected void init() {
		// The launching intent must carry this bundle, which holds the order id, the order type
		// and a serialized orderInfoEntity; without them init throws.
		Bundle bundle = getIntent().getBundleExtra("order_id");
		orderId = bundle.getString("order_id");
		orderType = bundle.getString("order_type");
		entity = (OrderListItemEntity) bundle.getSerializable("orderInfoEntity");
		pressenter = new AddOrderCommentPressenter(this);

		// 产品，套餐，酒店
		String typename = entity.getTypename();
		if ("product".equals(typename)){
			productData = new ArrayList<>();

			for (int i = 0; i < entity.getSpec().size(); i++){
				productData.add(entity.getSpec().get(i));
			}

			productAdapter = new AddProductOrderCommentFooterAdapter(mContext, R.layout.add_order_item, productData);
		} else if ("package".equals(typename)){

		} else if ("hotel".equals(typename)){

		}
	}

	@Override
	protected void setListener() {
		recycler.setLoadListener(this);

		// Only the first non-null adapter gets this activity as its publish listener, in the same
		// order setAdapter uses.
		if (productAdapter != null){
			productAdapter.setPublishedEvaluationListener(this);
		} else if (packageAdapter != null){
			packageAdapter.setPublishedEvaluationListener(this);
		} else if (hotelAdapter != null){
			hotelAdapter.setPublishedEvaluationListener(this);
		}

		toolbar.setLeftTextOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts "refreshOrderList" with an empty payload before finishing, as the back key
				// does.
				bus.post("refreshOrderList","");
				finish();
			}
		});
	}

    @Override
    protected void setAdapter() {
        recycler.setIsHaveData(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
		if (productAdapter != null){
			recycler.setAdapter(productAdapter);
		} else if (packageAdapter != null){
			recycler.setAdapter(packageAdapter);
		} else if (hotelAdapter != null){
			recycler.setAdapter(hotelAdapter);
		}
    }

    @Override
	public void onPublishEvaluation(OrderListItemEntity.SpecEntity entity, String content, int currentPosition) {
		// Position is saved first so that case 1 of publishSuccess can remove this row from
		// productData.
		this.currentPosition = currentPosition;
		params = new HashMap<>();
		params.put("sessionid", loginEntity.getSessionid());
		params.put("target_id", entity.getSpecId());
		// this.entity is the order field, not the spec parameter that shadows the name.
		params.put("target_type", this.entity.getTypename());
		params.put("content", content);
		params.put("order_id", orderId);

		// The map is sent as JSON text, and the trailing 1 matches case 1 of publishSuccess.
		pressenter.getDataList(mContext, "http://test.api.example/comment/order/add", "加载中...",
				GsonUtil.parseJson(params), null,1);
	}

	@Override
	public void onPublishEvaluation(OrderListItemEntity entity, String content, int currentPosition) {
		params = new HashMap<>();
		params.put("sessionid", loginEntity.getSessionid());
		params.put("target_type", this.entity.getTypename());
		params.put("content", content);
		// Unlike the spec overload, no target_id is sent, and order_id comes from the passed order
		// rather than from the intent.
		params.put("order_id", entity.getOrderid());

		pressenter.getDataList(mContext, "http://test.api.example/comment/order/add", "加载中...",
				GsonUtil.parseJson(params), null,2);

		this.currentPosition = currentPosition;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back posts the refresh event and finishes, and the key event still goes on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			bus.post("refreshOrderList","");
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void loadFinish() {

	}

	@Override
	public void publishSuccess(int type) {
		switch (type){
			case 1:
				// For example, with specs at rows 0 and 1, publishing row 0 leaves one row;
				// publishing that one next empties productData and closes the screen.
				productData.remove(currentPosition);
				productAdapter.notifyItemRemoved(currentPosition);
				if (productData.size() == 0){
					bus.post("refreshOrderList","");
					finish();
				}
				break;
			case 2:
				// Only notifies the package adapter; nothing is removed from a data list here.
				if (packageAdapter != null){
					packageAdapter.notifyItemRemoved(currentPosition);
				}
				break;
			case 3:
				hotelAdapter.notifyItemRemoved(currentPosition);
				break;
		}

		// The success toast shows for every type, including values outside 1 to 3.
		ToastUtil.showToast(getString(R.string.comments_success));
	}

	@Override
	public void publishError() {

	}

	@Override
	public void onLoad() {

	}

}
