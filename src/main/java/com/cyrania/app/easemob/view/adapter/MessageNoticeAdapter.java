/*
 * Lists notices of two kinds from one MessageNoticeEntity list. Entities whose type is "system"
 * use system_message_item, and all others use message_notice_item, which adds a cover image and a
 * details area. getItemViewType decides the kind per position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder passes the holder to setSystemMessage or setMessageNotice.
 * Only the details area of a non-system notice reports taps, through OnClickDetails. setDatas must
 * be called before the list is shown, because the count and types read datas directly.
 */
package com.cyrania.app.easemob.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.easemob.entity.MessageNoticeEntity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.ViewUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int systemMessage = 0;
    private final int otherMessage = 1;
    private Context mContext;
    private List<MessageNoticeEntity> datas;

    /**
     * Must be set before a details area is tapped, since the click handler calls it directly.
     */
    private OnClickDetails onClickDetals;


    public void setOnClickDetals(OnClickDetails onClickDetals) {
        this.onClickDetals = onClickDetals;
    }

    public MessageNoticeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list as given without notifying; callers must trigger the refresh themselves.
     */
    public void setDatas(List<MessageNoticeEntity> datas) {
        this.datas = datas;
    }

    class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        TextView systemMessageTimeTxt;
        TextView systemMessageTitleTxt;
        TextView systemMessageContentTxt;
        TextView messageNoticeNumberTxt;
        View rootView;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            systemMessageTimeTxt = (TextView) getView(R.id.system_message_time_txt);
            systemMessageTitleTxt = (TextView) getView(R.id.system_message_title_txt);
            systemMessageContentTxt = (TextView) getView(R.id.system_message_content_txt);
            messageNoticeNumberTxt = (TextView) getView(R.id.message_notice_number_txt);
        }

        private View getView(int resId) {
            return rootView.findViewById(resId);
        }
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView systemMessageTimeTxt;
        TextView messageNoticeTitleTxt;
        ImageView messageNoticeImg;
        TextView messageNoticeContentTxt;
        LinearLayout contentLinear;
        RelativeLayout messageNoticeDetailsRelative;
        View rootView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            systemMessageTimeTxt = (TextView) getView(R.id.system_message_time_txt);
            messageNoticeTitleTxt = (TextView) getView(R.id.message_notice_title_txt);
            messageNoticeImg = (ImageView) getView(R.id.message_notice_img);
            messageNoticeContentTxt = (TextView) getView(R.id.message_notice_content_txt);
            contentLinear = (LinearLayout) getView(R.id.content_linear);
            messageNoticeDetailsRelative = (RelativeLayout) getView(R.id.message_notice_details_relative);
        }

        private View getView(int resId) {
            return rootView.findViewById(resId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case systemMessage:
                view = ViewUtils.inflate(mContext, R.layout.system_message_item);
                holder = new SystemMessageViewHolder(view);
                break;
            case otherMessage:
                view = ViewUtils.inflate(mContext, R.layout.message_notice_item);
                holder = new MessageViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // The comparison is case-sensitive and getType() must not be null, so "System" would fall
        // to otherMessage.
        return datas.get(position).getType().equals("system") ? systemMessage : otherMessage;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SystemMessageViewHolder) {
            setSystemMessage((SystemMessageViewHolder) holder, datas.get(position));
        } else if (holder instanceof MessageViewHolder) {
            setMessageNotice((MessageViewHolder) holder, datas.get(position));
        }
    }

    private void setSystemMessage(SystemMessageViewHolder holder, final MessageNoticeEntity entity) {
        holder.systemMessageTitleTxt.setText(entity.getName());
        holder.systemMessageContentTxt.setText(entity.getContent());
        // The number line is the comment_number string followed directly by the entity id, with no
        // separator added.
        holder.messageNoticeNumberTxt.setText(mContext.getString(R.string.comment_number) + entity.getId());
        // Both row kinds turn the stored time into display text through
        // DateUtil.parseTimestampToDate.
        String dateTime = DateUtil.parseTimestampToDate(entity.getTime());
        holder.systemMessageTimeTxt.setText(dateTime);
        AutoUtils.auto(holder.rootView);
    }

    private void setMessageNotice(MessageViewHolder holder, final MessageNoticeEntity entity) {
        holder.messageNoticeTitleTxt.setText(entity.getName());
        holder.messageNoticeContentTxt.setText(entity.getContent());
        // Only the first cover is shown, so getItem_cover() must hold at least one entry. Loading
        // straight into the ImageView lets Glide cancel an earlier request on the same view when
        // the row is recycled.
        Glide.with(mContext).load(entity.getItem_cover().get(0)).crossFade().into(holder.messageNoticeImg);
        holder.messageNoticeDetailsRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDetals.onClickDetails(entity);
            }
        });
        String dateTime = DateUtil.parseTimestampToDate(entity.getTime());
        holder.systemMessageTimeTxt.setText(dateTime);
        AutoUtils.auto(holder.rootView);
    }


    /**
     * Receives the entity bound to the tapped details area of a non-system notice.
     */
    public interface OnClickDetails {
        void onClickDetails(MessageNoticeEntity entity);
    }
}
