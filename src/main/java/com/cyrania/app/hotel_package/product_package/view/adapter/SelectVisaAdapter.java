/*
 * Renders each VisaEntity as a row with a check icon, a traveller name and a destination country.
 * Selection lives on the entity itself. A tap flips its select flag and swaps the icon, so callers
 * read that flag to learn which visas are chosen, and a later rebind draws the same state from it.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.VisaEntity;

import java.util.List;

/**
 * @desc    签证选择Adapter
 */
public class SelectVisaAdapter extends BaseRecyclerAdapter<VisaEntity>
{

    public SelectVisaAdapter(Context context, int layoutId, List<VisaEntity> datasList)
    {
        super(context, layoutId, datasList);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final VisaEntity entity)
    {
        final ImageView selectBtn=(ImageView) holder.getView(R.id.select_btn);
        TextView itemName=(TextView)holder.getView(R.id.item_name);
        TextView cardName=(TextView)holder.getView(R.id.card_name);

        //复选框状态
        if(entity.isSelect())
        {
            selectBtn.setImageResource(R.drawable.insider_check);
        }
        else
        {
            selectBtn.setImageResource(R.drawable.insider_uncheck);
        }
        // A new listener is set on every bind, so a reused row's button acts on the entity it
        // currently shows, not the one it was first bound to.
        selectBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //change state
                entity.setSelect(!entity.isSelect());

                //set
                if(entity.isSelect())
                {
                    selectBtn.setImageResource(R.drawable.insider_check);
                }
                else
                {
                    selectBtn.setImageResource(R.drawable.insider_uncheck);
                }
            }
        });

        // The name is uppercased only when a surname is present, so "li" and "wei" give "LI WEI".
        // With no surname, the given name is shown unchanged.
        String itemNameStr=entity.getEnglishName();
        if(!TextUtils.isEmpty(entity.getEnglishSurname()))
        {
            itemNameStr=itemNameStr.toUpperCase()+" "+entity.getEnglishSurname().toUpperCase();
        }
        itemName.setText(itemNameStr);
        cardName.setText(entity.getDestinationCountry());
    }

}
