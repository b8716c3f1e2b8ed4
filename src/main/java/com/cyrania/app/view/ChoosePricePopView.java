/*
 * Full-screen list popup for picking a price range. The constructor inflates the layout, attaches
 * ChooseAdapter to an empty list and routes row clicks to the caller's listener, while a click on
 * the outer layout dismisses. setData swaps in the caller's list and refreshes the rows.
 * updateCheck clears every entry's check flag, sets it on one position and rebinds, so the adapter
 * draws a marker only beside that row. Each row label is derived from the entry's min and max
 * prices.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.shop.shop_type.entity.ShopPriceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择价格
 */

public class ChoosePricePopView extends PopupWindow {


    /**
     * Same list the adapter holds; setData replaces it with the caller's list, and updateCheck
     * mutates its entries in place.
     */
    private List<ShopPriceEntity> datas;

    private LayoutInflater inflater;
    private RelativeLayout mainRelative;
    private ListView mListView;
    private ChooseAdapter chooseAdapter;

    private Context mContext;

    public ChoosePricePopView(Context mContext, AdapterView.OnItemClickListener onItemClickListener) {
        this.mContext = mContext;

        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        init();

        setListener(onItemClickListener);
    }

    public void setData(List<ShopPriceEntity> datas) {
        this.datas = datas;
        chooseAdapter.setData(datas);
        chooseAdapter.notifyDataSetChanged();
    }

    private void init() {
        View mContentView = inflater.inflate(R.layout.shop_type_pop_layout, null);
        mainRelative = (RelativeLayout) mContentView.findViewById(R.id.choose_price_main);
        mListView = (ListView) mContentView.findViewById(R.id.choose_price_list);
        datas = new ArrayList<>();
        chooseAdapter = new ChooseAdapter(mContext, R.layout.shop_choose_pop_layout);
        chooseAdapter.setData(datas);
        mListView.setAdapter(chooseAdapter);

        setContentView(mContentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void setListener(AdapterView.OnItemClickListener onItemClickListener) {
        mListView.setOnItemClickListener(onItemClickListener);
        mainRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private View getView(View view, int resId) {
        return view.findViewById(resId);
    }

    /**
     * Shows the tapped row's marker at once, then makes position the only checked entry and
     * rebinds so the other rows hide theirs; position must lie inside datas.
     */
    public ShopPriceEntity updateCheck(View view, int position) {
        ImageView checkImg = (ImageView) getView(view, R.id.choose_img);
        checkImg.setVisibility(View.VISIBLE);
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setCheck(false);
        }
        datas.get(position).setCheck(true);
        // Passing datas back through setData makes the adapter redraw every row from the updated
        // flags.
        setData(datas);
        return datas.get(position);
    }

    /**
     * 价格选择列表
     */
    class ChooseAdapter extends CommonAdapter<ShopPriceEntity> {

        public ChooseAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(CommonViewHolder holder, ShopPriceEntity data) {
            TextView txtView = (TextView) holder.getView(R.id.choose_txt);
            ImageView checkImg = (ImageView) holder.getView(R.id.choose_img);

            // Label rules, checked in order: a min equal to the "all" string shows that string;
            // min "0" gives "<max"; max "0" gives ">min"; otherwise "min-max". For example min "0"
            // and max "500" yield "<500", and min "100" and max "500" yield "100-500". The
            // comparisons use trimmed values but the label uses the raw ones.
            String txtStr = data.getMin_price().trim().equals(mContext.getString(R.string.home_all_str)) ? mContext.getString(R.string.home_all_str) :
                    (data.getMin_price().trim().equals("0") ? "<" + data.getMax_price() :
                            (data.getMax_price().trim().equals("0") ? ">" + data.getMin_price() :
                                    data.getMin_price() + "-" + data.getMax_price()));
            txtView.setText(txtStr);
            if (data.isCheck()) {
                checkImg.setVisibility(View.VISIBLE);
            } else {
                checkImg.setVisibility(View.GONE);
            }
        }
    }

}
