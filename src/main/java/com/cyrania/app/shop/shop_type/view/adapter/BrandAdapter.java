/*
 * Binds each ProductContent.BrandAndProblem item to a CommonAdapter row: convert finds the row's
 * title and intro text views and fills them from the item's title and content.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.shop.shop_type.entity.ProductContent;

public class BrandAdapter extends CommonAdapter<ProductContent.BrandAndProblem> {
    private int tag=0;
    public BrandAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public void convert(CommonViewHolder holder, ProductContent.BrandAndProblem brandAndProblem) {

        // The layout id passed to the constructor must contain both title_txt and intro_txt, since
        // convert casts them straight to TextView.
        TextView title = (TextView) holder.getView(R.id.title_txt);
        TextView intro = (TextView) holder.getView(R.id.intro_txt);
        title.setText(brandAndProblem.getTitle());
        intro.setText(brandAndProblem.getContent());
    }
}
