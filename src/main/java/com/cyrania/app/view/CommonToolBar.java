/*
 * Builds a title bar by inflating a layout into this Toolbar, then styles its children from the
 * CommonToolBar attributes, with defaults where an attribute is absent. By default only the title
 * and the line under it are visible; the left and right texts and every icon start hidden, and the
 * badge starts transparent rather than hidden. The left text and left icon come wired to finish
 * the host Activity, which findActivity locates by unwrapping the context. After construction the
 * setters and getters act on single children. The title setters write to the centered text view
 * instead of the Toolbar's own title.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 自定义公共标题栏
 */
public class CommonToolBar extends Toolbar {
    //标题
    private TextView centerTx;
    //标题图
    private ImageView centerImg;
    //左侧按钮
    private TextView leftButton;
    //右侧文字
    private TextView rightTx;

    //左侧图
    private ImageView leftImg;
    private ImageView rightImg;
    //右侧图标1
    private ImageView rightImg_1;
    //圆图。
    private CircleImageView rightCircleImg;
    //标题栏
    private Toolbar toolbar;
    //标题下的线
    private View bottomSubLine;
    //自定义徽标
    private BadgeView toolbarRightBadge;

    public CommonToolBar(Context context) {
        // Calls initView with null attrs, so every attribute takes its default.
        super(context);
        initView(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    /**
     * 初始化View
     */
    private void initView(final Context context, AttributeSet attrs) {
        // Inflating with this as the root adds the layout's views as children; the findViewById
        // calls below depend on it.
        LayoutInflater.from(context).inflate(R.layout.common_toolbar, this);
        leftButton = (TextView) findViewById(R.id.toolbar_left_btn);
        rightTx = (TextView) findViewById(R.id.toolbar_right_txt);
        centerTx = (TextView) findViewById(R.id.toolbar_center_txt);
        rightImg = (ImageView) findViewById(R.id.toolbar_right_icon);
        rightImg_1 = (ImageView) findViewById(R.id.toolbar_right_icon_1);
        rightCircleImg = (CircleImageView) findViewById(R.id.toolbar_right_circle_icon);
        leftImg = (ImageView) findViewById(R.id.toolbar_left_icon);
        centerImg = (ImageView) findViewById(R.id.toolbar_center_img);
        // The view with id toolbar is a separate inner Toolbar from the inflated layout. The
        // background and height set below apply to it, not to this outer view.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bottomSubLine = findViewById(R.id.bottom_sub_line);
        toolbarRightBadge = (BadgeView) findViewById(R.id.toolbar_right_badge);


        // obtainStyledAttributes also accepts a null attribute set, in which case every lookup
        // below returns its default. The left text, for instance, becomes the back string.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar);

        //帮定布局组件和属性
        //左侧按钮
        leftButton.setText(array.getString(R.styleable.CommonToolBar_leftText) == null ? context.getString(R.string.back) : array.getString(R.styleable.CommonToolBar_leftText));
        leftButton.setTextColor(array.getColor(R.styleable.CommonToolBar_leftTextColor, Color.BLACK));
        // getDimension yields pixels, so COMPLEX_UNIT_PX is used and the 14sp default is converted
        // first; at a scaled density of 3.0 it becomes 42px.
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CommonToolBar_leftTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        leftButton.setVisibility(array.getBoolean(R.styleable.CommonToolBar_leftTextVisible, false) ? VISIBLE : GONE);
        leftButton.setClickable(true);


        // Without the attribute the inner toolbar is painted white.
        toolbar.setBackgroundColor(array.getColor(R.styleable.CommonToolBar_toolbarBackground, Color.WHITE));


        //标题
        centerTx.setText(array.getString(R.styleable.CommonToolBar_centerText) == null ? "" : array.getString(R.styleable.CommonToolBar_centerText));
        centerTx.setTextColor(array.getColor(R.styleable.CommonToolBar_centerTextColor, Color.BLACK));
        centerTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CommonToolBar_centerTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        // The title defaults to visible, unlike the left and right texts, which default to hidden.
        centerTx.setVisibility(array.getBoolean(R.styleable.CommonToolBar_centerTextVisible, true) ? VISIBLE : GONE);

        //右侧按钮
        rightTx.setText(array.getString(R.styleable.CommonToolBar_rightText) == null ? "" : array.getString(R.styleable.CommonToolBar_rightText));
        rightTx.setTextColor(array.getColor(R.styleable.CommonToolBar_rightTextColor, Color.BLACK));
        rightTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CommonToolBar_rightTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        rightTx.setVisibility(array.getBoolean(R.styleable.CommonToolBar_rightTextVisible, false) ? VISIBLE : GONE);
        rightTx.setClickable(true);

        //标题线
        bottomSubLine.setVisibility(array.getBoolean(R.styleable.CommonToolBar_bottomLineVisible, true) ? VISIBLE : GONE);

        //标题图
        centerImg.setVisibility(array.getBoolean(R.styleable.CommonToolBar_centerImgVisible, false) ? VISIBLE : GONE);
        // A drawable is applied only when one is given, so otherwise the layout's own image stays.
        // Visibility is set on its own, so an image can be supplied yet hidden.
        Drawable titleDrawable = array.getDrawable(R.styleable.CommonToolBar_centerImgSrc);
        if (titleDrawable != null) {
            centerImg.setImageDrawable(titleDrawable);
        }

        //右侧图片
        rightImg.setVisibility(array.getBoolean(R.styleable.CommonToolBar_rightIconVisible, false) ? VISIBLE : GONE);
        Drawable icon = array.getDrawable(R.styleable.CommonToolBar_rightIconSrc);
        if (icon != null) {
            rightImg.setImageDrawable(icon);
        }
        rightImg.setClickable(true);


        //右侧图标1
        rightImg_1.setVisibility(array.getBoolean(R.styleable.CommonToolBar_rightIcon1Visible, false) ? VISIBLE : GONE);
        Drawable rightIcon_1 = array.getDrawable(R.styleable.CommonToolBar_rightIcon1);
        if (rightIcon_1 != null) {
            rightImg_1.setImageDrawable(rightIcon_1);
        }
        rightImg_1.setClickable(true);

        //右侧圆图
        rightCircleImg.setVisibility(array.getBoolean(R.styleable.CommonToolBar_roundIconVisible, false) ? VISIBLE : GONE);
        Drawable circleIcon = array.getDrawable(R.styleable.CommonToolBar_roundIconSrc);
        if (circleIcon != null) {
            rightCircleImg.setImageDrawable(circleIcon);
        }
        rightCircleImg.setClickable(true);

        //右侧徽标
        toolbarRightBadge.setAlpha(array.getBoolean(R.styleable.CommonToolBar_rightBadgeShow, false) ? 1 : 0);
        // The badge is shown or hidden through alpha, 1 or 0, rather than through visibility, so a
        // hidden badge keeps its place in the layout. setRightBadgeVisible follows the same rule.
        toolbarRightBadge.setText(array.getString(R.styleable.CommonToolBar_rightBadgeText));
        // Without a color attribute the badge uses the red color resource.
        toolbarRightBadge.setBadgeBackgroundColor(array.getColor(R.styleable.CommonToolBar_rightBadgeColor, getResources().getColor(R.color.red)));


        // 左侧图标
        leftImg.setVisibility(array.getBoolean(R.styleable.CommonToolBar_leftIconVisible, false) ? VISIBLE : GONE);
        Drawable leftIcon = array.getDrawable(R.styleable.CommonToolBar_leftIcon);
        if (leftIcon != null) {
            leftImg.setImageDrawable(leftIcon);
        }
        leftImg.setClickable(true);
        // getDimensionPixelSize converts the attribute to whole pixels, so 48dp at density 3.0
        // gives 144. The default 0 means no height was given.
        int toolbarHeight = array.getDimensionPixelSize(R.styleable.CommonToolBar_toolbarHeight, 0);
        // A positive height fixes the inner toolbar's height, and otherwise it wraps its content.
        // Either way its width matches the parent and its previous layout params are replaced.
        if (toolbarHeight > 0) {
            toolbar.setLayoutParams(new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT,
                    toolbarHeight));
        } else {
            toolbar.setLayoutParams(new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.WRAP_CONTENT));
        }

        // Both left controls close the host by default. The host Activity is found by unwrapping
        // the context; without one, a click does nothing. Setting a listener later replaces this behavior.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Recycling after the listeners are attached is fine, because neither listener reads the
        // array.
        array.recycle();
    }

