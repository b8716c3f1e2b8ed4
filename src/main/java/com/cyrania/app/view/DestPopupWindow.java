/*
 * Shows a destination in a popup made of a card that matches the anchor view's size and sits at
 * the anchor's window y minus popupMarginHeight. The card holds a title, a page counter and a
 * ViewPager with one page per destination category. Tapping a page opens PackageActivity for type
 * 1 and HotelDetailsActivity for any other type, then dismisses the popup. Touches on the card's
 * content area are forwarded to the pager, and lifting a finger above or below the pager closes
 * the popup. showAtLocation adds a slide-in from the right.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.home.home_article.entity.DestEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地PopupWindow
 */

public class DestPopupWindow extends PopupWindow {
    /**
     * This entity supplies the title and the category pages, and onPageSelected reads its list
     * size for the counter.
     */
    private DestEntity entity;
    private final Context context;
    private LinearLayout mMenuView;
    /**
     * Filled with the anchor's window x and y in the constructor; only the y value is used.
     */
    private final int[] location;

    private List<View> viewList;

    private CardViewPagerAdapter vpAdapter;

    private final TextView popDest, popNum;

    private final ViewPager destPager;


    private final LinearLayout content;

    public DestPopupWindow(Context context, View v, int width, int height, DestEntity entity, int popupMarginHeight) {
        super(width, height);
        this.entity = entity;

        this.context = context;

        // This inflated layout is the popup's root view, and the card is appended to it below.
        mMenuView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_dest_layout, null);
        location = new int[2];
        v.getLocationInWindow(location);


        View card = LayoutInflater.from(context).inflate(R.layout.item_pop, null);
        // The card takes the anchor's width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(v.getWidth(), v.getHeight());
        // The top margin is the anchor's window y minus popupMarginHeight. For example, an anchor
        // at y 600 with a margin of 100 places the card 500 px down.
        layoutParams.setMargins(0, location[1] - popupMarginHeight, 0, 0);
        card.setLayoutParams(layoutParams);
        mMenuView.addView(card);

        content = (LinearLayout) card.findViewById(R.id.item_content);

        popDest = (TextView) card.findViewById(R.id.item_pop_dest);
        popNum = (TextView) card.findViewById(R.id.item_pop_num);
        destPager = (ViewPager) card.findViewById(R.id.dest_pop_pager);

        viewList = new ArrayList<>();

        // initView needs popDest, popNum, destPager and viewList, so it can only run after they
        // are assigned.
        initView();


        setContentView(mMenuView);
        // 设置弹出窗口的宽
        setWidth(width);
        // 设置弹出窗口的高
        setHeight(height);
        // 设置弹出窗口可获得焦点
        setFocusable(true);
        // 设置弹出窗口动画
        setAnimationStyle(R.style.AnimFade);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(-0x50000000);
        // 设置弹出窗口的背景
        setBackgroundDrawable(dw);

        // 在翻页区域上下方抬起手指时关闭弹出窗口
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The dismiss band is bounded by the pager's window top and its height below that.
                int[] loca = new int[2];
                destPager.getLocationInWindow(loca);
                int top = loca[1];
                int bottom = loca[1] + destPager.getHeight();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom)
                        dismiss();
                }
                // Every touch on the root is consumed, whether or not it dismisses the popup.
                return true;
            }
        });

        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the card's content are handed to the pager, so swiping anywhere on
                // the card turns pages.
                return destPager.dispatchTouchEvent(event);

            }
        });
    }

    private void initView() {
        popDest.setText(entity.getTitle());
        // With a null or empty category list, the counter and the pager are left unset and only
        // the title is shown.
        if (entity.getDestination_category() != null && entity.getDestination_category().size() > 0) {

            // The counter starts at the first page, so four categories show "1/4".
            popNum.setText("1/" + entity.getDestination_category().size());

            List<DestEntity.DestinationCategoryEntity> entityList = entity.getDestination_category();

            for (int i = 0; i < entityList.size(); i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_pop_pager, null);
                ImageView pagerImg = (ImageView) itemView.findViewById(R.id.item_pager_img);
                TextView pagerTitle = (TextView) itemView.findViewById(R.id.item_pager_title);
                TextView pagerTag = (TextView) itemView.findViewById(R.id.item_pager_tag);

                // This local entity hides the field for the rest of the loop, and each click
                // listener captures its own page's entity.
                final DestEntity.DestinationCategoryEntity entity = entityList.get(i);
                // A null category still gets a page, but it is blank and its click does nothing.
                if (entity != null) {
                    GlideUtil.glideLoadImg(entity.getImg_url(), pagerImg, R.drawable.error_img_bg);
                    pagerTitle.setText(entity.getTitle());
                    pagerTag.setText(entity.getTag());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity == null) {
                            return;
                        }
                        // Type 1 opens a package under "package_id", and every other type opens
                        // hotel details under "hotelId".
                        if (entity.getType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("package_id", entity.getPid());
                            IntentUtils.startActivity(DestPopupWindow.this.context, PackageActivity.class, "package_id", bundle);
                            dismiss();
                        }else {
                            Intent intent = new Intent(DestPopupWindow.this.context, HotelDetailsActivity.class);
                            intent.putExtra("hotelId", entity.getPid());
                            DestPopupWindow.this.context.startActivity(intent);
                            dismiss();
                        }
                    }
                });
                viewList.add(itemView);
            }

            // initView is called only from the constructor here, so on that call vpAdapter is
            // still null and the first branch runs.
            if (vpAdapter == null) {
                vpAdapter = new CardViewPagerAdapter(context);
                vpAdapter.setView(viewList);
                destPager.setAdapter(vpAdapter);
            } else {
                vpAdapter.setView(viewList);
            }
            vpAdapter.notifyDataSetChanged();

            destPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Here entity is the field, since the loop's local variable is out of scope.
                    // Selecting page index 2 of 4 shows "3/4".
                    popNum.setText((position + 1) + "/" + entity.getDestination_category().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void showAtLocation(View parent, final int gravity, int x, final int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The card slides from one parent width to the right into its place over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        mMenuView.setAnimation(animation);
        animation.start();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
