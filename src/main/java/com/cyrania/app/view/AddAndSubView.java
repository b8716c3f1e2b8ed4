/*
 * A quantity stepper for orders. It inflates a layout with plus and minus image buttons around a
 * text view that shows the count followed by unitStr. Clicks move num within minNumber and
 * maxNumber, which default to 1 and 5. At a limit, the matching button turns grey and is disabled,
 * and the opposite one is re-enabled. Setup runs control, then initView (which finds the views and
 * applies the bounds), then setViewListener. The text is not filled during construction; only
 * setInitial or a click writes it. setNum notifies OnNumChangeListener with the value parsed back
 * from the text, and each click also notifies OnNumberChangeListener.
 */
package com.cyrania.app.view;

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
 * @Description: 订单中的数量加减控件
 */


public class AddAndSubView extends LinearLayout {

    private Context mContext = null;

    /**
     * Only seeds maxNumber in initView; later limits go through setMaxValue.
     */
    private int max = 5;   //最大值

    private int min = 1;   //最小值

    private boolean enable = true; //控件是否可用

    /**
     * Constructors store this value but do not display it until setInitial or a click writes the
     * text.
     */
    int num = 1; //默认的初试值

    /**
     * minNumber and maxNumber are the bounds the click handler actually enforces.
     */
    private int minNumber = min; //内部默认的最小值

    private int maxNumber = max; //内部默认的最大值（可以有控件自己的最大值）

    private String unitStr = "";

    public AddAndSubView(Context context) {
        super(context);
        this.mContext = context;
        this.num = 1;
        control(null);
    }

    //注意这个初始值是默认值，可能根据业务的不同需要重设
    public AddAndSubView(Context context, int num, String unitStr) {
        super(context);
        this.mContext = context;
        this.num = num;
        this.unitStr = unitStr;
        control(null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.num = 1;
        control(attrs);
    }

    private void control(AttributeSet attrs) {
        // The one-pixel padding is applied before the inflated layout is added as the only child.
        setPadding(1, 1, 1, 1);
        // 获得这个控件对应的布局
        initView(attrs);

        setViewListener();
    }

    private ImageView addButton;
    private ImageView subButton;
    private TextView editText;

    @SuppressLint({"InflateParams", "Recycle"})
    private void initView(AttributeSet attrs) {
        // 获得这个控件对应的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_and_sub_view, null);
        // 从布局中获得控件
        addButton = (ImageView) view.findViewById(R.id.add_btn);
        subButton = (ImageView) view.findViewById(R.id.sub_btn);
        editText = (TextView) view.findViewById(R.id.content);

        // 参数初始化
        maxNumber = max;
        minNumber = min;

        // Must come after the view lookups, because setMaxValue changes addButton. At this point
        // minNumber is already 1, so a max of 5 leaves add enabled.
        setMaxValue(maxNumber);
        setMinValue(minNumber);
        addView(view);
    }

    /**
     * 更新数量
     *
     * @param num
     */
    @SuppressLint("DefaultLocale")
    private void setNum(int num) {
        this.num = num;
        // The text is written before the listener runs, because getNum re-parses the value from
        // the text.
        editText.setText(String.valueOf(num) + unitStr);
        if (null != onNumChangeListener) {
            onNumChangeListener.onNumChange(this, getNum());
        }
    }

    public int getNum() {

        // Strips every occurrence of unitStr before parsing. Empty or blank text returns 0, and
        // non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            return Integer.parseInt(editText.getText().toString().replace(unitStr, ""));
        } else {
            return 0;
        }
    }

    /**
     * 获取最大值
     */
    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * 设置初始值
     */
    public void setInitial(int num) {

        // Only negatives are rejected; no check is made against minNumber or maxNumber. Buttons
        // are greyed only on an exact match with a bound, never re-enabled, and no listener is
        // notified.
        if (num < 0) {
            throw new RuntimeException("the initial value can not be less than 0");
        }

        this.num = num;
        editText.setText(String.valueOf(this.num) + unitStr);

        if (this.num == minNumber) {
            subButton.setImageResource(R.drawable.sub_gray);
            subButton.setEnabled(false);
        }

        if (this.num == maxNumber) {
            addButton.setImageResource(R.drawable.add_gray);
            addButton.setEnabled(false);
        }
    }

