/*
 * Binds one guest into a row. It shows a display name built from the local name and the
 * upper-cased English surname and given name, the document type, a masked document number, and a
 * flag icon for tag "5".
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
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;

import java.util.List;

/**
 * 住客信息列表Adapter
 */
public class ResidentAdapter extends BaseRecyclerAdapter<ApplicantEntity> {
    public ResidentAdapter(Context context, int layoutId, List<ApplicantEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ApplicantEntity applicantEntity) {
        TextView tvName = (TextView) holder.getView(R.id.item_name);
        ImageView mastarFlag = (ImageView) holder.getView(R.id.tag_owner);
        TextView tvIdCard = (TextView) holder.getView(R.id.id_card);
        TextView tvCardName = (TextView) holder.getView(R.id.card_name);
        String name = applicantEntity.getUserName();
        // The given name is appended only after a surname. A user name "A" with surname "b" and
        // given name "c" gives "A  B/C", with two spaces before the surname.
        if (!TextUtils.isEmpty(applicantEntity.getEnglishSurname())){
            name = name.concat("  ").concat(applicantEntity.getEnglishSurname().toUpperCase());
            if (!TextUtils.isEmpty(applicantEntity.getEnglishName())){
                name = name.concat("/").concat(applicantEntity.getEnglishName().toUpperCase());
            }
        }
        tvName.setText(name);
        String idCard = applicantEntity.getIdCard();
        // Without a document number, the type label becomes a highlighted prompt and the number is
        // cleared.
        if (TextUtils.isEmpty(idCard)){
            tvCardName.setTextColor(Color.parseColor("#FF5A5E"));
            tvCardName.setText("请补充证件信息");
            tvIdCard.setText("");
        }else {
            tvCardName.setTextColor(Color.parseColor("#767676"));
            tvCardName.setText(applicantEntity.getTypeName());
            // 证件号只保留前后四位，中间用*遮挡
            idCard = idCard.replaceAll("(?<=\\d{4})\\d(?=[0-9A-Za-z]{4})","*");
            tvIdCard.setText(idCard);
        }
        if ("5".equals(applicantEntity.getTag())){
            mastarFlag.setVisibility(View.VISIBLE);
        }else {
            mastarFlag.setVisibility(View.GONE);
        }
    }
}
