/*
 * Shows a full-screen five-step guide for adding a WeChat contact. A ViewPager of step images
 * comes with a dot indicator, a step counter, a title whose double-quoted words are passed to
 * KeywordUtil.BoldTitle, and left and right arrows that page through the steps. The page listener
 * keeps the position field, dots, counter, title and arrow visibility in step, while the arrow
 * clicks move the pager from that same field. A tap on the WeChat button is handed to whatever
 * PopOnClickListener the caller set.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.KeywordUtil;
import com.cyrania.app.util.ViewUtils;

import java.util.ArrayList;

/**
 * 酒店下单获取微信弹窗
 */

public class HotelWxPopupWindow extends PopupWindow {

    private final Context context;
    private final View mMenuView;
    /**
     * Index of the selected page, 0 to 4, written by the page listener and stepped by the arrow
     * clicks.
     */
    private int position;

    public HotelWxPopupWindow(Context context) {
        super();
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.hotel_wx_pop_layout, null);

        ImageView leftIcon = mMenuView.findViewById(R.id.left_icon);
        ImageView rightIcon = mMenuView.findViewById(R.id.right_icon);
        final ViewPager viewPager = mMenuView.findViewById(R.id.view_pager);
        final TextView tPosition = mMenuView.findViewById(R.id.title_position);
        final TextView titleTxt = mMenuView.findViewById(R.id.title_txt);
        final LinearLayout pagerLayout = mMenuView.findViewById(R.id.pager_position);
        // One title per page, indexed by page position, so its length has to match the five pages
        // built below.
        final String[] title = {"打开微信,点击右上角\"+\",点击\"添加好友\"", "点击\"搜索栏\"后,长按输入框点\"粘贴\"", "微信号填入后,点击\"搜索\"", "点击\"添加到通讯录\"", "点击\"发送\",即可添加好友"};
        mMenuView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.wx_onclick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (listener != null) {
                    listener.onWxClick();
                }
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimFade);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // ViewPager does not call onPageSelected for the page shown first, so step 1's counter and
        // title are filled in here.
        tPosition.setText((1) + "");
        titleTxt.setText(KeywordUtil.BoldTitle(title[0], "\"(.*?)\""));

        ArrayList<View> views = new ArrayList<>(5);
        // Builds the five pages and five dots in the same order, so dot i belongs to page i. The
        // listener relies on this when it calls getChildAt(position).
        for (int i = 0; i < 5; i++) {
            View itemView = ViewUtils.inflate(context, R.layout.item_hotel_wx_layout);
            ImageView source = (ImageView) itemView.findViewById(R.id.package_item_img);
            switch (i) {
                case 0:
                    source.setImageResource(R.drawable.image_1);
                    break;
                case 1:
                    source.setImageResource(R.drawable.image_2);
                    break;
                case 2:
                    source.setImageResource(R.drawable.image_3);
                    break;
                case 3:
                    source.setImageResource(R.drawable.image_4);
                    break;
                case 4:
                    source.setImageResource(R.drawable.image_5);
                    break;
                default:
                    break;
            }
            views.add(itemView);

            ImageView imageView = new ImageView(context);
            if (i == 0) {
                imageView.setImageResource(R.drawable.dot_select);
            } else {
                imageView.setImageResource(R.drawable.dot_unselect);
            }
            // Each dot is 8dp square, with a 5dp margin on the left, top and right and none at the
            // bottom.
            int dot = DensityUtil.dip2px(context, 8);
            int dotPadding = DensityUtil.dip2px(context, 5);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(dot, dot);
            layoutParams.setMargins(dotPadding, dotPadding, dotPadding, 0);
            pagerLayout.addView(imageView, layoutParams);
        }

        CardViewPagerAdapter pagerAdapter = new CardViewPagerAdapter(context);
        pagerAdapter.setView(views);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the field in line with swipes, so the arrows step from the page actually
                // shown.
                HotelWxPopupWindow.this.position = position;
                // Clears every dot first so that only the selected one ends up highlighted.
                for (int i = 0; i < pagerLayout.getChildCount(); i++) {
                    ImageView child = (ImageView) pagerLayout.getChildAt(i);
                    child.setImageResource(R.drawable.dot_unselect);
                }
                ImageView child = (ImageView) pagerLayout.getChildAt(position);
                child.setImageResource(R.drawable.dot_select);
                tPosition.setText((position + 1) + "");
                titleTxt.setText(KeywordUtil.BoldTitle(title[position], "\"(.*?)\""));

                // The arrows are hidden at the first and last page so their clicks cannot move
                // position below 0 or above 4. Their visibility changes only here.
                if (position == 0) {
                    leftIcon.setVisibility(View.GONE);
                } else {
                    leftIcon.setVisibility(View.VISIBLE);
                }
                if (position == 4) {
                    rightIcon.setVisibility(View.GONE);
                } else {
                    rightIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-decrement changes the field before paging, and onPageSelected then
                // writes the same value back.
                viewPager.setCurrentItem(--position);
            }
        });
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(++position);
            }
        });
    }

    //微信点击监听
    private PopOnClickListener listener;

    public interface PopOnClickListener {
        void onWxClick();
    }

    public void setListener(PopOnClickListener listener) {
        this.listener = listener;
    }
}