    /**
     * Walks the chain of base contexts until it finds an Activity; a theme wrapper around an
     * Activity, for example, is unwrapped once before the match. Activity is itself a
     * ContextWrapper, so the check sits inside the loop, and a context that is not a wrapper ends
     * the search with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 设置Toolbar的背景
     *
     * @param resId 背景资源
     */
    public void setToolbarBgColor(int resId) {
        // Expects a resource id, not a color value, and applies it to the inner toolbar, replacing
        // the color set in initView.
        toolbar.setBackgroundResource(resId);
    }

    /**
     * Overloads Toolbar.setTitle(CharSequence) for String arguments, so a String title goes to
     * centerTx. A non-String CharSequence still reaches the inherited method and the built-in
     * title.
     */
    public void setTitle(String title) {
        centerTx.setText(title);
    }

    /**
     * Overriding the resource-id form sends it to centerTx as well, instead of the inherited
     * title.
     */
    @Override
    public void setTitle(int titleId) {
        centerTx.setText(titleId);
    }

    public void setmTitleTextColor(int color) {
        centerTx.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        // TextView.setTextSize(float) takes scaled pixels, unlike the pixel size applied from XML
        // in initView.
        centerTx.setTextSize(size);
    }

    public void setTitleTextVisible(boolean isVisible) {
        centerTx.setVisibility(isVisible ? VISIBLE : GONE);

    }

