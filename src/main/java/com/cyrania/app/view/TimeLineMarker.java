/*
 * A vertical timeline marker made of a begin line, a circle image and an end line, stacked and
 * centred horizontally. initView reads sizes, colours, alphas and the circle drawable from the
 * TimeLineMarker styled attributes, then builds the three ImageViews in that order. setOvelImg
 * swaps the circle while keeping the order. The line setters toggle each line's alpha, so the line
 * still takes up its space.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrania.app.R;

/**
 * 组合控件，由一个ImageView和两条直线组成
 */
public class TimeLineMarker extends LinearLayout{
      /**
       * Null when the circular attribute is not set; the circle ImageView then shows nothing.
       */
      Drawable circular;
     int beginLineDrawable,endLineDrawable;
    private float endLineAlpha;   //结束条的透明度
    private float beginLineAlpha; //开始条的透明度
    private int circulaSize;       //圆圈大小
    private int beginLineSize;      //开始条的大小
    private int endLineSize;        //结束条的大小
    private int beginLineHeight;     //开始条的高度
    private int endLineHeight;      //结束条的高度
    private ImageView ovelImg; //圆圈
    private ImageView beginLine;  //线条1
    private ImageView endLine;    //线条2
    private Context mContext;


    public TimeLineMarker(Context context) {
        this(context, null);
    }

    public TimeLineMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.TimeLineMarker);

        // getDimension returns pixels. The circle size (24) and line heights (33, 60) default to
        // raw pixels, while the two line widths default to 5 dp converted by dip2px.
        circulaSize = (int) a.getDimension(R.styleable.TimeLineMarker_circulaSize,24);//圆圈大小
        beginLineSize = (int) a.getDimension(R.styleable.TimeLineMarker_beginLineSize, dip2px(mContext,5));  //开始条的大小
        endLineSize = (int) a.getDimension(R.styleable.TimeLineMarker_endLineSize, dip2px(mContext,5)); //结束条的大小
        beginLineHeight = (int) a.getDimension(R.styleable.TimeLineMarker_beginLineHeight,33); //开始条的高度
        endLineHeight = (int) a.getDimension(R.styleable.TimeLineMarker_endLineHeight,60); //结束条的高度
        beginLineDrawable = a.getColor(R.styleable.TimeLineMarker_beginLineDrawable, Color.parseColor("#53C3FF")); //开始条的颜色
         endLineDrawable = a.getColor(R.styleable.TimeLineMarker_endLineDrawable, Color.parseColor("#53C3FF")); //结束条的颜色
         circular = a.getDrawable(R.styleable.TimeLineMarker_circular); //中间实心圆形
        beginLineAlpha = a.getFloat(R.styleable.TimeLineMarker_beginLineAlpha, 1.0f);  //开始条的透明度
        endLineAlpha = a.getFloat(R.styleable.TimeLineMarker_endLineAlpha, 1.0f);  //结束条的透明度

        // Every attribute is read before recycle, because the TypedArray must not be used
        // afterwards.
        a.recycle();

        ovelImg = new ImageView(mContext);
        ovelImg.setImageDrawable(circular);
        ovelImg.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(circulaSize, circulaSize);
        ovelImg.setLayoutParams(params);


        beginLine = new ImageView(mContext);
        beginLine.setBackgroundColor(beginLineDrawable);
        // Both lines carry weight 1 along the vertical axis, so spare height is split equally
        // between them while the circle keeps its fixed size.
        LinearLayout.LayoutParams paramsBeginLine = new LinearLayout.LayoutParams(beginLineSize, beginLineHeight, 1);
        paramsBeginLine.height = beginLineHeight;
        paramsBeginLine.width = beginLineSize;
        beginLine.setLayoutParams(paramsBeginLine);
        beginLine.setAlpha(beginLineAlpha);

        endLine = new ImageView(mContext);
        endLine.setBackgroundColor(endLineDrawable);
        LinearLayout.LayoutParams paramsEndLine = new LinearLayout.LayoutParams(endLineSize, endLineHeight, 1);
        paramsEndLine.height = endLineHeight;
        paramsEndLine.width = endLineSize;
        endLine.setLayoutParams(paramsEndLine);
        endLine.setAlpha(endLineAlpha);

        addView(beginLine);
        addView(ovelImg);
        addView(endLine);

        // In a vertical layout this centres each child horizontally, which lines up the thin lines
        // with the circle.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 设置显示图片
     * @param ovelImg 圆形图片
     */
    public void setOvelImg(ImageView ovelImg) {
        // Clearing and re-adding all three children puts the new image back between the lines. The
        // passed view must not already have a parent, or addView throws.
        this.removeAllViews();
        this.ovelImg = ovelImg;
        this.ovelImg.setScaleType(ImageView.ScaleType.FIT_XY);
        this.ovelImg.setLayoutParams(new LinearLayout.LayoutParams(circulaSize, circulaSize));
        addView(beginLine);
        addView(ovelImg);
        addView(endLine);
    }

    /**
     * 控制开始条的颜色的显示与透明度
     * @param visible
     */
    public void setBeginLineVisible(int visible){
        // Any value other than VISIBLE, including INVISIBLE and GONE, makes the line fully
        // transparent but keeps its space. VISIBLE restores alpha 1, not the styled
        // beginLineAlpha.
        beginLine.setAlpha(visible==View.VISIBLE?1:0);
    }


    /**
     * 控制结束条的颜色的显示与透明度
     * @param visible
     */
    public void setEndLineVisible(int visible){
        // Same rule as the begin line: only VISIBLE restores alpha 1, instead of the styled
        // endLineAlpha.
        endLine.setAlpha(visible==View.VISIBLE?1:0);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context
     *            上下文
     * @param dpValue
     *            dp值
     * @return 对应的 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 5 dp at density 2.75
        // gives 13.75 + 0.5 = 14.25, which becomes 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context
     *            上下文
     * @param pxValue
     *            px值
     * @return 对应的 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 33 px at density 3 gives 11 + 0.5, which truncates to 11 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
