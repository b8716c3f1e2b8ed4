/*
 * Lists saved applicants as rows that can be ticked, each showing the name, the ID type name, a
 * masked ID number and an optional tag icon. The tick state lives in each entity's select flag.
 * Binding draws the icon from the flag, and a tap flips the flag and redraws only this row's icon
 * without notifying the adapter, so the choice is held in the entity list itself.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;

import java.util.List;

public class SelectInsiderAdapter extends BaseRecyclerAdapter<ApplicantEntity> {

public SelectInsiderAdapter(Context context, int layoutId, List<ApplicantEntity> datas) {
        super(context, layoutId, datas);
        }

@Override
public void convert(BaseRecyclerViewHolder holder, final ApplicantEntity applicantEntity) {
final ImageView selectBtn = (ImageView) holder.getView(R.id.select_btn);
final TextView nameTxt = (TextView) holder.getView(R.id.item_name);
        TextView idCardTxt = (TextView) holder.getView(R.id.id_card);
        TextView cardName = (TextView) holder.getView(R.id.card_name);
        ImageView tag = (ImageView) holder.getView(R.id.tag_owner);
        ImageView details = (ImageView) holder.getView(R.id.item_details);
        //设置图片
        if (applicantEntity.isSelect()) {
        selectBtn.setImageResource(R.drawable.room_select_icon);
        } else {
        selectBtn.setImageResource(R.drawable.room_unselect_icon);
        }

        selectBtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        // The flag is flipped first, and the icon is then drawn from the new value. selectBtn and
        // applicantEntity are captured for this bind, and a later bind attaches a fresh listener.
        applicantEntity.setSelect(!applicantEntity.isSelect());
        if (applicantEntity.isSelect()) {
        selectBtn.setImageResource(R.drawable.room_select_icon);
        } else {
        selectBtn.setImageResource(R.drawable.room_unselect_icon);
        }
        }
        });
        String str = applicantEntity.getUserName();
        // The user name is followed by two spaces and then SURNAME/GIVEN in upper case. For
        // example, surname "ab" and given name "cd" add "  AB/CD", and without a surname only the
        // user name shows.
        if (!TextUtils.isEmpty(applicantEntity.getEnglishSurname())) {
        str = str.concat("  ").concat(applicantEntity.getEnglishSurname().toUpperCase());
        if (!TextUtils.isEmpty(applicantEntity.getEnglishName())) {
        str = str.concat("/").concat(applicantEntity.getEnglishName().toUpperCase());
        }
        }


        nameTxt.setText(str);
        cardName.setText(applicantEntity.getTypeName());
        if (applicantEntity.getIdCard() != null) {
        // Each digit with four digits before it and four digits or letters after it becomes "*".
        // An 18-character number, one ending in X too, keeps its first and last four.
        idCardTxt.setText(applicantEntity.getIdCard().replaceAll("(?<=\\d{4})\\d(?=[0-9A-Za-z]{4})", "*"));
        }
        // The tag icon needs a tag of exactly "5", and the else branch hides it again on reused
        // rows.
        if ("5".equals(applicantEntity.getTag())) {
        tag.setVisibility(View.VISIBLE);
        } else {
        tag.setVisibility(View.GONE);
        }
        }


        }
