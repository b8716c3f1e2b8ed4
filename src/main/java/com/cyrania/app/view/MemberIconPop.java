package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.GlideUtil;

/**
 * Card over a darkened screen that explains one member benefit: its icon, name and description,
 * and for a locked benefit a button to upgrade. A tap beside the card closes it.
 */
public class MemberIconPop extends PopupWindow {

    private final View mMenuView;
    private final ImageView memberImg;
    private final TextView memberTitle;
    private final TextView memberContent;
    private final Button levelUpBtn;

    public MemberIconPop(Context context) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.member_icon_pop, null, false);
        memberImg = (ImageView) mMenuView.findViewById(R.id.member_icon_pop_img);
        memberTitle = (TextView) mMenuView.findViewById(R.id.member_icon_pop_title);
        memberContent = (TextView) mMenuView.findViewById(R.id.member_icon_pop_content);
        levelUpBtn = (Button) mMenuView.findViewById(R.id.member_icon_pop_level_up);
        // The card swallows its own taps; a tap on the dark area around it closes the window.
        mMenuView.findViewById(R.id.member_icon_pop_card).setClickable(true);
        mMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimFade);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    public void setMemberTitle(String title) {
        memberTitle.setText(title);
    }

    public void setMemberContent(String content) {
        memberContent.setText(content);
    }

    /**
     * @param url address of the benefit's icon
     */
    public void setMemberImg(String url) {
        GlideUtil.glideLoadImg(url == null ? "" : url, memberImg, R.drawable.error_img_bg);
    }

    public void setLevelUpVisible(boolean visible) {
        levelUpBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLevelUpBtnListener(View.OnClickListener listener) {
        levelUpBtn.setOnClickListener(listener);
    }
}
