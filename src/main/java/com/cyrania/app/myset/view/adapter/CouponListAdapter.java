/*
 * Binds one coupon entity into a row of the coupon list. convert looks up each view in the holder,
 * then sets the selection mark, colours chosen by status, the amount and its unit chosen by type,
 * the title, the minimum-spend line, up to three description lines and the validity period. Each
 * branch sets both the shown and the hidden state of the views it touches, so nothing from an
 * earlier bind of the same views carries over. The adapter keeps no state of its own.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.CouponListEntity;

import java.text.DecimalFormat;
import java.util.List;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponListEntity> {
    
    public CouponListAdapter(Context context, int layoutId, List<CouponListEntity> mData) {
        super(context, layoutId, mData);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, CouponListEntity couponListEntity) {
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_unit = (TextView) holder.getView(R.id.tv_unit);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_sub_title = (TextView) holder.getView(R.id.tv_sub_title);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        TextView tv_desc_1 = (TextView) holder.getView(R.id.tv_desc_1);
        TextView tv_desc_2 = (TextView) holder.getView(R.id.tv_desc_2);
        TextView tv_validity = (TextView) holder.getView(R.id.tv_validity);
        ImageView select_flag = (ImageView) holder.getView(R.id.select_flag);
        if (couponListEntity.isSelect()) {
            select_flag.setVisibility(View.VISIBLE);
        } else {
            select_flag.setVisibility(View.GONE);
        }
        // Status "1" gets the highlight colours on amount, unit and title. Any other status,
        // including null, greys all three.
        if ("1".equals(couponListEntity.getStatus())){
            tv_price.setTextColor(Color.parseColor("#FF5A5E"));
            tv_unit.setTextColor(Color.parseColor("#FF5A5E"));
            tv_title.setTextColor(Color.parseColor("#3C3C3C"));
        }else {
            tv_price.setTextColor(Color.parseColor("#AFAFAF"));
            tv_unit.setTextColor(Color.parseColor("#AFAFAF"));
            tv_title.setTextColor(Color.parseColor("#AFAFAF"));
        }
        // Type "1" shows a money amount with the unit 元. Every other type, including null, is
        // treated as a discount and reads getDiscount() instead.
        if ("1".equals(couponListEntity.getType_id())){
            String priceStr = couponListEntity.getPrice();
            // Trailing zeros are stripped only when a dot sits after the first character. "12.50"
            // becomes "12.5", and "12.00" becomes "12." and then "12". "100" has no dot and keeps
            // its zeros.
            if (priceStr.indexOf(".") > 0){
                priceStr = priceStr.replaceAll("0+?$", "");//去掉多余的0
                priceStr = priceStr.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            tv_price.setText(priceStr);
            tv_unit.setText("元");
        }else{
            // The discount is scaled by ten and always printed with two decimals, so 0.85 gives
            // 8.5 and the text "8.50".
            double discount = couponListEntity.getDiscount() * 10;
            DecimalFormat df = new DecimalFormat("0.00");
            String newDiscount = df.format(discount);
            tv_price.setText(newDiscount);
            tv_unit.setText("折");
        }
        if (!TextUtils.isEmpty(couponListEntity.getName())){
            tv_title.setText(couponListEntity.getName());
        }else {
            tv_title.setText(couponListEntity.getTitle());
        }
        // Same trimming as the price, so "200.00" is shown as 满200可用.
        String sum_limit = couponListEntity.getSum_limit();
        // 去掉金额小数点后面多余的0
        if (sum_limit != null && sum_limit.indexOf(".") > 0){
            sum_limit = sum_limit.replaceAll("0+?$", "");//去掉多余的0
            sum_limit = sum_limit.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        tv_sub_title.setText(String.format("满%s可用", sum_limit));
        if (!TextUtils.isEmpty(couponListEntity.getDescription())){
            // Removes each CR LF pair, then splits on ";". split drops trailing empty segments, so
            // "a;b;" gives two segments. ";;" gives none, which leaves tv_desc empty and hides
            // both extra lines. Segments after the third are not shown.
            String desc = couponListEntity.getDescription().replaceAll("\\r\\n","");
            String [] s_desc = desc.split(";");
            if (s_desc.length > 0 && !TextUtils.isEmpty(s_desc[0])){
                tv_desc.setText(s_desc[0]);
            }else {
                tv_desc.setText("");
            }
            // tv_desc_2 is only considered when segment 1 is non-empty. Otherwise tv_desc_1 and
            // tv_desc_2 are hidden.
            if (s_desc.length > 1 && !TextUtils.isEmpty(s_desc[1])){
                tv_desc_1.setVisibility(View.VISIBLE);
                tv_desc_1.setText(s_desc[1]);
                if (s_desc.length > 2 && !TextUtils.isEmpty(s_desc[2])){
                    tv_desc_2.setVisibility(View.VISIBLE);
                    tv_desc_2.setText(s_desc[2]);
                }else {
                    tv_desc_2.setVisibility(View.GONE);
                }
            }else {
                tv_desc_1.setVisibility(View.GONE);
                tv_desc_2.setVisibility(View.GONE);
            }
        }else {
            tv_desc.setText("");
            tv_desc_1.setVisibility(View.GONE);
            tv_desc_2.setVisibility(View.GONE);
        }
        // Start and end are inserted as the entity returns them, without reformatting.
        tv_validity.setText(String.format("有效期: %s 至 %s", couponListEntity.getStart(), couponListEntity.getEnd()));
    }
    
    
}
