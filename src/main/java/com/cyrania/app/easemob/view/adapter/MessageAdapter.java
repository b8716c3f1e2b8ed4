/*
 * Backs a conversation list in which row 0 is a header and every later row is a message, all taken
 * from one MessageListEntity list. getItemViewType picks the layout by position,
 * onCreateViewHolder inflates it, and onBindViewHolder fills the text, time and unread dot, plus a
 * Glide-loaded avatar for message rows. Taps go to an OnRecycleViewClickListener with the entity
 * and the position it had at bind time. While attached to a RecyclerView, the adapter installs an
 * ItemSlideHelper and acts as its callback, reporting how far a row may slide and which view lies
 * under a touch.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;
import com.cyrania.app.easemob.entity.MessageListEntity;
import com.cyrania.app.shop.shop_type.view.util.ItemSlideHelper;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSlideHelper.Callback {
    private Context mContext;
    /**
     * Held by reference; setData swaps it without notifying, so callers must call a notify method
     * afterwards for the list to redraw.
     */
    private List<MessageListEntity> datas;

    /**
     * onHeaderClick fires only from the header row at position 0; onMessageClick and
     * onItemDeleteClick fire only from message rows.
     */
    public interface OnRecycleViewClickListener {
        void onMessageClick(MessageListEntity entity, int position);
        void onHeaderClick(MessageListEntity entity, int position);
        void onItemDeleteClick(MessageListEntity entity, int position, RecyclerView.ViewHolder holder);
    }
    /**
     * Must be set before any row is tapped, since each click handler calls it directly.
     */
    private OnRecycleViewClickListener onRecycleViewClickListener;
    public void setOnRecycleViewClickListener(OnRecycleViewClickListener onRecycleViewClickListener) {
        this.onRecycleViewClickListener = onRecycleViewClickListener;
    }

    public MessageAdapter(Context context, List<MessageListEntity> datas) {
        this.mContext = context;
        this.datas = datas;
    }
    public void setData(List<MessageListEntity> datas){
        this.datas = datas;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        View messageView;
        CircleImageView messageNoticeImg;
        TextView messageNoticeStr;
        TextView messageNoticeTxt;
        TextView messageNoticeTimeTxt;
        TextView tvDelete;
        ImageView messageDot;
        /**
         * Glide target of the avatar request last started for this holder, kept so a later bind
         * can clear it before starting a new one.
         */
        SimpleTarget<GlideDrawable> avatarTarget;

        public MessageViewHolder(View itemView) {
            super(itemView);
            messageView = itemView;
            messageNoticeImg = (CircleImageView) getView(R.id.message_notice_img);
            messageNoticeStr = (TextView) getView(R.id.message_notice_str);
            messageNoticeTxt = (TextView) getView(R.id.message_notice_txt);
            messageNoticeTimeTxt = (TextView) getView(R.id.message_notice_time_txt);
            tvDelete = (TextView) getView(R.id.tv_delete);
            messageDot = (ImageView) getView(R.id.message_dot_img);
        }
        private View getView(int resId) {
            return messageView.findViewById(resId);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        CircleImageView messageNoticeImg;
        ImageView messageDotImg;
        TextView messageNoticeStr;
        TextView messageNoticeTxt;
        TextView messageNoticeTimeTxt;
        RelativeLayout messageRelative;
        TextView tvDelete;
        View headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView;
            messageNoticeImg = (CircleImageView) getView(R.id.message_notice_img);
            messageDotImg = (ImageView) getView(R.id.message_dot_img);
            messageNoticeStr = (TextView) getView(R.id.message_notice_str);
            messageNoticeTxt = (TextView) getView(R.id.message_notice_txt);
            messageNoticeTimeTxt = (TextView) getView(R.id.message_notice_time_txt);
            messageRelative = (RelativeLayout) getView(R.id.message_relative);
            tvDelete = (TextView) getView(R.id.tv_delete);
        }
        private View getView(int resId) {
            return headerView.findViewById(resId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Codes 1 and 2 come from getItemViewType: position 0 maps to 1, and all other positions
        // map to 2.
        switch (viewType) {
            case 1:
                View headerView = ViewUtils.inflate(mContext, R.layout.message_header_view);
                holder = new HeaderViewHolder(headerView);
                break;
            case 2:
                View messageView = ViewUtils.inflate(mContext, R.layout.message_item_layout);
                holder = new MessageViewHolder(messageView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimpleDateFormat sdf = null;
        String timeStr = null;
        Date entityTime = null;
        Date curData = null;
        final MessageListEntity entity = datas.get(position);
        // A message row is filled only when its id is not "0", and entity.getId() must not be null
        // at this point.
        if (holder instanceof MessageViewHolder && !entity.getId().equals("0")) {
            MessageViewHolder mh = (MessageViewHolder) holder;
            final CircleImageView messageNoticeImg = mh.messageNoticeImg;
            TextView messageNoticeStr = mh.messageNoticeStr;
            TextView messageNoticeTxt = mh.messageNoticeTxt;
            TextView messageNoticeTimeTxt = mh.messageNoticeTimeTxt;
            TextView tvDelete = mh.tvDelete;
            ImageView messageDot = mh.messageDot;
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            curData = new Date(System.currentTimeMillis());
            sdf.format(curData);
            long timeTempStr ;
            // The time is first read as epoch milliseconds. If it is not a plain number,
            // DateUtil.getTimeStamp converts it to milliseconds, so both paths end with a string
            // from DateUtil.getDateStr and a matching Date.
            try {
                entityTime = new Date(Long.parseLong(entity.getTime()));
                timeStr = DateUtil.getDateStr(entity.getTime());
            }catch (NumberFormatException e){
                timeTempStr = DateUtil.getTimeStamp(entity.getTime());
                timeStr = DateUtil.getDateStr(timeTempStr + "");
                entityTime = new Date(timeTempStr);
            }
            sdf.format(entityTime);
            // between comes from DateUtil.daysOfTwo for the message time and now; a positive value
            // selects the leading part of timeStr, zero or less the trailing part.
            int between = DateUtil.daysOfTwo(entityTime,curData);

            // For a 19-character timeStr, a positive gap keeps characters 0 to 10 by dropping the
            // last 8, and the else branch keeps characters 10 to 18. trim then drops surrounding
            // spaces. The first cut needs at least 8 characters and the second at least 10.
            if (between > 0){
                timeStr = timeStr.substring(0, timeStr.length() - 8).trim();
            }else {
                timeStr = timeStr.substring(10, timeStr.length()).trim();
            }
            messageNoticeStr.setText(entity.getNickname());
            messageNoticeTxt.setText(entity.getContent());
            messageNoticeTimeTxt.setText(timeStr);

            if (entity.isNewMessage()) {
                messageDot.setVisibility(View.VISIBLE);
            }else {
                messageDot.setVisibility(View.GONE);
            }
            // The request goes through the adapter's context, so Glide ties it to that lifecycle.
            // The holder's previous request is cleared first. The drawable is set by hand in onResourceReady.
            if (mh.avatarTarget != null) {
                Glide.clear(mh.avatarTarget);
            }
            // The anonymous target captures this holder's messageNoticeImg, so the decoded avatar
            // lands on this row's image view. It is stored in mh.avatarTarget so the next bind of
            // this holder can clear it.
            mh.avatarTarget = Glide.with(mContext).load(entity.getAvatar()).crossFade().into(new SimpleTarget<GlideDrawable>() {

                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    messageNoticeImg.setImageDrawable(glideDrawable);

                }
            });
            // A tap on the delete view reports the entity, the position captured when this row was
            // bound, and the holder itself.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecycleViewClickListener.onItemDeleteClick(entity,position,holder);
                }
            });

            mh.messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecycleViewClickListener.onMessageClick(entity,position);

                }
            });
            // Applies AutoLayout screen scaling to the bound row.
            AutoUtils.auto(mh.messageView);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            final CircleImageView messageNoticeImg = headerViewHolder.messageNoticeImg;
            ImageView messageDotImg = headerViewHolder.messageDotImg;
            TextView messageNoticeStr = headerViewHolder.messageNoticeStr;
            TextView messageNoticeTxt = headerViewHolder.messageNoticeTxt;
            TextView messageNoticeTimeTxt = headerViewHolder.messageNoticeTimeTxt;
            RelativeLayout messageRelative = headerViewHolder.messageRelative;
            TextView tvDelete = headerViewHolder.tvDelete;
            timeStr = "";

            // With no time the header keeps an empty timeStr, which the length check below leaves
            // untouched.
            if (entity.getTime() != null){
                timeStr = DateUtil.getDateStr(entity.getTime());
            }
            // Only strings longer than 10 characters are cut. A 19-character result loses its last
            // 8, leaving 11 before trim, and a result of 10 or fewer characters is shown whole.
            if (timeStr.length() > 10){
                timeStr = timeStr.substring(0, timeStr.length() - 8);
            }
            messageNoticeTxt.setText(entity.getContent());
            messageNoticeTimeTxt.setText(timeStr.trim());

            if (entity.isNewMessage()) {
                messageDotImg.setVisibility(View.VISIBLE);
            }else {
                messageDotImg.setVisibility(View.GONE);
            }

            headerViewHolder.headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecycleViewClickListener.onHeaderClick(entity,position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, so the first entity in datas is drawn as the header
        // row.
        return position == 0 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private RecyclerView mRecyclerView;
    private ItemSlideHelper mItemSlideHelper;

    /**
     * Each attach creates a new ItemSlideHelper with this adapter as its callback and registers it
     * for touch events. mRecyclerView is what the callback methods below query.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mItemSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
        mRecyclerView.addOnItemTouchListener(mItemSlideHelper);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unregisters the touch listener and drops both references, so the callback methods below
        // depend on the adapter being attached.
        super.onDetachedFromRecyclerView(recyclerView);
        if (mItemSlideHelper != null) {
            recyclerView.removeOnItemTouchListener(mItemSlideHelper);
            mItemSlideHelper = null;
        }
        mRecyclerView = null;
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // Slide distance is the declared width of the row's second child, read only when the row
        // root is a LinearLayout with exactly two children; any other shape returns 0. A second
        // child declared 160 pixels wide lets the row slide 160 pixels.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            if (viewGroup.getChildCount() == 2)
                return viewGroup.getChildAt(1).getLayoutParams().width;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Delegates to the attached RecyclerView, so it works only between
        // onAttachedToRecyclerView and onDetachedFromRecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public android.view.View findTargetView(float x, float y) {
        // Gives the child under the touch point in RecyclerView coordinates, or null when no child
        // is there.
        return mRecyclerView.findChildViewUnder(x, y);
    }


}
