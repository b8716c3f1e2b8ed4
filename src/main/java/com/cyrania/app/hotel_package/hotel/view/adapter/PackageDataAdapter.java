package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.RoomTypeEntity;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 房型价格列表 Adapter: one row per stay package of the room, "入住N晚(单人)" and its price. The
 * list may be null (no rows); tapping a row is handled by the screen.
 */
public class PackageDataAdapter extends CommonAdapter<RoomTypeEntity.PackageEntity> {

    public PackageDataAdapter(Context context, List<RoomTypeEntity.PackageEntity> data) {
        super(context, R.layout.item_package_data);
        setData(data);
    }

    @Override
    public void convert(CommonViewHolder holder, RoomTypeEntity.PackageEntity entity) {
        TextView titleTxt = holder.getView(R.id.package_data_title);
        TextView priceTxt = holder.getView(R.id.package_data_price);
        if (entity.getPeople() > 1) {
            titleTxt.setText("入住" + entity.getNight() + "晚(" + entity.getPeople() + "人)");
        } else {
            titleTxt.setText("入住" + entity.getNight() + "晚(单人)");
        }
        // A numeric price is shown in yuan (Locale.CHINA), whatever the device's locale; anything
        // else as it is.
        String price = entity.getPrice();
        if (TextUtils.isEmpty(price)) {
            priceTxt.setText("");
            return;
        }
        try {
            priceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(price)));
        } catch (NumberFormatException e) {
            priceTxt.setText(price);
        }
    }
}
