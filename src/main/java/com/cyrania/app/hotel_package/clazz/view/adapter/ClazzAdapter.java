/*
 * Binds course entries into list rows of a CommonAdapter: convert fills each row's image, title
 * and subtitle from a ClazzEntity, taking the image from the first cover URL or an empty string
 * when there is none. An isAnimationEnd flag is kept up to date by the listener that setAnimation
 * attaches, and callers read it through getIsAnimationEnd.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.util.GlideUtil;

public class ClazzAdapter extends CommonAdapter<ClazzEntity> {

    private boolean flag;
    /**
     * Starts false; the listener from setAnimation sets it to false when an animation starts and
     * to true when it ends.
     */
    private boolean isAnimationEnd ;

    public ClazzAdapter(Context context, int layoutItemId) {
        super(context, layoutItemId);
    }

    public boolean getIsAnimationEnd() {
        return isAnimationEnd;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void convert(CommonViewHolder holder, ClazzEntity bean) {
        ImageView clazzItemImg = holder.getView(R.id.clazz_item_img);
        TextView titleTxt = holder.getView(R.id.title_txt);
        TextView subTxt = holder.getView(R.id.sub_txt);
        String imgUrl = "";
        // A null or empty cover list leaves imgUrl as the empty string, so index 0 is never read
        // from an empty list.
        if (bean.getCover() != null && bean.getCover().size() > 0) {
            imgUrl = bean.getCover().get(0);
        }
        GlideUtil.glideLoadImg(imgUrl, clazzItemImg,R.drawable.error_img_bg);
        titleTxt.setText(bean.getName());
        subTxt.setText(bean.getSubtitle());
    }
    /**
     * Loads the animation resource anima from mContext with fill-after set, so the view keeps the
     * animation's last frame once it finishes.
     */
    private Animation setAnimation(int anima, View layout, final boolean flag) {
        Animation animation = AnimationUtils.loadAnimation(mContext, anima);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationEnd = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }
    /**
     * 显示支付方式
     */
    private void showPay(View view) {
        // showPay uses the date_top_out animation and hidePay uses date_top_in.
        view.setAnimation(setAnimation(R.anim.date_top_out, view, false));
        view.startAnimation(setAnimation(R.anim.date_top_out, view, false));
    }

    /**
     * 隐藏支付方式
     */
    private void hidePay(View view) {
        view.setAnimation(setAnimation(R.anim.date_top_in, view, false));
        view.startAnimation(setAnimation(R.anim.date_top_in, view, false));
    }
}
