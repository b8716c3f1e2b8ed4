/*
 * Binds one identity of the logged-in account into a member card row and reports taps to a single
 * listener. convert first resets the background, the action button and the arrow. It then parses
 * the type and vip_type strings and picks either a card background with an arrow or a visible
 * action button. The card, the button and the arrow each get a click handler that passes the same
 * identity to the listener given through setListener.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.LoginEntity;

import java.util.List;

//我的账户多会员列表Adapter
public class MemberListAdapter extends BaseRecyclerAdapter<LoginEntity.IdentityEntity> {

    /**
     * Null until setListener is called, and taps made while it is null are ignored.
     */
    private onItemClickListener listener;

    public MemberListAdapter(Context context, int layoutId, List<LoginEntity.IdentityEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final LoginEntity.IdentityEntity identityEntity) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.member_card_layout);
        TextView tvMemberInfo = (TextView) holder.getView(R.id.member_info);
        TextView tvMemberBalance = (TextView) holder.getView(R.id.tv_member_balance);
        TextView buyMemberCardBtn = (TextView) holder.getView(R.id.buy_card_btn);
        ImageView white_right = (ImageView) holder.getView(R.id.iv_right_white);
        tvMemberInfo.setText(identityEntity.getName());
        tvMemberBalance.setText(String.format("余额 %s 元", identityEntity.getBalance()));

        // Both views are hidden and the card background cleared first, so each branch only needs
        // to set what it uses.
        layout.setBackgroundResource(0);
        buyMemberCardBtn.setVisibility(View.GONE);
        white_right.setVisibility(View.GONE);
        // Both type and vip_type must parse as integers, since parseInt throws on null or
        // non-numeric text.
        int member_level = Integer.parseInt(identityEntity.getType());

        int vip_type = Integer.parseInt(identityEntity.getVip_type());

        // Level 1 with vip_type 14 to 18 gets a matching background, the arrow and no button.
        // Level 1 with any other vip_type keeps the cleared background and shows the button with
        // 消费明细 in place of the arrow.
        if (member_level == 1) {
            white_right.setVisibility(View.VISIBLE);
            // 按会员类型设置会员卡背景
            switch (vip_type){
                case 14:
                    layout.setBackgroundResource(R.drawable.user_level_low_14);
                    break;
                case 15:
                    layout.setBackgroundResource(R.drawable.user_level_low_15);
                    break;
                case 16:
                    layout.setBackgroundResource(R.drawable.user_level_low_16);
                    break;
                case 17:
                    layout.setBackgroundResource(R.drawable.user_level_low_17);
                    break;
                case 18:
                    layout.setBackgroundResource(R.drawable.user_level_low_18);
                    break;
                default:
                    buyMemberCardBtn.setText("消费明细");
                    buyMemberCardBtn.setVisibility(View.VISIBLE);
                    white_right.setVisibility(View.GONE);
            }
        } else {
            // For any other level, the button shows the layout's own text.
            buyMemberCardBtn.setText(R.string.balance_details);
            buyMemberCardBtn.setVisibility(View.VISIBLE);
        }
        // The handlers read the listener field at tap time, so a listener set after binding still
        // receives taps. Each handler captures this bind's identity and passes on the raw type and
        // vip_type strings, not the parsed integers.
        buyMemberCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick(identityEntity.getType(), identityEntity.getVip_type(), identityEntity);
                }

            }
        });
        white_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick(identityEntity.getType(), identityEntity.getVip_type(), identityEntity);
                }

            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick(identityEntity.getType(), identityEntity.getVip_type(), identityEntity);
                }
            }
        });
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for taps on any of a row's three click targets.
     */
    public interface onItemClickListener {

        void onBtnClick(String type, String vip_type, LoginEntity.IdentityEntity identityEntity);

    }
}
