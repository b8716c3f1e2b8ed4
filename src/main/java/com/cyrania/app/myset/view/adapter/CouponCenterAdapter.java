/*
 * Binds coupon entities into claimable coupon rows. For each coupon, convert works out a
 * claimed-percentage label and the state of the claim button from the issue totals and this
 * member's claim counts. It shows a fixed amount or a discount, depending on the type, splits a
 * semicolon-separated description over up to three lines, and shows the validity range. A tap on
 * the claim button is passed to an optional listener along with the holder's adapter position.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.CouponCenterEntity;

import java.text.DecimalFormat;
import java.util.List;

public class CouponCenterAdapter extends BaseRecyclerAdapter<CouponCenterEntity> {
    /**
     * May be left unset; the click handler checks for null.
     */
    private onBtnClickListener clickListener;

    public void setClickListener(onBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CouponCenterAdapter(Context context, int layoutResId, List<CouponCenterEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(final BaseRecyclerViewHolder holder, final CouponCenterEntity entity) {
        TextView tvPresent = holder.getView(R.id.tv_present);//已领百分比
        Button btnReceive = holder.getView(R.id.btn_receive);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvDesc1 = holder.getView(R.id.tv_desc_1);
        TextView tvDesc2 = holder.getView(R.id.tv_desc_2);
        TextView tvValidity = holder.getView(R.id.tv_validity);

        String circulationLimit = entity.getCirculation_limit();//限定次数  1表示限定了次数
        int circulation = entity.getCirculation();//发行总量
        int remainder = entity.getRemainder();//剩余量
        // Number already claimed by everyone. For example, 200 issued with 50 left gives 150.
        int hasRecivedNum = circulation - remainder;
        int getNum = entity.getGet_num();//每个会员领取次数(即是一个人领取的所有次数)
        int count = entity.getCount();//该会员已领取的优惠券总量(即是一人领取的次数)
        // Only "1" means a limited issue; any other value, null included, takes the unlimited
        // branch.
        if ("1".equals(circulationLimit)) {

            //限定次数的情况下，显示已领的百分比
            DecimalFormat df = new DecimalFormat("0");
            // Fraction claimed, for example 150 / 200 = 0.75.
            double v = (double) (hasRecivedNum) / circulation;
            // Multiplied by 100 and formatted with no decimals, 0.75 becomes "75%". DecimalFormat
            // rounds half-even by default.
            String format = df.format(v * 100) + "%";
            String recivedFormat = String.format("已领%s", format);
            tvPresent.setText(recivedFormat);
            // For a limited issue, the button stays enabled only while this member is under the
            // per-member cap and stock remains.
            if (count < getNum && remainder > 0) {
                btnReceive.setEnabled(true);
                btnReceive.setText("立即领取");
            } else {
                btnReceive.setEnabled(false);
                btnReceive.setText("已领取");
            }
        } else {
            tvPresent.setText("无限量");
            // For an unlimited issue, only the per-member cap is checked.
            if (count < getNum) {
                btnReceive.setEnabled(true);
                btnReceive.setText("立即领取");
            } else {
                btnReceive.setEnabled(false);
                btnReceive.setText("已领取");
            }
        }
        String type_id = entity.getType_id();
        // Type "1" shows a fixed amount in yuan; every other type shows a discount.
        if ("1".equals(type_id)) {
            String price = entity.getPrice();
            // Trimming runs only when a dot appears after the first character, so "200" keeps its
            // zeros.
            if (price.indexOf(".") > 0) {
                // Although the quantifier is reluctant, the $ anchor forces it to take every
                // trailing zero: "20.50" becomes "20.5", and "20.00" becomes "20.".
                price = price.replaceAll("0+?$", "");//去掉多余的0
                // Removes a dot left at the end, so "20." becomes "20".
                price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            tvPrice.setText(price);
            tvUnit.setText("元");
        } else {
            double discount = entity.getDiscount();
            DecimalFormat df = new DecimalFormat("0.00");
            // Scales the stored fraction to the "x折" form; 0.85 gives 8.5, shown as "8.50" by the
            // 0.00 pattern.
            double num = discount * 10d;
            String format = df.format(num);
            tvPrice.setText(format);
            tvUnit.setText("折");
        }
        tvTitle.setText(entity.getTitle());
        String sumLimit = entity.getSum_limit();
        // Uses the same zero trimming as the price, so "100.00" is shown as "满100可用".
        if (sumLimit.indexOf(".") > 0) {
            sumLimit = sumLimit.replaceAll("0+?$", "");//去掉多余的0
            sumLimit = sumLimit.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        tvSubTitle.setText(String.format("满%s可用", sumLimit));

        if (!TextUtils.isEmpty(entity.getDescription())) {
            String des = entity.getDescription();
            //去除回车符
            String[] split = des.replaceAll("\\r\\n", "").split(";");
            //优惠券描述，多行
            if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                // When the first part is empty, tvDesc is not set here and keeps its current text.
                tvDesc.setText(split[0]);
            }
            // The third line can appear only when the second part is non-empty, so "a;;c" shows
            // only "a".
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                tvDesc1.setVisibility(View.VISIBLE);
                tvDesc1.setText(split[1]);
                if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                    tvDesc2.setVisibility(View.VISIBLE);
                    tvDesc2.setText(split[2]);
                } else {
                    tvDesc2.setVisibility(View.GONE);
                }
            } else {
                tvDesc1.setVisibility(View.GONE);
                tvDesc2.setVisibility(View.GONE);
            }
        } else {
            // With no description, the first line is cleared and the other two are hidden.
            tvDesc.setText("");
            tvDesc1.setVisibility(View.GONE);
            tvDesc2.setVisibility(View.GONE);
        }
        //有效期
        tvValidity.setText(String.format("有效期: %s 至 %s", entity.getStart_time(), entity.getEnd_time()));

        // Recreated on every bind so the tap reports this bind's entity.
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    //立即领取按钮点击事件
                    clickListener.onReceiveClick(holder.getAdapterPosition(), entity);
                }
            }
        });
    }

    /**
     * Implemented by the screen hosting the coupon list.
     */
    public interface onBtnClickListener {
        /**
         * 立即领取
         *
         * @param position 点击的坐标
         * @param entity   数据内容
         */
        void onReceiveClick(int position, CouponCenterEntity entity);
    }
}
