/*
 * Binds one followed item into a row. The avatar is loaded through GlideUtil when an image URL is
 * present, the follow button is styled by the favourite flag, and the item name is shown. Button
 * taps go to the listener with both the bean and the button view, which hands the caller that
 * button to change.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.CollectionBean;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.CircleImageView;

import java.util.List;

/**
 * 关注适配器
 */

public class MyAttentionAdapter extends BaseRecyclerFooterAdapter<CollectionBean> {

    /**
     * Null until setListener is called, and button taps made meanwhile do nothing.
     */
    private onAttentionListener listener;

    public MyAttentionAdapter(Context context, int layoutId, List<CollectionBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final CollectionBean collectionBean) {
        CircleImageView teacher_icon = (CircleImageView) holder.getView(R.id.teacher_head_image);
        TextView teacher_name = (TextView) holder.getView(R.id.teacher_name);
        TextView teacher_intro = (TextView) holder.getView(R.id.teacher_intro);
        final TextView attention_btn = (TextView) holder.getView(R.id.attention_btn);

        String icon = collectionBean.getImageList();

        // With an empty or null URL no load starts, and the avatar view is left as it is.
        if (!TextUtils.isEmpty(icon)) {
            //加载头像
            GlideUtil.glideLoadImg(icon, teacher_icon, R.drawable.error_img_bg);
        }

        // The followed state is styled here. When is_favorite() is false, the button text,
        // colour and background are set back to the layout's style.
        if (collectionBean.is_favorite()) {
            attention_btn.setText("已关注");
            attention_btn.setTextColor(mContext.getResources().getColor(R.color.black303030));
            attention_btn.setBackgroundResource(R.drawable.black_border_padding_four_radius);
        } else {
            // Unfollowed rows get the text 关注 in the same colour as followed ones. Background
            // resource 0 removes any background, including a border set for a followed item in an
            // earlier bind.
            attention_btn.setText("关注");
            attention_btn.setTextColor(mContext.getResources().getColor(R.color.black303030));
            attention_btn.setBackgroundResource(0);
        }

        teacher_name.setText(collectionBean.getItem_name());
        teacher_intro.setText(collectionBean.getItem_name());

        // The bean and the button are captured per bind, so once the row is bound to another item
        // the handler refers to that item.
        attention_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAttention(collectionBean, attention_btn);
                }
            }
        });
    }

    public void setListener(onAttentionListener listener) {
        this.listener = listener;
    }

    public interface onAttentionListener {

        /**
         * Receives the row's bean and its follow button.
         */
        void onAttention(CollectionBean _cb, TextView tv);

    }
}