    /**
     * 设置最大值
     */
    public void setMaxValue(int max) {

        if (max < 0) {
            throw new RuntimeException("the max value can not be less than 0");
        }

        // Compares the new max with the current minNumber: with minNumber 1, setMaxValue(1)
        // disables add, and setMaxValue(5) enables it. The current num is not checked against the
        // new max.
        if (max == minNumber) {
            addButton.setImageResource(R.drawable.add_gray);
            addButton.setEnabled(false);
        } else {
            addButton.setImageResource(R.drawable.order_add);
            addButton.setEnabled(true);
        }

        maxNumber = max;
    }

    /**
     * 设置最小值
     */
    public void setMinValue(int min) {

        // Only the stored bound changes; the minus button keeps its current state.
        if (min < 0) {
            throw new RuntimeException("the min value can not be less than 0");
        }

        minNumber = min;
    }

    /**
     * 设置textView字符后缀
     */
    public void setUnitStr(String UnitStr) {
        // Takes effect on the next text update, and getNum strips whichever suffix is current at
        // the time.
        this.unitStr = UnitStr;
    }

    private OnNumChangeListener onNumChangeListener;

    /**
     * 数字被改变事件
     */
    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    private OnNumberChangeListener onNumberChangeListener;

    /**
     * @Description: 监听+／-
     */
    public interface OnNumberChangeListener {
        void onAddNumChange(int num);

        void onSubNumChange(int num);
    }

    /**
     * button点击事件
     */
    private class OnButtonClickListener implements OnClickListener {
        public void onClick(View v) {
            if (enable) {

                // Empty text resets the display to minNumber and returns without stepping or
                // notifying any listener.
                if ("".equals(editText.getText().toString().replace(unitStr, ""))) {
                    num = minNumber;
                    editText.setText(minNumber + unitStr);
                    return;
                }

                switch (v.getId()) {
                    case R.id.add_btn:

                        num++;

                        // Reaching or passing maxNumber pins the value at maxNumber and disables
                        // add. Minus is re-enabled unless min and max are equal, since then the
                        // range is a single value.
                        if (num >= maxNumber) {
                            num = maxNumber;
                            setNum(num++);
                            addButton.setImageResource(R.drawable.add_gray);
                            addButton.setEnabled(false);

                            if (maxNumber != minNumber) {
                                subButton.setImageResource(R.drawable.order_sub);
                                subButton.setEnabled(true);
                            }

                        } else {
                            setNum(num++);
                            subButton.setImageResource(R.drawable.order_sub);
                            subButton.setEnabled(true);
                        }

                        if (null != onNumberChangeListener) {
                            onNumberChangeListener.onAddNumChange(num);
                        }

                        break;

                    case R.id.sub_btn:

                        num--;

                        // Reaching or dropping below minNumber pins the value at minNumber and
                        // disables minus. Add is re-enabled unless the range is a single value.
                        if (num <= minNumber) {
                            num = minNumber;
                            setNum(num);
                            subButton.setImageResource(R.drawable.sub_gray);
                            subButton.setEnabled(false);

                            if (maxNumber != minNumber) {
                                addButton.setImageResource(R.drawable.order_add);
                                addButton.setEnabled(true);
                            }

                        } else {
                            setNum(num--);
                            addButton.setImageResource(R.drawable.order_add);
                            addButton.setEnabled(true);
                        }


                        if (null != onNumberChangeListener) {
                            onNumberChangeListener.onSubNumChange(num);
                        }

                        break;

                    default:
                        break;
                }


            }
        }
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    /**
     * 设置监听
     */
    private void setViewListener() {
        // Both buttons share one handler class, and onClick tells them apart by view id.
        addButton.setOnClickListener(new OnButtonClickListener());
        subButton.setOnClickListener(new OnButtonClickListener());
    }

}
