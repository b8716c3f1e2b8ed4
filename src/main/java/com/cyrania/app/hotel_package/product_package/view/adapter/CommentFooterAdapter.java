/*
 * Binds each CommentEntity into a comment row with the author's nickname, a formatted time, the
 * content and an avatar, plus a nested reply list built by inflating one reply layout per
 * ReplysBean into reply_linear. Tapping the reply image toggles a per-row panel that holds a
 * complaint action and a comment action. isShowPosition records the one row whose panel is open,
 * and a full rebind collapses every other row. The panel's two taps go to the
 * OnReplyClickListener, so it has to be set before the user can open a panel.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.CommentEntity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

public class CommentFooterAdapter extends BaseRecyclerAdapter<CommentEntity> {

    /**
     * When true, convert makes the reply image visible; nothing in this adapter hides it again, so
     * a reused holder keeps it visible.
     */
    private boolean isTeacher;
    /**
     * Adapter position of the row whose panel is open; -1 means none, because no real position
     * equals -1.
     */
    private int isShowPosition = -1;
    private OnReplyClickListener onReplyClickListener;

    public CommentFooterAdapter(Context context, int layoutResId, List<CommentEntity> datas) {
        super(context, layoutResId, datas);
    }

    public void setIsShowPosition(int isShowPosition) {
        this.isShowPosition = isShowPosition;
    }


    public int getIsShowPosition() {
        return isShowPosition;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Callbacks for the two actions inside the opened panel; each receives the CommentEntity bound
     * to that row.
     */
    public interface OnReplyClickListener {

        void onComplaintClick(CommentEntity commentBean);

        void onReplyClick(CommentEntity commentBean);
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    @Override

    public void convert(BaseRecyclerViewHolder holder, CommentEntity commentBean) {
        CircleImageView fatherHeadImg = (CircleImageView) holder.getView(R.id.comment_user_head_img);
        TextView fatherNameTxt = (TextView) holder.getView(R.id.comment_username_txt);
        TextView fatherTimeTxt = (TextView) holder.getView(R.id.comment_time_txt);
        ImageView fatherReplyImg = (ImageView) holder.getView(R.id.comment_reply_img);
        TextView fatherContentTxt = (TextView) holder.getView(R.id.comment_reply_content_txt);
        LinearLayout fatherComplaintLinear = (LinearLayout) holder.getView(R.id.complaint_linear);
        TextView complaintTxt = (TextView) holder.getView(R.id.complaint_txt);
        TextView commentTxt = (TextView) holder.getView(R.id.comment_txt);
        LinearLayout fatherReplyLinear = (LinearLayout) holder.getView(R.id.reply_linear);
        if (isTeacher) {
            fatherReplyImg.setVisibility(View.VISIBLE);
        }
        // The panel shows only if the reply image is visible and this holder's position matches
        // isShowPosition, so a rebind after opening another row collapses this one.
        if (fatherReplyImg.getVisibility() == View.VISIBLE && isShowPosition == getPosition(holder)) {
            fatherComplaintLinear.setVisibility(View.VISIBLE);
        } else {
            fatherComplaintLinear.setVisibility(View.GONE);
        }
        // A missing user or nickname makes the name INVISIBLE rather than GONE, so the row keeps
        // its layout space.
        if (commentBean.getUser() != null && commentBean.getUser().getNick_name() != null) {
            fatherNameTxt.setText(commentBean.getUser().getNick_name());
            fatherNameTxt.setVisibility(View.VISIBLE);
        } else {
            fatherNameTxt.setVisibility(View.INVISIBLE);
        }
        // Formats as month.day hour:minute, for example "03.07 14:05"; the empty-text branch stops
        // a reused holder from showing the previous comment's time.
        if (commentBean.getCreated_at() != null)
            fatherTimeTxt.setText(DateUtil.parseTimestampToDate(commentBean.getCreated_at(), "MM.dd HH:mm"));
        else
            fatherTimeTxt.setText("");
        fatherContentTxt.setText(commentBean.getContent());
        // With a user present, a null avatar goes to GlideUtil.glideLoadImg as an empty string,
        // with no_login_icon as the fallback drawable; without a user, the default icon is loaded
        // directly.
        if (commentBean.getUser() != null && !"".equals(commentBean.getUser().getAvatar())) {
            GlideUtil.glideLoadImg(commentBean.getUser().getAvatar() != null ? commentBean.getUser().getAvatar() : "", fatherHeadImg, R.drawable.no_login_icon);
        } else {
            Glide.with(mContext.getApplicationContext())
                    .load(R.drawable.no_login_icon)
                    .crossFade()
                    .into(fatherHeadImg);
        }
        if (commentBean.getReplys() != null && commentBean.getReplys().size() > 0) {
            fatherReplyLinear.setVisibility(View.VISIBLE);
            // Holders are reused, so old reply views must be cleared; otherwise each rebind would
            // append another copy of the replies.
            fatherReplyLinear.removeAllViews();
            for (int i = 0; i < commentBean.getReplys().size(); i++) {
                CommentEntity.ReplysBean replysBean = commentBean.getReplys().get(i);
                View sonReplyView = ViewUtils.inflate(R.layout.comment_item_reply_layout);
                RelativeLayout replyUserContentRelative = (RelativeLayout) sonReplyView.findViewById(R.id.reply_user_content_relative);
                TextView replyUsernameTxt = (TextView) sonReplyView.findViewById(R.id.reply_username_txt);
                TextView replyTimeTxt = (TextView) sonReplyView.findViewById(R.id.reply_time_txt);
                TextView replySubContentTxt = (TextView) sonReplyView.findViewById(R.id.reply_sub_content_txt);
                // The instructor_replies string is a MessageFormat pattern, and its argument is
                // the reply author's nickname.
                replyUsernameTxt.setText(MessageFormat.format(mContext.getString(R.string.instructor_replies), replysBean.getUser().getNick_name()));
                replyTimeTxt.setText(DateUtil.parseTimestampToDate(replysBean.getCreated_at(), "MM.dd HH:mm"));
                replySubContentTxt.setText(replysBean.getContent());
                fatherReplyLinear.addView(replyUserContentRelative);
                // Adds a 20-pixel spacer after each reply, so n replies produce 2n children in the
                // container.
                View view = new View(mContext);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = 20;
                view.setLayoutParams(layoutParams);
                fatherReplyLinear.addView(view);
            }
        } else {
            fatherReplyLinear.setVisibility(View.GONE);
        }
        fatherReplyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fatherComplaintLinear.getVisibility() == View.VISIBLE) {
                    // Closing only hides this row, because no other panel is open at that point;
                    // opening calls notifyDataSetChanged so the previously open row rebinds and
                    // collapses.
                    isShowPosition = -1;
                    fatherComplaintLinear.setVisibility(View.GONE);
                } else {
                    isShowPosition = getPosition(holder);
                    fatherComplaintLinear.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                }
            }
        });
        complaintTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClickListener.onComplaintClick(commentBean);
            }
        });
        commentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClickListener.onReplyClick(commentBean);
            }
        });
    }
}
