/*
 * Shows each policy string in a row's tv_desc view.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;

public class PolicyListAdapter extends CommonAdapter<String> {

    public PolicyListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, String s) {
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        // An empty or null string is skipped and leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(s)){
            tv_desc.setText(s);
        }
    }
}
