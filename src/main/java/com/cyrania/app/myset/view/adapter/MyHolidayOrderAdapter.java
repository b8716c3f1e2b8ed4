/*
 * Shows at most the first two entries of an order list in a RecyclerView, choosing a layout and a
 * bind routine from each entry's type name. getItemViewType maps "hotel" and "wineshop" to one
 * layout and every other name to the package layout. onCreateViewHolder inflates that layout and
 * onBindViewHolder sends the row to setHotel or setPackage, which fill the contact, name, dates
 * and status and attach a click that opens the matching detail screen. Both layouts are wrapped by
 * the same holder class, so they must share its view IDs. The context used by the click handlers
 * is captured from the parent when a holder is created.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyHolidayOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<OrderListItemEntity> list;
	private Context mContext;
	/**
	 * View type codes returned by getItemViewType and switched on when creating and binding;
	 * WINE_SHOP and HOTEL share one layout and one binder.
	 */
	private static final int PACKAGE = 0;
	private static final int HOTEL = 1;
	private static final int WINE_SHOP = 2;
	
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stored here because setHotel and setPackage use it inside their click handlers; a holder
		// is always created before it is bound, so the field is set before any listener can fire.
		mContext = parent.getContext();
		RecyclerView.ViewHolder holder = null;
		View view = null;
		switch (viewType) {
		case PACKAGE:
			view = LayoutInflater.from(mContext).inflate(R.layout.item_package_order, parent, false);
			holder = new PackageViewHolder(view);
			break;
		case WINE_SHOP:
		case HOTEL:
			view = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_order, parent, false);
			// Hotel rows reuse PackageViewHolder, which only works because item_hotel_order uses
			// the same view IDs the holder looks up.
			holder=new PackageViewHolder(view);
			break;
		default:
			break;
		}
		AutoUtils.auto(view);
		return holder;
	}
	
	


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type = getItemViewType(position);
		switch (type) {
		case PACKAGE:
			setPackage((PackageViewHolder)holder, position);
			break;
		case WINE_SHOP:
		case HOTEL:
			setHotel((PackageViewHolder) holder, position);
			break;

		default:
			break;
		}
	}
	/**
	 * Example: a list of 1 or 2 entries shows that many rows, a list of 5 shows 2, and a null list
	 * shows none.
	 */
	@Override
	public int getItemCount() {
		// 最多显示两条订单
		return list==null ? 0: list.size()<3 ? list.size():2;
	}
	
	@Override
	public int getItemViewType(int position) {
		int type  = PACKAGE;
		// Any type name other than "hotel" or "wineshop", including "package", keeps the PACKAGE
		// default; the name must be non-null, because a switch on a null string throws.
		OrderListItemEntity entity = list.get(position);
		switch (entity.getTypename()) {
		case "hotel":
			type = HOTEL;
			break;
		case "wineshop":
			type = WINE_SHOP;
			break;
		case "package":
			break;
		}
		return type;
	}

	/**
	 * Only stores the reference; nothing here tells the RecyclerView to redraw, and later bindings
	 * read this same list.
	 */
	public void setData(List<OrderListItemEntity> list) {
		this.list=list;
		
	}

	/**
	 * 设置酒店订单的视图
	 */
	private void setHotel(PackageViewHolder holder, int position) {
		OrderListItemEntity entity = list.get(position);
		// 联系人
		holder.itemName.setText(entity.getContact());
		holder.itemTitle.setText(entity.getName());
		
		// Dates are filled only when a begin date exists. Otherwise the date fields are
		// cleared. The end date is used without its own check.
		if( !TextUtils.isEmpty(entity.getBeginDate())){
			String startTime = entity.getBeginDate();
			String endTime = entity.getEndDate();
			// The month cell joins the "MM月" format and the weekday from DateUtil.getWeek with one
			// space; the day cell uses "dd".
			holder.startMonth.setText(DateUtil.parseTimestampToDate(startTime, "MM月")+" "+
					DateUtil.getWeek(startTime));
			holder.startDay.setText(DateUtil.parseTimestampToDate(startTime, "dd"));
			holder.endMonth.setText(DateUtil.parseTimestampToDate(endTime, "MM月")+" "+
					DateUtil.getWeek(endTime));
			holder.endDay.setText(DateUtil.parseTimestampToDate(endTime, "dd"));
		}else{
			holder.startMonth.setText("");
			holder.startDay.setText("");
			holder.endMonth.setText("");
			holder.endDay.setText("");
		}
		
		/**
		 * 0-待付款 2-预订中 6-已预订
		 */
		switch (entity.getStatus()) {
		// Statuses other than 0, 2 and 6 set nothing, so the image and text keep whatever this
		// recycled holder showed last.
		case "0":
			holder.orderStateImg.setImageResource(R.drawable.order_wait_purple);
			holder.orderStateTxt.setText("待付款");
			break;
		case "2":
			holder.orderStateImg.setImageResource(R.drawable.order_end_purple);
			holder.orderStateTxt.setText("预订中");
			break;
		case "6":
			holder.orderStateImg.setImageResource(R.drawable.order_end_purple);
			holder.orderStateTxt.setText("已预订");
			break;
		}
		
		/**
		 * 条目点击事件
		 * 跳转到酒店订单详情界面		HotelOrderInfoActivity.class
		 */
		holder.content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The detail screen receives a single Bundle stored under the extra key
				// "order_id", holding the id, a source flag and isMyOrderPage.
				Intent intent = new Intent(mContext, HotelOrderInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("order_id", entity.getOrderid()+"");
				// source is "1" for wine shop orders and "0" for hotel orders, so one detail
				// screen serves both types.
				if("wineshop".equals(entity.getTypename())){
					bundle.putString("source", "1");
				}else{
					bundle.putString("source", "0");
				}
				bundle.putString("isMyOrderPage", "1");
				intent.putExtra("order_id", bundle);
				mContext.startActivity(intent);
			}
		});
		
	}


	/**
	 * 设置套餐订单的视图
	 */
	private void setPackage(PackageViewHolder holder, int position) {
		OrderListItemEntity entity = list.get(position);
		// 联系人
		holder.itemName.setText(entity.getContact());
		holder.itemTitle.setText(entity.getName());
		
		// Unlike setHotel, both dates are read before the check; the fill and clear rules are the
		// same.
		String startTime = entity.getBeginDate();
		String endTime = entity.getEndDate();
		if (!TextUtils.isEmpty(startTime)) {
			
			holder.startMonth.setText(DateUtil.parseTimestampToDate(startTime, "MM月")+" "+
					DateUtil.getWeek(startTime));
			holder.startDay.setText(DateUtil.parseTimestampToDate(startTime, "dd"));
			holder.endMonth.setText(DateUtil.parseTimestampToDate(endTime, "MM月")+" "+
					DateUtil.getWeek(endTime));
			holder.endDay.setText(DateUtil.parseTimestampToDate(endTime, "dd"));
		}else{
			holder.startMonth.setText("");
			holder.startDay.setText("");
			holder.endMonth.setText("");
			holder.endDay.setText("");
		}
		
		
		/**
		 * 0-待付款 2-预订中 6-已预订
		 */
		switch (entity.getStatus()) {
		// Same labels as setHotel but with the orange drawables; other statuses again leave the
		// previous image and text in place.
		case "0":
			holder.orderStateImg.setImageResource(R.drawable.order_pay_orange);
			holder.orderStateTxt.setText("待付款");
			break;
		case "2":
			holder.orderStateImg.setImageResource(R.drawable.order_end_orange);
			holder.orderStateTxt.setText("预订中");
			break;
		case "6":
			holder.orderStateImg.setImageResource(R.drawable.order_end_orange);
			holder.orderStateTxt.setText("已预订");
			break;
		}
		
		/**
		 * 条目点击事件
		 * 跳转到套餐订单详情界面		PackageOrderInfoActivity.class
		 */
		holder.content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("order_id", entity.getOrderid());
				bundle.putString("isMyOrderPage", "1");
				// The whole entity is passed alongside the id, which requires its type to be
				// Serializable for putSerializable to accept it.
				bundle.putSerializable("orderCommentObj", entity);
				// The bundle goes to IntentUtils under the key "order_id", the same key setHotel
				// uses for its extra.
				IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
			}
		});
	}

	/**
	 * Holds the views both order layouts share; each ID is looked up once per created holder, and
	 * a layout missing one would leave that field null.
	 */
	class PackageViewHolder extends RecyclerView.ViewHolder {
		TextView itemName, itemTitle, startMonth, startDay, orderStateTxt,
		endMonth, endDay;
		ImageView orderStateImg;
		LinearLayout  content;
		public PackageViewHolder(View view) {
			super(view);
			this.content=(LinearLayout) view.findViewById(R.id.content);
			this.itemName = (TextView) view.findViewById(R.id.item_name);
			this.itemTitle = (TextView) view.findViewById(R.id.item_title);
			this.startMonth = (TextView) view.findViewById(R.id.start_month);
			this.startDay = (TextView) view.findViewById(R.id.start_day);
			this.orderStateImg = (ImageView) view
					.findViewById(R.id.order_state_img);
			this.orderStateTxt = (TextView) view
					.findViewById(R.id.order_state_txt);
			this.endMonth = (TextView) view.findViewById(R.id.end_month);
			this.endDay = (TextView) view.findViewById(R.id.end_day);
		}
	}




	
}
