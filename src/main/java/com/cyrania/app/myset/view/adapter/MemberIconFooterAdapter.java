/*
 * Shows one benefit as an icon and a title. It loads the enabled icon URL when the benefit is
 * switched on and the disabled icon URL otherwise.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.BenefitsEntity;

import java.util.List;

public class MemberIconFooterAdapter extends BaseRecyclerAdapter<BenefitsEntity> {

    public MemberIconFooterAdapter(Context context, int layoutId, List<BenefitsEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, BenefitsEntity benefitsEntity) {
        ImageView memberTypeInc = (ImageView) holder.getView(R.id.member_type_img);
        TextView memberTypeTxt = (TextView) holder.getView(R.id.member_type_txt);
        // Only the exact string "1" counts as on. equals is called on getBenefits_on() directly,
        // so that value is expected to be non-null.
        if (benefitsEntity.getBenefits_on().equals("1")){
            // Glide is given the application context, so the load follows the application's
            // lifetime rather than that of the screen showing the list.
            Glide.with(BaseApplication.getBaseApplication().getApplicationContext())
                    .load(benefitsEntity.getIcon())
                    .crossFade()
                    .into(memberTypeInc);
        }else {
            Glide.with(BaseApplication.getBaseApplication().getApplicationContext())
                    .load(benefitsEntity.getIcon_disable())
                    .crossFade()
                    .into(memberTypeInc);
        }
        memberTypeTxt.setText(benefitsEntity.getTitle());
    }
}
