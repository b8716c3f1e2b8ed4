/*
 * A fixed-height row with a grey bottom border holding one grey label; both constructors build it
 * through init.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * 中间充值余额 Linear
 */

public class MemberPrepaidBalanceLinear extends LinearLayout {

    private Context mContext;

    public MemberPrepaidBalanceLinear(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MemberPrepaidBalanceLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {

        TextView textView = new TextView(mContext);
        CheckBox checkBox = new CheckBox(mContext);
        TextView money = new TextView(mContext);

        textView.setText(mContext.getString(R.string.card));
        textView.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.px30));
        // Height px100, with px20 margins on left and right; the row sets these layout params on
        // itself.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.px100));
        layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.px20), 0, (int) mContext.getResources().getDimension(R.dimen.px20), 0);
        this.setLayoutParams(layoutParams);
        this.setBackgroundResource(R.drawable.gary_bottom_border);
        this.addView(textView);



    }
}
