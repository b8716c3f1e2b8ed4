/*
 * A stepper view that moves a value in half-unit steps, between a lower bound of half the maximum
 * and the maximum itself (2.5 to 5 by default). Every constructor goes through control, which
 * inflates the add/sub layout, fixes the bounds and attaches one click handler to both buttons.
 * Each tap changes num by 0.5, clamps it to the bounds, writes it to the text through setNum and
 * greys out whichever button has reached its limit. setNum reports the value through
 * OnNumChangeListener, and the tap then reports it again through OnNumberChangeListener as an add
 * or a sub.
 */
package com.cyrania.app.hotel_package.product_package.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * @desc    自定义半份数量加减控件
 */
public class HalfAddSubView extends LinearLayout
{

    /**
     * Told of every value written by setNum, with the value read back from the text.
     */
    private OnNumChangeListener onNumChangeListener;
    /**
     * Told after each tap, even when the value was clamped and did not move.
     */
    private OnNumberChangeListener onNumberChangeListener;

    /**
     * 最大的数量，默认为5
     */
    private double max = 5;

    private Context mContext = null;
    private ImageView addButton, subButton;
    private TextView editText;

    /**
     * 是否可以进行操作
     */
    private boolean enable = true;

    /**
     * 数量
     */
    double num = 1;

    /**
     * 增加和减少的最小界限
     */
    private double minNumber;

    /**
     * 最大值
     */
    private double maxNumber;

    public HalfAddSubView(Context context)
    {
        super(context);
        // The lower bound is half of max, so with the default of 5 the range starts at 2.5.
        // initView sets the same values again.
        minNumber = max / 2d;
        maxNumber = max;
        this.mContext = context;
        num = 1;
        control(null);
    }

    public HalfAddSubView(Context context, double num)
    {
        super(context);
        minNumber = max / 2d;
        maxNumber = max;
        this.mContext = context;
        this.num = num;
        control(null);
    }

    public HalfAddSubView(Context context, AttributeSet attr)
    {
        super(context, attr);
        minNumber = max / 2d;
        maxNumber = max;
        this.mContext = context;
        num = 1;
        control(attr);
    }

    /**
     * Order matters: initView must create the buttons before setViewListener can attach to them.
     */
    private void control(AttributeSet attr)
    {
        this.setPadding(1, 1, 1, 1);
        initView(attr);
        setViewListener();
    }

    @SuppressLint({"InflateParams", "Recycle"})
    private void initView(AttributeSet attr)
    {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent and then added with addView, so the layout becomes a child of
        // this LinearLayout.
        View view = mInflater.inflate(R.layout.add_and_sub_view, null);
        addButton = (ImageView) view.findViewById(R.id.add_btn);
        subButton = (ImageView) view.findViewById(R.id.sub_btn);
        editText = (TextView) view.findViewById(R.id.content);

        num = 1;
        minNumber = max / 2d;
        maxNumber = max;
        // setMaxValue also resets the minimum to half the maximum, so the setMinValue call after
        // it stores the same value again.
        setMaxValue(maxNumber);
        setMinValue(minNumber);
        addView(view);
    }

    /**
     * Writes the value to both the field and the text, dropping an empty decimal part: 3.0 shows
     * as "3" while 2.5 stays "2.5".
     */
    private void setNum(double num)
    {
        this.num = num;
        String string = String.valueOf(num);

        if (string.indexOf(".") > 0)
        {
            // The trailing-zero pass runs only when there is a decimal point, so a string like
            // "10" keeps its zero. The second pass removes a point left bare.
            string = String.valueOf(num).replaceAll("0+?$", "");
            string = string.replaceAll("[.]$", "");
        }
        editText.setText(string);
        if (onNumChangeListener != null)
        {
            onNumChangeListener.onNumChange(this, getNum());
        }
    }

    /**
     * Reads the displayed text rather than num, so it returns what the user sees. Empty or
     * whitespace text gives 0, and non-numeric text throws NumberFormatException.
     */
    public double getNum()
    {
        if (!TextUtils.isEmpty(editText.getText().toString().trim()))
        {
            return Double.parseDouble(editText.getText().toString());
        }
        else
        {
            return 0;
        }
    }

    public double getMaxNumber()
    {
        return maxNumber;
    }

