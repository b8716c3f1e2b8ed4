/*
 * Slides two payment panels past each other with view animations. When each animation ends, the
 * panel is moved with layout() so its real bounds follow the animated position. showPay slides the
 * left panel out, slides the right panel in and makes it visible. hidePay runs the opposite pair
 * without changing visibility, and show is showPay plus hiding the left panel with GONE. Every
 * animation comes from setAnimation, which loads the resource, keeps the end frame and attaches
 * the repositioning listener.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrania.app.R;

/**
 * 支付时的动画切换工具
 */
public class PayAnimaUtils {

    public static void showPay(Context context, ViewGroup leftView, ViewGroup rightView) {
        leftView.setAnimation(setAnimation(context, R.anim.left_to_left, leftView, false));
        leftView.startAnimation(setAnimation(context, R.anim.left_to_left, leftView, false));

        rightView.setAnimation(setAnimation(context, R.anim.right_to_left, rightView, true));
        rightView.startAnimation(setAnimation(context, R.anim.right_to_left, rightView, true));
        rightView.setVisibility(View.VISIBLE);
    }

    public static void hidePay(Context context, ViewGroup leftView, ViewGroup rightView) {
        rightView.setAnimation(setAnimation(context, R.anim.left_to_right, rightView, false));
        rightView.startAnimation(setAnimation(context, R.anim.left_to_right, rightView, false));
        leftView.setAnimation(setAnimation(context, R.anim.right_to_right, leftView, true));
        leftView.startAnimation(setAnimation(context, R.anim.right_to_right, leftView, true));
    }

    public static void show(Context context, ViewGroup leftView, ViewGroup rightView) {
        leftView.setAnimation(setAnimation(context, R.anim.left_to_left, leftView, false));
        leftView.startAnimation(setAnimation(context, R.anim.left_to_left, leftView, false));

        rightView.setAnimation(setAnimation(context, R.anim.right_to_left, rightView, true));
        rightView.startAnimation(setAnimation(context, R.anim.right_to_left, rightView, true));
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.VISIBLE);
    }

    /**
     * isShowRight chooses where the view is placed once the animation finishes.
     */
    private static Animation setAnimation(Context context, int anim, final ViewGroup layout, final boolean isShowRight) {
        Animation rightOutAnimation = AnimationUtils.loadAnimation(context, anim);
        // Keeps the final transformed frame drawn after the animation ends instead of snapping
        // back.
        rightOutAnimation.setFillAfter(true);
        rightOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Bounds are read at the end, before any move: with l=0, t=0, w=300, h=200, a true
                // isShowRight lays out again at 0..300, while false shifts right by one width to
                // 300..600.
                int l = layout.getLeft();
                int t = layout.getTop();
                int w = layout.getWidth();
                int h = layout.getHeight();

                // A direct layout() call holds only until the parent's next layout pass.
                if (isShowRight) {
                    layout.layout(l, t, w + l, h + t);
                } else {
                    layout.layout(l + w, t, l + w * 2, h + t);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return rightOutAnimation;
    }
}
