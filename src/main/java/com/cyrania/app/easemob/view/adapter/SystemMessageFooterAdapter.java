/*
 * Adapter built on BaseRecyclerFooterAdapter for items of any type. Its convert step looks up the
 * row's time, title and content views and applies AutoLayout scaling to the row, setting no text
 * on them.
 */
package com.cyrania.app.easemob.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SystemMessageFooterAdapter extends BaseRecyclerFooterAdapter<Object> {
    public SystemMessageFooterAdapter(Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, Object o) {
        TextView timeTxt = holder.getView(R.id.system_message_time_txt);//时间
        TextView titleTxt= holder.getView(R.id.system_message_title_txt);//标题
        TextView contentTxt= holder.getView(R.id.system_message_content_txt);//内容
        AutoUtils.auto(holder.getConvertView());
    }
}
