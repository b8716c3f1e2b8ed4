/*
 * Renders one price line per entry: a date or free-text label on the left and a price on the
 * right. Prices of zero or below show a fixed label instead of an amount.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.PriceEntity;
import com.cyrania.app.util.DateUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceAdapter extends CommonAdapter<PriceEntity> {

public PriceAdapter(Context context, int layoutId) {
        super(context, layoutId);
        }

@Override
public void convert(CommonViewHolder holder, PriceEntity priceEntity) {
        TextView dateStr = (TextView) holder.getView(R.id.date_str);
        TextView priceStr = (TextView) holder.getView(R.id.price_str);
        if (priceEntity.getDate() != null) {
        // The "yyyy-MM-dd" date is first turned into a timestamp string and then formatted again
        // with a year/month/day pattern in Chinese characters.
        String dateLong = DateUtil.getDateLong(priceEntity.getDate(), "yyyy-MM-dd");
        final String dateStrx = DateUtil.parseTimestampToStr(dateLong, "yyyy年MM月dd日");
        dateStr.setText(dateStrx);
        } else {
        // Entries without a date show their content text in the date slot.
        dateStr.setText(priceEntity.getContent());
        }
        // getPrice must hold numeric text, because Double.parseDouble throws on null or
        // non-numeric input.
        if (Double.parseDouble(priceEntity.getPrice()) <= 0) {
        priceStr.setText("免费");
        } else {
        // The price is shown in yuan (Locale.CHINA). With a count the text becomes
        // the formatted price, then unit_x, then the count.
        final String priceValue = NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(priceEntity.getPrice()));
        // For example, a price of "88" formats with two decimals as 88.00, and with num "2" the
        // unit_x text and "2" follow it.
        if (!TextUtils.isEmpty(priceEntity.getNum())) {
        priceStr.setText(priceValue.concat(mContext.getString(R.string.unit_x)).concat(priceEntity.getNum()));
        } else {
        priceStr.setText(priceValue);
        }
        }
        }

        }
