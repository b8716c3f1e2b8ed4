/*
 * A progress indicator that draws a white disc sized from the view width and a teal stroked arc
 * over it. The arc's sweep grows with the current index relative to the image count. onSizeChanged
 * fixes the disc and arc geometry from the width, while setSize and setIndex feed the sweep that
 * onDraw computes on each draw.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SubIndicatorView extends View {
    private Paint mPaint;
    private Context mContext;
    private int mRadius;
    private int index = 1;
    private float result;
    private int size;//图片数量
    /**
     * 直接创建控件, 使用样式的构造方法
     *
     * @param context 上下文
     */
    public SubIndicatorView(Context context) {
        this(context, null);
    }
    /**
     * 布局中使用, 使用样式的构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public SubIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * 样式构造方法, 自定义属性
     *
     * @param context   上下文
     * @param attrs     属性
     * @param defStyles 样式
     */
    public SubIndicatorView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        // 初始化
        init(context);
    }

    public void setSize(int size){
        this.size=size;
    }
    public void setIndex(int index){
        // Stored one-based, so setIndex(0) already draws the first segment. The call forces a
        // redraw.
        this.index=(index+1);
        invalidate();
    }
    private RectF mRect = new RectF();
    private Point mCircleCenter = new Point();

    private void init(Context context) {
        mContext = context;

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5);
        mPaint.setAntiAlias(true); // 抗锯齿

    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int width = getWidth();
        // 圆形的半径
        mRadius = width * 2;

        mRect.left = width / 2 - mRadius;
        mRect.top = 5;
        mRect.right = width / 2 + mRadius;
        mRect.bottom = width * 4 + 5;
        // 得到圆心位置
        mCircleCenter.x = width / 2;
        mCircleCenter.y = mRadius;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        //白色背景圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // The disc is drawn 8 px lower than the centre used for the arc bounds.
        canvas.drawCircle(mCircleCenter.x, mCircleCenter.y + 8, mRadius, mPaint);
        //按当前位置画弧线
        mPaint.setColor(Color.parseColor("#388388"));
        mPaint.setStyle(Paint.Style.STROKE);
        int item = 32;
        // 32 / size is integer division before multiplying. Size 4 gives 8 degrees per step, so
        // index 2 sweeps 16. Size 5 truncates to 6 per step, and any size above 32 sweeps 0. size
        // must be set before the first draw, because 0 throws ArithmeticException.
        result = (item / size) * index;
        // The arc starts at 255 degrees, which is just left of the top since angles run clockwise
        // from three o'clock, and sweeps clockwise.
        canvas.drawArc(mRect, 255, result, false, mPaint);
    }
}
