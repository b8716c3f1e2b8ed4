/*
 * A TextView that, once flagged through setTextEnable, draws a gray 1 dp diagonal line from upper
 * right to lower left over its text on every draw.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyrania.app.R;

public class EnableTextView extends TextView {

    private boolean enable = false;

    public EnableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setTextEnable does not request a redraw itself, so a change shows on the next draw.
        if (enable) {
            Paint paint = new Paint();
            paint.setColor(getContext().getResources().getColor(R.color.gray909090));
            // The line's x ends use integer division, so a width of 90 runs from x 60 down to x
            // 30.
            paint.setStrokeWidth(dip2px(getContext(), 1));
            //右上-左下
            canvas.drawLine(getMeasuredWidth() / 3 * 2, dip2px(getContext(), 5) + 5,
                    getMeasuredWidth() / 3, getMeasuredHeight() - getMeasuredWidth() / 3 + 5, paint);
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result, so 5 dp at density
     * 2 is 10 px.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