    /**
     * Sets the shown value without notifying any listener. It only disables a button when the
     * value sits exactly on a bound and never re-enables one, so a button greyed earlier stays
     * greyed.
     */
    public void setInitial(double num)
    {
        if (num < 0)
        {
            throw new RuntimeException("the initial value can not be less than 0");
        }
        this.num = num;
        String string = String.valueOf(this.num);

        if (string.indexOf(".") > 0)
        {
            string = String.valueOf(this.num).replaceAll("0+?$", "");
            string = string.replaceAll("[.]$", "");
        }
        editText.setText(string);
        if (this.num == minNumber)
        {
            subButton.setImageResource(R.drawable.sub_gray);
            subButton.setEnabled(false);
        }
        if (this.num == maxNumber)
        {
            addButton.setImageResource(R.drawable.add_gray);
            addButton.setEnabled(false);
        }
    }

    /**
     * Moving the maximum also moves the minimum to half of it. The two are equal only for a
     * maximum of 0, which is the one case that greys the add button here; any other maximum
     * re-enables it.
     */
    public void setMaxValue(double maxNumber)
    {
        if (maxNumber < 0)
        {
            throw new RuntimeException("the max value can not be less than 0");
        }
        setMinValue(maxNumber / 2d);
        if (maxNumber == minNumber)
        {
            addButton.setImageResource(R.drawable.add_gray);
            addButton.setEnabled(false);
        }
        else
        {
            addButton.setImageResource(R.drawable.order_add);
            addButton.setEnabled(true);
        }
        this.maxNumber = maxNumber;
    }

    public void setMinValue(double minNumber)
    {
        if (max < 0)
        {
            throw new RuntimeException("the min value can not be less than 0");
        }
        this.minNumber = minNumber;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener)
    {
        this.onNumChangeListener = onNumChangeListener;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener)
    {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    private void setViewListener()
    {
        addButton.setOnClickListener(new OnButtonClickListener());
        subButton.setOnClickListener(new OnButtonClickListener());
    }

    public interface OnNumChangeListener
    {
        public void onNumChange(View view, double num);
    }

    public interface OnNumberChangeListener
    {
        public void onAddNumChange(double num);

        public void onSubNumChange(double num);
    }

    private class OnButtonClickListener implements OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (enable)
            {
                // With no text shown, a tap in either direction just shows the lower bound, such
                // as "2.5". It skips the step and both listeners.
                if (TextUtils.isEmpty(editText.getText().toString()))
                {
                    num = minNumber;
                    editText.setText("" + minNumber);
                }
                else
                {
                    switch (v.getId())
                    {
                        case R.id.sub_btn:
                            // With the defaults, a tap from 3.0 gives 2.5, which meets the bound.
                            // The value is clamped, shown as "2.5" and the sub button is greyed.
                            num -= 0.5;
                            if (num <= minNumber)
                            {
                                num = minNumber;
                                setNum(num);
                                subButton.setImageResource(R.drawable.sub_gray);
                                subButton.setEnabled(false);
                                // When the two bounds coincide there is no room to move, so the
                                // add button is left as it was.
                                if (maxNumber != minNumber)
                                {
                                    addButton.setImageResource(R.drawable.order_add);
                                    addButton.setEnabled(true);
                                }
                            }
                            else
                            {
                                setNum(num);
                                addButton.setImageResource(R.drawable.order_add);
                                addButton.setEnabled(true);
                            }
                            if(onNumberChangeListener!=null)
                            {
                                onNumberChangeListener.onSubNumChange(num);
                            }
                            break;
                        case R.id.add_btn:
                            num += 0.5;
                            // A tap from 4.5 gives 5.0, which reaches the maximum. The value is
                            // clamped, shown as "5" and the add button is greyed.
                            if (num >= maxNumber)
                            {
                                num = maxNumber;
                                setNum(num);
                                addButton.setImageResource(R.drawable.add_gray);
                                addButton.setEnabled(false);
                                if (maxNumber != minNumber)
                                {
                                    subButton.setImageResource(R.drawable.order_sub);
                                    subButton.setEnabled(true);
                                }
                            }
                            else
                            {
                                setNum(num);
                                subButton.setImageResource(R.drawable.order_sub);
                                subButton.setEnabled(true);
                            }
                            if(onNumberChangeListener!=null)
                            {
                                onNumberChangeListener.onAddNumChange(num);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
