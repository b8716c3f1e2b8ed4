/*
 * A title bar built in code that layers a white background frame, a back button and a centred
 * title over title_bar_bg. The bar starts with a fully transparent frame and white icon and text.
 * Callers drive setAlpha, which fades only the frame and switches the icon and title between white
 * and black around an alpha of 0.7.
 */
package com.cyrania.app.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.DensityUtil;

public class TitleBar extends RelativeLayout {

    private Context mContext;

    private ImageView back;
    private TextView title;
    private FrameLayout backgroundFrame;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initView();  
    }

    private void initView() {
        // The frame is added first so it draws behind the back button and the title.
        backgroundFrame = new FrameLayout(mContext);
        back = new ImageView(mContext);
        title = new TextView(mContext);

        back.setImageResource(R.drawable.back_white);
        title.setTextColor(0xffffffff);
        backgroundFrame.setBackgroundColor(0xffffffff);
        // The frame starts fully transparent and shows only through setAlpha.
        backgroundFrame.setAlpha(0);
        backgroundFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        back.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(mContext, 50),
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 16 dp of padding on a 50 dp wide button leaves 18 dp across for the icon.
        int padding = DensityUtil.dip2px(mContext, 16);
        back.setPadding(padding, padding, padding, padding);
        // The default action finishes the host, so the context must be an Activity. setBack
        // replaces this listener.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });

        title.setGravity(Gravity.CENTER);
        title.setMaxLines(1);
        // The maximum width is 400 raw pixels, not dp, so it covers less of the bar on denser
        // screens.
        title.setMaxWidth(400);
        // setAlpha switches colours only when the title colour is exactly Color.WHITE or
        // Color.BLACK. A colour from setTitleTextColor or setAllTextColor that matches neither
        // stops the automatic switch.
        title.setTextColor(getResources().getColor(R.color.white));
        title.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(backgroundFrame);
        addView(back);
        LayoutParams titleLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centers the title in the whole bar regardless of the back button.
        titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setBackgroundResource(R.drawable.title_bar_bg);
        addView(title, titleLayoutParams);
    }

    public void setBack(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public void setTitleText(int res) {
        title.setText(getResources().getString(res));
    }

    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        title.setTextSize(size);
    }

    /**
     * The override never calls the superclass, so the bar itself stays opaque and only the
     * background frame fades. At 0.8 with a white title, the text animates to black over 300 ms
     * and the icon turns black. At 0.5 with a black title, both revert to white.
     */
    @Override
    public void setAlpha(float alpha) {
        if (alpha > 0.7) {
            // While an animation is running the colour is neither white nor black, so repeated
            // scroll-driven calls do not restart it.
            if (title.getCurrentTextColor() == Color.WHITE) {
                // ObjectAnimator.ofArgb needs Lollipop; older versions switch the colour at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ObjectAnimator.ofArgb(title, "textColor", Color.WHITE, Color.BLACK).setDuration(300).start();
                    back.setImageResource(R.drawable.back_black);
                } else {
                    back.setImageResource(R.drawable.back_black);
                    title.setTextColor(0xff000000);
                }
            }
        } else {
            if (title.getCurrentTextColor() == Color.BLACK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ObjectAnimator.ofArgb(title, "textColor", Color.BLACK, Color.WHITE).setDuration(300).start();
                    back.setImageResource(R.drawable.back_white);
                } else {
                    back.setImageResource(R.drawable.back_white);
                    title.setTextColor(0xffffffff);
                }
            }
        }
        backgroundFrame.setAlpha(alpha);
    }

    /**
     * This sets the icon and colour directly and, unlike setAlpha, does not check the frame's
     * alpha.
     */
    public void setAllTextColor(boolean isBlack){
        if (isBlack){
            back.setImageResource(R.drawable.back_black);
            title.setTextColor(getResources().getColor(R.color.black303030));
        } else{
            back.setImageResource(R.drawable.back_white);
            title.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