    public void setTitleTextStyle(boolean isBlod) {
        // Toggles the paint's fake-bold flag rather than changing the typeface.
        centerTx.getPaint().setFakeBoldText(isBlod);

    }

    public void setCenterImgBg(int color) {
        centerImg.setBackgroundColor(color);
    }

    public void setmCenterImgSrc(Drawable icon) {
        centerImg.setImageDrawable(icon);
    }

    public void setmCenterImgSrc(int iconId) {
        centerImg.setBackgroundResource(iconId);
    }

    public void setCenterImgVisible(boolean isVisible) {
        centerImg.setVisibility(isVisible ? VISIBLE : GONE);
    }

    //Left Button
    public void setLeftText(String text) {
        leftButton.setText(text);
    }

    public void setLeftText(int textId) {
        leftButton.setText(textId);
    }

    public void setmLeftTextColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setLeftTextSize(float size) {
        // The size is in scaled pixels, as for the title.
        leftButton.setTextSize(size);
    }

    public void setLeftTextVisible(boolean isVisible) {
        leftButton.setVisibility(isVisible ? VISIBLE : GONE);

    }

    public void setLeftTextOnClickListener(OnClickListener clickListener) {
        // Null is ignored, so the finishing listener from initView cannot be removed this way; a
        // non-null listener replaces it.
        if (clickListener != null) {
            leftButton.setOnClickListener(clickListener);
        }
    }


