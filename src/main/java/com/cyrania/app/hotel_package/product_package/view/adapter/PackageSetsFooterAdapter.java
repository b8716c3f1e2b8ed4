/*
 * Binds package-set rows: each row shows the set's name, its price with a currency prefix, a
 * stay-length label built from the begin and end times, and a check box that mirrors the entity's
 * check flag. The times come only through the two setters and are read again on every bind, so
 * they must be set before rows are bound and apply to every row alike.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.util.DateUtil;

import java.util.List;

public class PackageSetsFooterAdapter extends BaseRecyclerAdapter<PackageSetsEntity> {

    private String beginTime;
    private String endTime;

    public PackageSetsFooterAdapter(Context context, int layoutId, List<PackageSetsEntity> datas) {
        super(context, layoutId, datas);
    }

    public void setBeginTime(String startTime) {
        this.beginTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final PackageSetsEntity setsEntity) {
        TextView packageSetTitleTxt = (TextView) holder.getView(R.id.package_set_title_txt);
        TextView packageSetPriceTxt = (TextView) holder.getView(R.id.package_set_price_txt);
        TextView packageSetDataTxt = (TextView) holder.getView(R.id.package_set_data_txt);
        TextView singleDiscountTxt = (TextView) holder.getView(R.id.single_discount_txt);
        TextView addBedTxt = (TextView) holder.getView(R.id.add_bed_txt);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.is_consent_clause_check);

        // A stay of zero days still counts as one day
        long conut = DateUtil.getBetweenDay(beginTime, endTime) == 0L ? 1 : DateUtil.getBetweenDay(beginTime, endTime);
        // With a count of 3 days the label is " /3" + day unit + "2" + night unit, since nights
        // are always days minus one. A zero-day stay becomes 1 day and 0 nights.
        String packageSetDataStr = " /" + conut + mContext.getString(R.string.unit_day_str) + (conut - 1) + mContext.getString(R.string.unit_night);
        packageSetTitleTxt.setText(setsEntity.getName());
        String price = mContext.getResources().getString(R.string.unit_money) + setsEntity.getPrice();
        // trim strips whitespace left at either end after the currency unit is joined to the
        // price.
        packageSetPriceTxt.setText(price.trim());
        packageSetDataTxt.setText(packageSetDataStr);
        // Set on every bind from the entity, so a row view reused for another set shows that set's
        // flag rather than the previous one's.
        checkBox.setChecked(setsEntity.isCheck());
    }
}
