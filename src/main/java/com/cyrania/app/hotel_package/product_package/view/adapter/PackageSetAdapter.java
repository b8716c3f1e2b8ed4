/*
 * Binds each PackageSetsEntity to a row showing its name and a selected or unselected room icon
 * chosen from isCheck.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;

import java.util.List;

public class PackageSetAdapter extends BaseRecyclerAdapter<PackageSetsEntity> {

    public PackageSetAdapter(Context context, int layoutResId, List<PackageSetsEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, PackageSetsEntity item) {
        TextView txtRoomName = (TextView) holder.getView(R.id.package_set_name);
        ImageView imgRoomSelect = (ImageView) holder.getView(R.id.room_select_btn);

        txtRoomName.setText(item.getName());
        // Both branches set the image, so a reused row never keeps the previous item's icon.
        if (item.isCheck()){
            imgRoomSelect.setImageResource(R.drawable.room_select_icon);
        }else {
            imgRoomSelect.setImageResource(R.drawable.room_unselect_icon);
        }
    }
}