    /**
     * 设置左侧图标的点击监听器
     */
    public void setLeftIconOnClickListener(OnClickListener clickListener) {
        if (clickListener != null) {
            // Replaces the listener from initView that finishes the host Activity on an icon tap.
            leftImg.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置LeftImg的背景色
     *
     * @param color 背景色
     */
    public void setLeftImgBg(int color) {
        leftImg.setBackgroundColor(color);
    }

    /**
     * 设置left drawable
     */
    public void setmLeftImgSrc(Drawable leftDrawable) {
        leftImg.setImageDrawable(leftDrawable);
    }

    /**
     * 设置left drawable
     */
    public void setmLeftImgSrc(int leftDrawable) {
        leftImg.setImageResource(leftDrawable);
    }

    public void setLeftImgVisible(boolean isVisible) {
        leftImg.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置左侧图标的点击监听器
     */
    public void setLeftImgClickListener(OnClickListener clickListener) {
        if (clickListener != null) {
            // Does the same as setLeftIconOnClickListener; calling either one replaces the
            // finishing behavior.
            leftImg.setOnClickListener(clickListener);
        }
    }

    //Right
    public void setRightText(String text) {
        rightTx.setText(text);
    }

    public void setRightText(int textId) {
        rightTx.setText(textId);
    }

    public void setmRightTextColor(int color) {
        rightTx.setTextColor(color);
    }

    public void setRightTextSize(float size) {
        rightTx.setTextSize(size);
    }

    public void setRightTextVisible(boolean isVisible) {
        rightTx.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setRightTextOnClickListener(OnClickListener clickListener) {
        if (clickListener != null) {
            rightTx.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置右侧图标的背景色
     */
    public void setRightImgBg(int color) {
        rightImg.setBackgroundColor(color);
    }

    /**
     * 获取右侧图标
     */
    public ImageView getRightImg() {
        // Returns the view itself, so callers can change it directly outside these setters.
        return rightImg;
    }

    /**
     * 设置right drawable
     */
    public void setmRightImgSrc(Drawable rightDrawable) {
        rightImg.setImageDrawable(rightDrawable);
    }

    /**
     * 设置右侧图标1的背景色
     */
    public void setRightImg1Bg(int color) {
        rightImg_1.setBackgroundColor(color);
    }

    /**
     * 获取右侧图标1
     */
    public ImageView getRightImg1() {
        return rightImg_1;
    }

    /**
     * 设置right_1 drawable
     */
    public void setmRightImg1Src(Drawable rightDrawable) {
        rightImg_1.setImageDrawable(rightDrawable);
    }

    /**
     * 获取右侧圆图
     */
    public CircleImageView getRightCircleImg() {
        return rightCircleImg;
    }

    /**
     * 设置right drawable
     */
    public void setmRightImgSrc(int rightDrawable) {
        rightImg.setImageResource(rightDrawable);
    }

    /**
     * 设置right_1 drawable Resource
     */
    public void setmRightImg1Src(int rightDrawable) {
        rightImg_1.setImageResource(rightDrawable);
    }

    /**
     * 设置right drawable visible
     */
    public void setRightImgVisible(boolean isVisible) {
        rightImg.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置right_1 drawable visible
     */
    public void setRightImg1Visible(boolean isVisible) {
        rightImg_1.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置right drawable circle visible
     */
    public void setRightCircleImgVisible(boolean isVisible) {
        rightCircleImg.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置right drawable circle OnClick
     */
    public void setRightCircleImgOnClicklistener(OnClickListener onClickListener) {
        // Unlike the other click setters this one passes null through, which removes any listener
        // on the circle image.
        rightCircleImg.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧文本 点击监听器
     */
    public void setRightTxtClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            rightTx.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧图标 点击监听器
     */
    public void setRightImgClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            rightImg.setOnClickListener(onClickListener);
        }
    }

    public void setRightBadgeColor(int color) {
        toolbarRightBadge.setBadgeBackgroundColor(color);
    }

    public void setRightBadgeText(String text) {
        toolbarRightBadge.setText(text);
    }

    public void setRightBadgeTextSize(int textSize) {
        toolbarRightBadge.setTextSize(textSize);
    }

    public void setRightBadgeVisible(boolean isVisible) {
        // Uses alpha as initView does, so hiding the badge leaves its layout space in place.
        toolbarRightBadge.setAlpha(isVisible ? 1 : 0);
    }

    /**
     * 设置标题下面的线条
     */
    public void setBottomSubLineVisible(boolean isVisible) {
        // Uses GONE, so a hidden line gives up its space in the layout.
        bottomSubLine.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
