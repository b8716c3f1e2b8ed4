/*
 * Formats one balance-change record into a row. It shows the signed amount in a colour chosen by
 * its sign, the description, and the record time rendered through DateUtil with a fixed pattern.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.MemberBalanceListEntity;
import com.cyrania.app.util.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

//账户余额详情加载更多Adapter
public class MemberBalanceDetailFooterAdapter extends BaseRecyclerFooterAdapter<MemberBalanceListEntity> {


    public MemberBalanceDetailFooterAdapter(Context context, int layoutId, List<MemberBalanceListEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, MemberBalanceListEntity memberBalanceListEntity) {
        TextView tvBalanceDate = (TextView) holder.getView(R.id.balance_date_txt);
        TextView tvDetail = (TextView) holder.getView(R.id.balance_details_txt);
        TextView tvBalance = (TextView) holder.getView(R.id.balance_txt);
        DecimalFormat df = new DecimalFormat("0.00");
        String balanceStr;
        // getChange() is parsed as a double here and twice more below. A value that is not a
        // number makes parseDouble throw. The magnitude is always printed with two decimals.
        Double balance = Math.abs(Double.parseDouble(memberBalanceListEntity.getChange()));
        // Negative amounts show "- " with a space and positive ones "+" without, so "-12.5" gives
        // "- 12.50" and "3" gives "+3.00". Zero, including "-0", is neither less nor greater than
        // 0 and shows "+ 0.00".
        if (Double.parseDouble(memberBalanceListEntity.getChange()) < 0){
            tvBalance.setTextColor(Color.parseColor("#3C3C3C"));
            balanceStr = "- " + df.format(balance);
        }else if (Double.parseDouble(memberBalanceListEntity.getChange()) > 0) {
            tvBalance.setTextColor(Color.parseColor("#388388"));
            balanceStr = "+" + df.format(balance);
        }else {
            tvBalance.setTextColor(Color.parseColor("#388388"));
            balanceStr = "+ 0.00";
        }
        tvBalance.setText(balanceStr);
        tvDetail.setText(memberBalanceListEntity.getDescription());
        tvBalanceDate.setText(DateUtil.parseTimestampToDate(memberBalanceListEntity.getIntime(), "yyyy.MM.dd HH:mm:ss"));
    }

}
