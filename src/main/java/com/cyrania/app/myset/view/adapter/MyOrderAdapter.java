/*
 * Binds a list of order entries into a RecyclerView, choosing one of five row layouts from each
 * entry's typename and optionally adding one footer row for load-more state. getItemViewType maps
 * the typename to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the holder to one bind method per type. Each bind method fills the text,
 * image, price and status fields and wires the buttons. Every button and row tap is forwarded,
 * with that row's entity, to the single OnRecycleViewClickListener, which must be set before any
 * tap. setData must be called before the list is laid out, and the footer methods at the end only
 * act once the footer holder has been created.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.OrderOptionLinear;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件描述：我的订单适配器
 */

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, to read string and colour resources, and as the context of each
     * nested product adapter.
     */
    private Context mContext;
    /**
     * Receives every tap from rows, buttons and nested spec rows. Each click handler reads it
     * without a null check, so it must be set before the user can tap.
     */
    private OnRecycleViewClickListener onRecycleViewClickListener;
    /**
     * Rows in display order. getItemCount reads its size directly, so it must be non-null before
     * the RecyclerView asks for a count; null elements are given TYPE_FOOTER.
     */
    private List<OrderListItemEntity> data;
    /**
     * Holds the most recently created footer holder. It stays null until the RecyclerView creates
     * a TYPE_FOOTER holder, which is why the footer methods below check it.
     */
    private BaseRecyclerViewHolder footerViewHolder;
    /**
     * Layout id for the footer row. 0 means no footer, and any other value makes getItemCount
     * report one extra row.
     */
    private int mFooterViewId = 0;
    /**
     * getItemViewType returns 0 and 1 as these constants, and types 2 to 5 as the FinalInteger
     * order types. Those values must match between getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Only stores the context; the data and the listener must be supplied separately before use.
     */
    public MyOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns null until a footer holder has been created.
     */
    public  BaseRecyclerViewHolder getFooterViewHolder(){
        return footerViewHolder;
    }


    /**
     * Keeps the caller's list reference itself, so later changes to that list show up on the next
     * bind. It does not notify, so the caller must call notifyDataSetChanged after replacing the
     * data.
     */
    public void setData(List<OrderListItemEntity> data) {
        this.data = data;
    }

    //添加脚布局
    public void setFooterView(int mFooterViewId) {
        // Changing the id changes getItemCount by one, hence the full refresh that follows.
        // Example: with 10 orders, a nonzero id makes the count 11 and position 10 the footer.
        this.mFooterViewId = mFooterViewId;
        notifyDataSetChanged();
    }

    /**
     * Replaces the single listener. Every handler reads this field at click time, so a listener
     * set after binding still receives later taps.
     */
    public void setOnRecycleViewClickListener(OnRecycleViewClickListener onRecycleViewClickListener) {
        this.onRecycleViewClickListener = onRecycleViewClickListener;
    }

    /**
     * Each case must match a value that getItemViewType can return; any other viewType falls
     * through to the final return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View productView;
        switch (viewType) {
            case TYPE_FOOTER:
                // The footer is built through BaseRecyclerViewHolder.get from mFooterViewId with a
                // null data argument, and it is stored so that showLoading, hideLoading and
                // showFinish can reach its views.
                footerViewHolder= BaseRecyclerViewHolder.get(mContext, null, parent, mFooterViewId, -1);
                return footerViewHolder;
            case TYPE_NORMAL:
                // Product rows use their own layout, which holds a nested list of spec rows.
                productView = LayoutInflater.from(mContext).inflate(R.layout.my_order_product_item, parent, false);
                return new ProductViewHolder(productView);
            case FinalInteger.HOTELORDERTYPE:
                productView = LayoutInflater.from(mContext).inflate(R.layout.my_order_hotel_item, parent, false);
                return new HotelViewHolder(productView);
            case FinalInteger.PACKAGEORDERTYPE:
                // Package rows reuse the hotel layout but get their own holder class, so
                // onBindViewHolder can send them to packageMethod and its extra payment rule.
                productView = LayoutInflater.from(mContext).inflate(R.layout.my_order_hotel_item, parent, false);
                return new PackageViewHolder(productView);
            case FinalInteger.COURSEORDERTYPE:
                productView = LayoutInflater.from(mContext).inflate(R.layout.my_order_course_item, parent, false);
                return new CourseViewHolder(productView);
            case FinalInteger.UNIVERSALORDERTYPE:
                productView = LayoutInflater.from(mContext).inflate(R.layout.my_order_universal_item, parent, false);
                return new UniversalViewHolder(productView);
        }
        // Reached only for a viewType that none of the cases handle.
        return null;
    }

    /**
     * Dispatches by holder class, not by view type. data.get(position) is reached only for the
     * five order holders, so the footer position, one past the end of data, is never indexed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            productMethod(holder, data.get(position));
        } else if (holder instanceof HotelViewHolder) {
            hotelMethod(holder, data.get(position));
        } else if (holder instanceof PackageViewHolder) {
            packageMethod(holder, data.get(position));
        } else if (holder instanceof CourseViewHolder) {
            courseMethod(holder, data.get(position));
        }else if (holder instanceof UniversalViewHolder) {
            universalMethod(holder, data.get(position));
        }else if(holder instanceof BaseRecyclerViewHolder){
            ((BaseRecyclerViewHolder) holder).updatePosition(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // data may be null here, unlike in getItemCount; a null or empty list, or any position at
        // or past data.size(), returns TYPE_FOOTER. Example: 10 orders plus a footer give 11
        // items, and position 10 fails this test.
        if (data != null && data.size() > 0 && position < data.size()) {
            // Each typename is compared with fixed strings, so a non-null entry must also have a
            // non-null typename. A null entry, or a typename matching none of the strings, ends up
            // as TYPE_FOOTER.
            if (data.get(position) != null && data.get(position).getTypename().equals("product")) {
                return TYPE_NORMAL;
            } else if (data.get(position) != null && data.get(position).getTypename().equals("hotel")||(data.get(position) != null &&data.get(position).getTypename().equals("wineshop"))) {
                // Because of operator precedence this is the OR of two fully guarded tests, so
                // each half does its own null check. Both hotel and wineshop map to the hotel
                // type.
                return FinalInteger.HOTELORDERTYPE;
            }else if (data.get(position) != null && data.get(position).getTypename().equals("package")) {
                return FinalInteger.PACKAGEORDERTYPE;
            }else if (data.get(position) != null && data.get(position).getTypename().equals("course")) {
                return  FinalInteger.COURSEORDERTYPE;
            }else if(data.get(position) != null && data.get(position).getTypename().equals("universal")){
                return  FinalInteger.UNIVERSALORDERTYPE;
            }else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_FOOTER;
    }

    /**
     * Example: 5 orders with mFooterViewId 0 give 5 items; any nonzero id gives 6.
     */
    @Override
    public int getItemCount() {
        //如果有脚视图，则加一
        if (mFooterViewId == 0) {
            return data.size();
        } else {
            return data.size() + 1;
        }
    }

    /**
     * Fills a product order row: order date, total item count, up to two spec rows with an expand
     * link, rounded total, a status label and colour, the bottom action strip, and tap handlers. A
     * new nested adapter and list are made on every bind, so an expanded row collapses back to two
     * specs when it is bound again.
     */
    private void productMethod(RecyclerView.ViewHolder holder, final OrderListItemEntity entity) {
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        TextView productNumberTxt = productViewHolder.productNumberTxt;
        TextView hotelOrderState = productViewHolder.hotelOrderState;
        TextView orderAllPriceTxt = productViewHolder.orderAllPriceTxt;
        MyListView storeShowList = productViewHolder.storeShowList;
        RelativeLayout productOrderRelative = productViewHolder.productOrderRelative;
        TextView orderCreateTimeTxt = productViewHolder.orderCreateTimeTxt;
        OrderOptionLinear bottomTabLinear = productViewHolder.bottomTabLinear;
        View iAmThirdLine = productViewHolder.iAmThirdLine;
        final LinearLayout showMoreLinear = productViewHolder.showMoreLinear;
        // The date comes from the order's intime value, formatted by DateUtil.
        orderCreateTimeTxt.setText(DateUtil.parseTimestampToDate(entity.getIntime(), "yyyy-MM-dd"));

        if (entity.getSpec() != null) {
            // Each spec's number must parse as an int. Example: specs with numbers 2, 3 and 1 give
            // a count of 6.
            int number = 0;
            for (int i = 0; i < entity.getSpec().size(); i++) {
                number += Integer.parseInt(entity.getSpec().get(i).getNumber());
            }
            // MessageFormat formats the count as a number in the commodity_number resource, so
            // large values get the default locale's grouping separators.
            productNumberTxt.setText(MessageFormat.format(mContext.getString(R.string.commodity_number), number));

            // tempData is what the nested list shows at first. It is final so the expand handler
            // can reach it.
            final List<OrderListItemEntity.SpecEntity> tempData = new ArrayList<>();
            final MyProductAdapter myProductAdapter = new MyProductAdapter(mContext, R.layout.store_order_item);
            // With more than two specs, only the first two are shown and the expand link appears.
            // Example: 3 specs show 2 rows plus the link, and a tap shows all 3.
            if (entity.getSpec().size() > 2) {
                tempData.add(entity.getSpec().get(0));
                tempData.add(entity.getSpec().get(1));
                showMoreLinear.setVisibility(View.VISIBLE);
                showMoreLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler switches the nested adapter from the short list to the full
                        // spec list, hides the link, then refreshes the nested list.
                        tempData.clear();
                        showMoreLinear.setVisibility(View.GONE);
                        myProductAdapter.setData(entity.getSpec());
                        myProductAdapter.notifyDataSetChanged();
                    }
                });
            } else if (entity.getSpec().size() <= 2) {
                showMoreLinear.setVisibility(View.GONE);
                for (OrderListItemEntity.SpecEntity bean : entity.getSpec()) {
                    tempData.add(bean);
                }

            }
            // The parent entity is handed over so that a tap on any spec row reports this whole
            // order, not the spec.
            myProductAdapter.setOrderListItemEntity(entity);
            myProductAdapter.setData(tempData);
            storeShowList.setAdapter(myProductAdapter);
        } else {
            // With no spec list the count shows 0.
            productNumberTxt.setText(MessageFormat.format(mContext.getString(R.string.commodity_number), 0));
            showMoreLinear.setVisibility(View.GONE);
            // Clearing the adapter removes spec rows left on a recycled view by the previous
            // order.
            storeShowList.setAdapter(null);
        }

        //四舍五入，保留两位小数
        BigDecimal bigDecimal = new BigDecimal(entity.getTotal());
        // getTotal() must be a plain decimal string, or the BigDecimal constructor above throws
        // NumberFormatException. It is rounded half up to two places, e.g. "12.345" becomes 12.35,
        // then shown in yuan (Locale.CHINA).
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        orderAllPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(bigDecimal1));

        // status must be an integer string. The colour is reset to red and the strip is shown and
        // given the status before the switch, because a recycled holder may still carry another
        // order's colour. A status outside 0 to 8 keeps the red colour and the strip as set here.
        int status = Integer.parseInt(entity.getStatus());
        String statusStr = "";
        bottomTabLinear.setVisibility(View.VISIBLE);
        bottomTabLinear.setOrderStatus(status, false);
        hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.red));
        // Each case picks a string resource for the label; 2 and 6 share the same label. Statuses
        // 5, 6 and 7 switch to the txt_check colour, and 8 switches to gray909090.
        switch (status) {
            case 0:
                statusStr = mContext.getString(R.string.pending_payment);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 1:
                statusStr = mContext.getString(R.string.order_to_be_shipped);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 2:
                statusStr = mContext.getString(R.string.order_receipt_of_goods);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_invalid);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 4:
                statusStr = mContext.getString(R.string.order_close);
                bottomTabLinear.setOrderStatus(status, false);
                break;
            case 5:
                statusStr = mContext.getString(R.string.order_finish);
                bottomTabLinear.setOrderStatus(status, false);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.txt_check));
                break;
            case 6:
                statusStr = mContext.getString(R.string.order_receipt_of_goods);
                bottomTabLinear.setOrderStatus(status, false);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.txt_check));
                break;
            case 7:
                statusStr = mContext.getString(R.string.wait_refund);
                bottomTabLinear.setOrderStatus(status, false);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.txt_check));
                break;
            case 8:
                statusStr = mContext.getString(R.string.refund_end_str);
                bottomTabLinear.setOrderStatus(status, false);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                break;
        }
        // An unlisted status leaves the label empty.
        hotelOrderState.setText(statusStr);

        // One handler serves every button in the action strip and dispatches by view id. The
        // view_results_btn id goes to onItemClick, the same callback as a tap on the row.
        bottomTabLinear.setSubClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.remove_order_btn:
                        onRecycleViewClickListener.removeOrderBtnOnClick(entity);
                        break;
                    case R.id.reminder_delivery_btn:
                        onRecycleViewClickListener.reminderDeliveryBtnOnClick(entity);
                        break;
                    case R.id.confrim_btn:
                        onRecycleViewClickListener.confirmBtnOnClick(entity);
                        break;
                    case R.id.pay_btn:
                        onRecycleViewClickListener.payBtnOnClick(entity);
                        break;
                    case R.id.cancel_reservation_btn:
                        onRecycleViewClickListener.cancelReservationClick(entity);
                        break;
                    case R.id.comment_btn:
                        onRecycleViewClickListener.commentBtnOnClick(entity);
                        break;
                    case R.id.cancel_btn:
                        onRecycleViewClickListener.cancelBtnOnClick(entity);
                        break;
                    case R.id.after_sales_btn:
                        onRecycleViewClickListener.afterSalesBtnOnClick(entity);
                        break;
                    case R.id.view_results_btn:
                        onRecycleViewClickListener.onItemClick(entity);
                        break;
                    case R.id.see_comment_btn:
                        onRecycleViewClickListener.seeCommentClick(entity);
                        break;
                }

            }
        });
        // Replaced on every bind, so a tap reports the entity shown now and not one from an
        // earlier use of the recycled holder.
        productViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecycleViewClickListener.onItemClick(entity);
            }
        });

        // Applies AutoUtils from the autolayout library to the bound row view.
        AutoUtils.auto(productViewHolder.getConvertView());
    }


    /**
     * Fills a hotel row (typename hotel or wineshop): image, name, stay dates and length, room
     * count, struck-through original price, rounded total, a status label and colour, and at most
     * one of three buttons. The original price is printed as the raw string, while the total goes
     * through BigDecimal.
     */
    private void hotelMethod(RecyclerView.ViewHolder holder, final OrderListItemEntity entity) {
        HotelViewHolder hotelViewHolder = (HotelViewHolder) holder;
        TextView hotelOrderState = hotelViewHolder.hotelOrderState;//订单状态
        ImageView orderHotelImg = hotelViewHolder.orderHotelImg;   //酒庄图片
        TextView orderHotelNameTxt = hotelViewHolder.orderHotelNameTxt;  //酒庄名字
        TextView orderHotelPriceTxt = hotelViewHolder.orderHotelPriceTxt; //原价
        TextView orderAllPriceTxt = hotelViewHolder.orderAllPriceTxt; //订单价格
        TextView orderDate = hotelViewHolder.orderDate;                //入住日期
        TextView dateBetween = hotelViewHolder.dateBetween;            //共几天几夜
        TextView peopleNum = hotelViewHolder.peopleNum;               //房间数
        TextView payBtn = hotelViewHolder.payBtn;                    //去付款btn
        TextView btnRefund = hotelViewHolder.btnRefund;                //退款btn
        ImageView deleteBtn = hotelViewHolder.deleteBtn;                 //删除btn
        // A null or empty image value becomes an empty string, and GlideUtil is given error_img_bg
        // as the fallback drawable.
        String imageUrl = TextUtils.isEmpty(entity.getImageList()) ? "" : entity.getImageList();

        GlideUtil.glideLoadCustomImgAsBp(imageUrl, orderHotelImg, R.drawable.error_img_bg);
        orderHotelNameTxt.setText(entity.getName());
        // Only the begin date is checked; when it is set, the end date is passed to DateUtil as
        // well. Nights are the day count minus one: a betweenDay of 3 prints 3 with unit_day_str,
        // then 2 with unit_night_str.
        if (!TextUtils.isEmpty(entity.getBeginDate())) {
            String beginDate = entity.getBeginDate();
            String endDate = entity.getEndDate();
            long betweenDay = DateUtil.getBetweenDay(beginDate, endDate);
            orderDate.setText(DateUtil.parseTimestampToDate(beginDate, "MM月dd日") + " - " + DateUtil.parseTimestampToDate(endDate, "MM月dd日"));
            dateBetween.setText("共" + betweenDay + mContext.getString(R.string.unit_day_str) + (betweenDay - 1) + mContext.getString(R.string.unit_night_str));
        } else {
            // Both texts are cleared so a recycled holder does not show another order's dates.
            orderDate.setText("");
            dateBetween.setText("");
        }
        peopleNum.setText("房间数: " + entity.getNumbers() + "间");
        orderHotelPriceTxt.setText(" ￥ " + entity.getOriginalTotal());
        // setFlags adds strike-through to the paint's existing flags.
        orderHotelPriceTxt.getPaint().setFlags(orderHotelPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //四舍五入，保留两位小数
        BigDecimal bigDecimal = new BigDecimal(entity.getOrderTotal());
        // getOrderTotal must be a plain decimal string, or the constructor above throws
        // NumberFormatException. Rounding half up to two places turns 99.995 into 100.00.
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//表示四舍五入，可以选择其他舍值方式，例如去尾，等等.
        // A total below zero after rounding is shown as 0.01. Example: -5 becomes -5.00, so the
        // row shows 0.01 in yuan; exactly 0.00 is not below zero and is shown as it is.
        if (bigDecimal1.doubleValue()<0){
            orderAllPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0.01));
        }else {
            orderAllPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(bigDecimal1));
        }

        // All three buttons are hidden and the label colour reset before the switch, so each
        // status starts from a clean row on a recycled holder. Statuses 5, 7 and 8, and any
        // unlisted status, show no button.
        int status = Integer.parseInt(entity.getStatus());
        String statusStr = "";
        payBtn.setVisibility(View.GONE);
        btnRefund.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.black303030));

        // Status 0 shows the pay button in red; 1, 2 and 6 show the refund button; 3 and 4 show
        // the delete button in gray66666; 5 and 8 are gray with no button.
        switch (status) {
            case 0:
                statusStr = "待支付";
                payBtn.setVisibility(View.VISIBLE);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 1:
                statusStr = mContext.getString(R.string.order_booking);
                btnRefund.setVisibility(View.VISIBLE);
                break;
            case 2:
                statusStr = mContext.getString(R.string.order_booking);
                btnRefund.setVisibility(View.VISIBLE);
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_invalid);
                deleteBtn.setVisibility(View.VISIBLE);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 4:
                statusStr = mContext.getString(R.string.order_close);
                deleteBtn.setVisibility(View.VISIBLE);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 5:
                statusStr = mContext.getString(R.string.order_finish);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 6:
                statusStr = mContext.getString(R.string.already_booked);
                btnRefund.setVisibility(View.VISIBLE);
                break;
            case 7:
                statusStr = mContext.getString(R.string.wait_refund);
                break;
            case 8:
                statusStr = mContext.getString(R.string.refund_end_str);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
        }
        hotelOrderState.setText(statusStr);

        // One listener is shared by the three buttons and tells them apart by id, so these ids
        // must be the ones HotelViewHolder looks up. The refund button reports through
        // cancelReservationClick.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pay_order_btn:
                        onRecycleViewClickListener.payBtnOnClick(entity);
                        break;
                    case R.id.btn_refund:
                        onRecycleViewClickListener.cancelReservationClick(entity);
                        break;
                    case R.id.delete_order_btn:
                        onRecycleViewClickListener.removeOrderBtnOnClick(entity);
                        break;
                }
            }
        };
        // The listener is attached again on every bind so it captures this bind's entity rather
        // than the one the recycled holder last showed.
        payBtn.setOnClickListener(clickListener);
        btnRefund.setOnClickListener(clickListener);
        deleteBtn.setOnClickListener(clickListener);

        hotelViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecycleViewClickListener.onItemClick(entity);
            }
        });
        AutoUtils.auto(hotelViewHolder.getConvertView());
    }

    /**
     * Fills a universal row with the same image, name, date and count fields as a hotel row, but
     * with no prices and no buttons. Only the status label and its colour vary, and the whole row
     * reports taps through onItemClick.
     */
    private void universalMethod(RecyclerView.ViewHolder holder, final OrderListItemEntity entity) {
        UniversalViewHolder hotelViewHolder = (UniversalViewHolder) holder;
        TextView hotelOrderState = hotelViewHolder.hotelOrderState;//订单状态
        ImageView orderHotelImg = hotelViewHolder.orderHotelImg;   //酒庄图片
        TextView orderHotelNameTxt = hotelViewHolder.orderHotelNameTxt;  //酒庄名字
        TextView orderDate = hotelViewHolder.orderDate;                //入住日期
        TextView dateBetween = hotelViewHolder.dateBetween;            //共几天几夜
        TextView peopleNum = hotelViewHolder.peopleNum;               //房间数
        String imageUrl = TextUtils.isEmpty(entity.getImageList()) ? "" : entity.getImageList();

        GlideUtil.glideLoadCustomImgAsBp(imageUrl, orderHotelImg, R.drawable.error_img_bg);
        orderHotelNameTxt.setText(entity.getName());
        // Same date rule as hotelMethod: a begin date is required, and nights are the day count
        // minus one.
        if (!TextUtils.isEmpty(entity.getBeginDate())) {
            String beginDate = entity.getBeginDate();
            String endDate = entity.getEndDate();
            long betweenDay = DateUtil.getBetweenDay(beginDate, endDate);
            orderDate.setText(DateUtil.parseTimestampToDate(beginDate, "MM月dd日") + " - " + DateUtil.parseTimestampToDate(endDate, "MM月dd日"));
            dateBetween.setText("共" + betweenDay + mContext.getString(R.string.unit_day_str) + (betweenDay - 1) + mContext.getString(R.string.unit_night_str));
        } else {
            orderDate.setText("");
            dateBetween.setText("");
        }
        // The room-count label uses the same fixed text as hotel rows.
        peopleNum.setText("房间数: " + entity.getNumbers() + "间");
        int status = Integer.parseInt(entity.getStatus());
        String statusStr = "";
        // Reset to the default colour before the switch. Only status 0 turns red, and 3, 4, 5 and
        // 8 turn gray66666, matching hotelMethod.
        hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.black303030));

        switch (status) {
            case 0:
                statusStr = "待支付";
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 1:
                statusStr = mContext.getString(R.string.order_booking);
                break;
            case 2:
                statusStr = mContext.getString(R.string.order_booking);
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_invalid);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 4:
                statusStr = mContext.getString(R.string.order_close);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 5:
                statusStr = mContext.getString(R.string.order_finish);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 6:
                statusStr = mContext.getString(R.string.already_booked);
                break;
            case 7:
                statusStr = mContext.getString(R.string.wait_refund);
                break;
            case 8:
                statusStr = mContext.getString(R.string.refund_end_str);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
        }
        hotelOrderState.setText(statusStr);
        hotelViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecycleViewClickListener.onItemClick(entity);
            }
        });
        AutoUtils.auto(hotelViewHolder.getConvertView());
    }

    /**
     * Fills a package row on the hotel layout. It differs from hotelMethod in four ways: an empty
     * name is cleared, the count is labelled as guests, a negative total is not floored, and when
     * is_line_payment equals "1" the pay and refund buttons stay hidden.
     */
    private void packageMethod(RecyclerView.ViewHolder holder, final OrderListItemEntity entity) {
        PackageViewHolder hotelViewHolder = (PackageViewHolder) holder;
        TextView hotelOrderState = hotelViewHolder.hotelOrderState;//订单状态
        ImageView orderHotelImg = hotelViewHolder.orderHotelImg;   //酒庄图片
        TextView orderHotelNameTxt = hotelViewHolder.orderHotelNameTxt;  //酒庄名字
        TextView orderHotelPriceTxt = hotelViewHolder.orderHotelPriceTxt; //原价
        TextView orderAllPriceTxt = hotelViewHolder.orderAllPriceTxt; //订单价格
        TextView orderDate =  hotelViewHolder.orderDate;                //入住日期
        TextView dateBetween = hotelViewHolder.dateBetween;            //共几天几夜
        TextView peopleNum = hotelViewHolder.peopleNum;               //入住人数
        TextView payBtn = hotelViewHolder.payBtn;                    //去付款btn
        TextView btnRefund = hotelViewHolder.btnRefund;                //退款btn
        ImageView deleteBtn = hotelViewHolder.deleteBtn;                 //删除btn
        String imageUrl = TextUtils.isEmpty(entity.getImageList()) ? "" : entity.getImageList();

        GlideUtil.glideLoadCustomImgAsBp(imageUrl, orderHotelImg, R.drawable.error_img_bg);

        // An empty name is set to an empty string, which also clears text left on a recycled view.
        if (!TextUtils.isEmpty(entity.getName())) {
            orderHotelNameTxt.setText(entity.getName());
        } else {
            orderHotelNameTxt.setText("");
        }
        if (!TextUtils.isEmpty(entity.getBeginDate())) {
            String beginDate = entity.getBeginDate();
            String endDate = entity.getEndDate();
            long betweenDay = DateUtil.getBetweenDay(beginDate, endDate);
            orderDate.setText(DateUtil.parseTimestampToDate(beginDate, "MM月dd日") + " - " + DateUtil.parseTimestampToDate(endDate, "MM月dd日"));
            dateBetween.setText("共" + betweenDay + mContext.getString(R.string.unit_day_str) + (betweenDay - 1) + mContext.getString(R.string.unit_night_str));
        } else {
            orderDate.setText("");
            dateBetween.setText("");
        }
        peopleNum.setText("入住人数: " + entity.getNumbers() + "人");
        orderHotelPriceTxt.setText(" ￥ " + entity.getOriginalTotal());
        orderHotelPriceTxt.getPaint().setFlags(orderHotelPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //四舍五入，保留两位小数
        BigDecimal bigDecimal = new BigDecimal(entity.getOrderTotal());
        // getOrderTotal must parse as a decimal. Unlike hotel rows, a negative result is shown as
        // it is.
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//表示四舍五入，可以选择其他舍值方式，例如去尾，等等.
        orderAllPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(bigDecimal1));
        // status must be an integer string, as in the other bind methods.
        int status = Integer.parseInt(entity.getStatus());
        String statusStr = "";
        payBtn.setVisibility(View.GONE);
        btnRefund.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.black303030));

        switch (status) {
            case 0:
                statusStr = "待支付";
                // The comparison puts the constant first, so a null is_line_payment counts as not
                // "1" and the pay button shows.
                if ("1".equals(entity.getIs_line_payment())) {
                    payBtn.setVisibility(View.GONE);
                } else {
                    payBtn.setVisibility(View.VISIBLE);
                }
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 1:
                statusStr = mContext.getString(R.string.order_booking);
                // Statuses 1, 2 and 6 show the refund button only when is_line_payment is not "1";
                // the delete button for 3 and 4 has no such condition.
                if ("1".equals(entity.getIs_line_payment())) {
                    btnRefund.setVisibility(View.GONE);
                } else {
                    btnRefund.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                statusStr = mContext.getString(R.string.order_booking);
                if ("1".equals(entity.getIs_line_payment())) {
                    btnRefund.setVisibility(View.GONE);
                } else {
                    btnRefund.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_invalid);
                deleteBtn.setVisibility(View.VISIBLE);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 4:
                statusStr = mContext.getString(R.string.order_close);
                deleteBtn.setVisibility(View.VISIBLE);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 5:
                statusStr = mContext.getString(R.string.order_finish);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 6:
                statusStr = mContext.getString(R.string.already_booked);
                if ("1".equals(entity.getIs_line_payment())) {
                    btnRefund.setVisibility(View.GONE);
                } else {
                    btnRefund.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                statusStr = mContext.getString(R.string.wait_refund);
                break;
            case 8:
                statusStr = mContext.getString(R.string.refund_end_str);
                hotelOrderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
        }
        hotelOrderState.setText(statusStr);

        // Same id-based dispatch as hotel rows; the ids come from PackageViewHolder's lookups.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pay_order_btn:
                        onRecycleViewClickListener.payBtnOnClick(entity);
                        break;
                    case R.id.btn_refund:
                        onRecycleViewClickListener.cancelReservationClick(entity);
                        break;
                    case R.id.delete_order_btn:
                        onRecycleViewClickListener.removeOrderBtnOnClick(entity);
                        break;
                }
            }
        };
        payBtn.setOnClickListener(clickListener);
        btnRefund.setOnClickListener(clickListener);
        deleteBtn.setOnClickListener(clickListener);

        hotelViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecycleViewClickListener.onItemClick(entity);
            }
        });

        AutoUtils.auto(hotelViewHolder.getConvertView());
    }

    /**
     * Fills a course row: image, name, order date, join date, participant count, rounded total and
     * rounded original price, a status label and colour, and the same three buttons as hotel rows.
     * Dates go through parseTimestampToStr rather than parseTimestampToDate, and both prices go
     * through BigDecimal, so getOriginalTotal must parse as a decimal here too.
     */
    private void courseMethod(RecyclerView.ViewHolder holder, final OrderListItemEntity entity) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        ImageView orderImg = courseViewHolder.orderImg;
        TextView oderNameTxt = courseViewHolder.orderNameTxt;
        TextView orderAllPriceTxt = courseViewHolder.orderAllPriceTxt;
        TextView orderPriceTxt = courseViewHolder.orderPriceTxt;
        TextView orderDate = courseViewHolder.orderDate;
        TextView peopleNum = courseViewHolder.peopleNum;
        TextView joinDateTxt = courseViewHolder.joinDateTxt;
        TextView payBtn = courseViewHolder.payBtn;                    //去付款btn
        TextView btnRefund = courseViewHolder.btnRefund;                //退款btn
        ImageView deleteBtn = courseViewHolder.deleteBtn;                 //删除btn
        TextView orderState = courseViewHolder.orderState;

        String imageUrl = TextUtils.isEmpty(entity.getImageList()) ? "" : entity.getImageList();
        GlideUtil.glideLoadCustomImgAsBp(imageUrl, orderImg, R.drawable.error_img_bg);
        if (!TextUtils.isEmpty(entity.getName())) {
            oderNameTxt.setText(entity.getName());
        } else {
            oderNameTxt.setText("");
        }
        // The order date is written only when intime is non-empty, while the join date below is
        // cleared when empty.
        if (!TextUtils.isEmpty(entity.getIntime())) {
            orderDate.setText(String.format("下单日期：%s",DateUtil.parseTimestampToStr(entity.getIntime(), "MM月dd日")));
        }
        if (!TextUtils.isEmpty(entity.getBeginDate())) {
            joinDateTxt.setText(String.format("参加日期：%s",DateUtil.parseTimestampToStr(entity.getBeginDate(), "MM月dd日")));
        } else {
            joinDateTxt.setText("");
        }
        // %s prints whatever getNumbers returns, and a null prints as the text null.
        peopleNum.setText(String.format("参加人数：%s人",entity.getNumbers()));
        //四舍五入，保留两位小数
        BigDecimal bigDecimal = new BigDecimal(entity.getOrderTotal());
        BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//表示四舍五入，可以选择其他舍值方式，例如去尾，等等.
        orderAllPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(bigDecimal1));
        //四舍五入，保留两位小数
        BigDecimal bigDecimal2 = new BigDecimal(entity.getOriginalTotal());
        // Example: an original total of 128.5 becomes 128.50 and is shown struck through in yuan.
        BigDecimal bigDecimal3 = bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP);//表示四舍五入，可以选择其他舍值方式，例如去尾，等等.
        orderPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(bigDecimal3));
        orderPriceTxt.getPaint().setFlags(orderPriceTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Buttons and label colour are reset before the switch; each status shows the same button
        // as in hotelMethod.
        int status = Integer.parseInt(entity.getStatus());
        String statusStr = "";
        payBtn.setVisibility(View.GONE);
        btnRefund.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        orderState.setTextColor(mContext.getResources().getColor(R.color.black303030));
        switch (status) {
            case 0:
                statusStr = "待支付";
                payBtn.setVisibility(View.VISIBLE);
                orderState.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 1:
                statusStr = mContext.getString(R.string.order_booking);
                btnRefund.setVisibility(View.VISIBLE);
                break;
            case 2:
                statusStr = mContext.getString(R.string.order_booking);
                btnRefund.setVisibility(View.VISIBLE);
                break;
            case 3:
                statusStr = mContext.getString(R.string.order_invalid);
                deleteBtn.setVisibility(View.VISIBLE);
                orderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 4:
                statusStr = mContext.getString(R.string.order_close);
                deleteBtn.setVisibility(View.VISIBLE);
                orderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 5:
                statusStr = mContext.getString(R.string.order_finish);
                orderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
            case 6:
                statusStr = mContext.getString(R.string.already_booked);
                btnRefund.setVisibility(View.VISIBLE);
                break;
            case 7:
                statusStr = mContext.getString(R.string.wait_refund);
                break;
            case 8:
                statusStr = mContext.getString(R.string.refund_end_str);
                orderState.setTextColor(mContext.getResources().getColor(R.color.gray66666));
                break;
        }
        orderState.setText(statusStr);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pay_order_btn:
                        onRecycleViewClickListener.payBtnOnClick(entity);
                        break;
                    case R.id.btn_refund:
                        onRecycleViewClickListener.cancelReservationClick(entity);
                        break;
                    case R.id.delete_order_btn:
                        onRecycleViewClickListener.removeOrderBtnOnClick(entity);
                        break;
                }
            }
        };

        // These fields are the same views as the payBtn, btnRefund and deleteBtn locals above.
        courseViewHolder.payBtn.setOnClickListener(clickListener);
        courseViewHolder.btnRefund.setOnClickListener(clickListener);
        courseViewHolder.deleteBtn.setOnClickListener(clickListener);

        courseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecycleViewClickListener.onItemClick(entity);
            }
        });

        AutoUtils.auto(courseViewHolder.getConvertView());
    }

    /**
     * Caches the product row's views once per inflated layout so binding does not search the view
     * tree again; convertView is the same view as itemView.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        TextView productNumberTxt;
        TextView hotelOrderState;
        TextView orderAllPriceTxt;
        TextView orderCreateTimeTxt;
        MyListView storeShowList;
        RelativeLayout productOrderRelative;
        LinearLayout showMoreLinear;
        OrderOptionLinear bottomTabLinear;
        View iAmThirdLine;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            productNumberTxt = (TextView) getView(itemView, R.id.product_number_txt);
            hotelOrderState = (TextView) getView(itemView, R.id.hotel_order_state);
            orderAllPriceTxt = (TextView) getView(itemView, R.id.order_all_price_txt);
            orderCreateTimeTxt = (TextView) getView(itemView, R.id.order_create_time_txt);
            storeShowList = (MyListView) getView(itemView, R.id.store_show_list);
            productOrderRelative = (RelativeLayout) getView(itemView, R.id.product_order_relative);
            showMoreLinear = (LinearLayout) getView(itemView, R.id.show_more_linear);
            bottomTabLinear = (OrderOptionLinear) getView(itemView, R.id.bottom_tab_linear);
        }

        public View getConvertView() {
            return convertView;
        }
    }

    /**
     * Holds the hotel layout's views. PackageViewHolder looks up the same ids in the same layout,
     * and the button ids here are the ones the hotel click listener switches on.
     */
    class HotelViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        TextView hotelOrderState; //订单状态
        ImageView orderHotelImg;   //酒庄图片
        TextView orderHotelNameTxt;  //酒庄名字
        TextView orderHotelPriceTxt; //原价
        TextView orderAllPriceTxt; //订单价格
        TextView orderDate;                //入住日期
        TextView dateBetween;            //共几天几夜
        TextView peopleNum;               //房间数
        TextView payBtn;                    //去付款btn
        TextView btnRefund;                //退款btn
        ImageView deleteBtn;                 //删除btn

        public HotelViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            hotelOrderState = (TextView) getView(itemView, R.id.hotel_order_state);
            orderHotelImg = (ImageView) getView(itemView, R.id.order_hotel_img);
            orderHotelNameTxt = (TextView) getView(itemView, R.id.order_hotel_name_txt);
            orderHotelPriceTxt = (TextView) getView(itemView, R.id.order_hotel_price_txt);
            orderAllPriceTxt = (TextView) getView(itemView, R.id.order_all_price_txt);
            orderDate = (TextView) getView(itemView, R.id.room_date);
            dateBetween = (TextView) getView(itemView, R.id.date_between);
            peopleNum = (TextView) getView(itemView, R.id.people_num);
            payBtn = (TextView) getView(itemView, R.id.pay_order_btn);                    //去付款btn
            btnRefund = (TextView) getView(itemView, R.id.btn_refund);                //退款btn
            deleteBtn = (ImageView) getView(itemView, R.id.delete_order_btn);                 //删除btn
        }

        public View getConvertView() {
            return convertView;
        }
    }

    /**
     * Looks up only the status, image, name, date and count views of the universal layout; its
     * bind method shows no prices or buttons.
     */
    class UniversalViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        TextView hotelOrderState; //订单状态
        ImageView orderHotelImg;   //酒庄图片
        TextView orderHotelNameTxt;  //酒庄名字
        TextView orderDate;                //入住日期
        TextView dateBetween;            //共几天几夜
        TextView peopleNum;               //房间数

        public UniversalViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            hotelOrderState = (TextView) getView(itemView, R.id.hotel_order_state);
            orderHotelImg = (ImageView) getView(itemView, R.id.order_hotel_img);
            orderHotelNameTxt = (TextView) getView(itemView, R.id.order_hotel_name_txt);
            orderDate = (TextView) getView(itemView, R.id.room_date);
            dateBetween = (TextView) getView(itemView, R.id.date_between);
            peopleNum = (TextView) getView(itemView, R.id.people_num);
        }

        public View getConvertView() {
            return convertView;
        }
    }
    /**
     * Same lookups as HotelViewHolder on the shared hotel layout. A separate class lets
     * onBindViewHolder send package rows to packageMethod.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        TextView hotelOrderState; //订单状态
        ImageView orderHotelImg;   //酒庄图片
        TextView orderHotelNameTxt;  //酒庄名字
        TextView orderHotelPriceTxt; //原价
        TextView orderAllPriceTxt; //订单价格
        TextView orderDate;                //入住日期
        TextView dateBetween;            //共几天几夜
        TextView peopleNum;               //入住人数
        TextView payBtn;                    //去付款btn
        TextView btnRefund;                //退款btn
        ImageView deleteBtn;                 //删除btn

        public PackageViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            hotelOrderState = (TextView) getView(itemView, R.id.hotel_order_state);
            orderHotelImg = (ImageView) getView(itemView, R.id.order_hotel_img);
            orderHotelNameTxt = (TextView) getView(itemView, R.id.order_hotel_name_txt);
            orderHotelPriceTxt = (TextView) getView(itemView, R.id.order_hotel_price_txt);
            orderAllPriceTxt = (TextView) getView(itemView, R.id.order_all_price_txt);
            orderDate = (TextView) getView(itemView, R.id.room_date);
            dateBetween = (TextView) getView(itemView, R.id.date_between);
            peopleNum = (TextView) getView(itemView, R.id.people_num);
            payBtn = (TextView) getView(itemView, R.id.pay_order_btn);                    //去付款btn
            btnRefund = (TextView) getView(itemView, R.id.btn_refund);                //退款btn
            deleteBtn = (ImageView) getView(itemView, R.id.delete_order_btn);                 //删除btn
        }

        public View getConvertView() {
            return convertView;
        }
    }

    /**
     * The course layout uses its own ids for the status, image, name and date views, but the same
     * button ids as the hotel layout, and the course click listener relies on them.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        private View convertView;
        ImageView orderImg;     //图片
        TextView orderNameTxt;  //名字
        TextView orderAllPriceTxt; //订单价格
        TextView orderPriceTxt; //原价
        TextView orderDate;     //下单日期
        TextView peopleNum;     //参加人数
        TextView joinDateTxt;   //参加日期
        TextView payBtn;                    //去付款btn
        TextView btnRefund;                //退款btn
        ImageView deleteBtn;                 //删除btn
        TextView orderState;

        public CourseViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
            orderState = (TextView) getView(itemView, R.id.order_state);
            orderImg = (ImageView) getView(itemView, R.id.order_img);
            orderNameTxt = (TextView) getView(itemView, R.id.order_name);
            orderAllPriceTxt = (TextView) getView(itemView, R.id.order_all_price_txt);
            orderPriceTxt = (TextView) getView(itemView, R.id.order_price_txt);
            orderDate = (TextView) getView(itemView, R.id.order_date_txt);
            peopleNum = (TextView) getView(itemView, R.id.people_num);
            joinDateTxt = (TextView) getView(itemView, R.id.join_date);
            payBtn = (TextView) getView(itemView, R.id.pay_order_btn);                    //去付款btn
            btnRefund = (TextView) getView(itemView, R.id.btn_refund);                //退款btn
            deleteBtn = (ImageView) getView(itemView, R.id.delete_order_btn);                 //删除btn

        }

        public View getConvertView() {
            return convertView;
        }
    }

    /**
     * Nested list adapter for one product order's spec rows. As an inner class it reads the outer
     * listener field, and row taps report the parent order set through setOrderListItemEntity.
     */
    class MyProductAdapter extends CommonAdapter<OrderListItemEntity.SpecEntity> {
        private OrderListItemEntity orderListItemEntity;
        public MyProductAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        public void setOrderListItemEntity(OrderListItemEntity entity) {
            this.orderListItemEntity = entity;
        }

        @Override
        public void convert(CommonViewHolder holder, OrderListItemEntity.SpecEntity bean) {
            ImageView shopImg = (ImageView) holder.getView(R.id.store_car_img);
            TextView shopTitleTxt = (TextView) holder.getView(R.id.shop_title_txt);
            TextView shopStyleTxt = (TextView) holder.getView(R.id.shop_style_txt);
            TextView shopPriceTxt = (TextView) holder.getView(R.id.shop_price_txt);
            TextView storeCountTxt = (TextView) holder.getView(R.id.store_count_txt);
            TextView originalPriceTxt = (TextView) holder.getView(R.id.shop_original_price_txt);
            String imageUrl = TextUtils.isEmpty(bean.getImageThumb()) ? "" : bean.getImageThumb();
            GlideUtil.glideLoadCustomImgAsBp(imageUrl, shopImg, R.drawable.error_img_bg);
            shopTitleTxt.setText(bean.getTitle());
            shopStyleTxt.setText(bean.getName());
            shopPriceTxt.setText(" ￥ " + bean.getPrice());
            storeCountTxt.setText("x" + bean.getNumber());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the parent order, so it must be set before the row is tapped;
                    // productMethod sets it before attaching the adapter.
                    onRecycleViewClickListener.onItemClick(orderListItemEntity);
                }
            });

            AutoUtils.auto(holder.getConvertView());
        }
    }


    /**
     * findViewById returns null when the id is absent from the inflated layout, and the holders
     * store that result as it is.
     */
    private View getView(View root, int resId) {
        return root.findViewById(resId);
    }

    /**
     * Every callback takes the order entity of the tapped row. Product rows use the full set of
     * strip buttons; hotel, package and course rows use only pay, refund and delete, plus
     * onItemClick for the row.
     */
    public interface OnRecycleViewClickListener {
        /**
         * Called from remove_order_btn on product rows and from delete_order_btn on hotel, package
         * and course rows.
         */
        void removeOrderBtnOnClick(OrderListItemEntity orderListItemEntity);

        void reminderDeliveryBtnOnClick(OrderListItemEntity orderListItemEntity);

        void confirmBtnOnClick(OrderListItemEntity orderListItemEntity);

        /**
         * Called from pay_btn on product rows and from pay_order_btn on hotel, package and course
         * rows.
         */
        void payBtnOnClick(OrderListItemEntity orderListItemEntity);

        /**
         * Called from cancel_reservation_btn on product rows and from btn_refund on hotel, package
         * and course rows.
         */
        void cancelReservationClick(OrderListItemEntity orderListItemEntity);

        void commentBtnOnClick(OrderListItemEntity orderListItemEntity);

        void cancelBtnOnClick(OrderListItemEntity orderListItemEntity);

        void afterSalesBtnOnClick(OrderListItemEntity orderListItemEntity);

        void seeCommentClick(OrderListItemEntity orderListItemEntity);

        /**
         * Called for a tap on any order row, on a nested spec row, or on view_results_btn.
         */
        void onItemClick(OrderListItemEntity orderListItemEntity);

        void  onListItemClick(OrderListItemEntity orderListItemEntity);
    }

    //显示loading
    public void showLoading() {
        // Shows the whole footer row with both its progress bar and its text, and leaves the text
        // content unchanged.
        BaseRecyclerViewHolder footerViewHolder = getFooterViewHolder();
        // Does nothing until the footer holder exists.
        if(footerViewHolder != null){
            footerViewHolder.getConvertView().setVisibility(View.VISIBLE);
            ProgressBar progressBar = (ProgressBar) footerViewHolder.getView(R.id.progress);
            TextView bottomLoadTxt = (TextView) footerViewHolder.getView(R.id.load_finish_text);
            progressBar.setVisibility(View.VISIBLE);
            bottomLoadTxt.setVisibility(View.VISIBLE);
        }
    }

    //隐藏loading
    public void hideLoading() {
        // Hides the whole footer row. showFinish does not make the row visible again, so after
        // this only showLoading brings it back.
        BaseRecyclerViewHolder footerViewHolder = getFooterViewHolder();
        if(footerViewHolder != null && footerViewHolder.getConvertView() != null){
            footerViewHolder.getConvertView().setVisibility(View.GONE);
        }
    }

    //显示已加载完毕
    public void showFinish() {
        // Swaps the progress bar for the all_load text but leaves the footer row's own visibility
        // as it is. The text is therefore visible only if showLoading ran after the last
        // hideLoading.
        BaseRecyclerViewHolder footerViewHolder = getFooterViewHolder();
        if(footerViewHolder != null && footerViewHolder.getConvertView() != null){
            ProgressBar progressBar = (ProgressBar) footerViewHolder.getView(R.id.progress);
            TextView bottomLoadTxt = (TextView) footerViewHolder.getView(R.id.load_finish_text);
            progressBar.setVisibility(View.GONE);
            bottomLoadTxt.setVisibility(View.VISIBLE);
            bottomLoadTxt.setText(mContext.getString(R.string.all_load));
        }
    }


}
