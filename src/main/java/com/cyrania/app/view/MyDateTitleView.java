/*
 * A RelativeLayout showing white text centred in it with a clock icon to the text's left. The text
 * starts as a fixed date string until setMtext replaces it, either with a string or with a string
 * resource id. Both children get generated ids so the icon's RelativeLayout rules can point at the
 * text. API 17 and later use View.generateViewId; older versions use generateViewId1, which shares
 * a static atomic counter.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;

import java.util.concurrent.atomic.AtomicInteger;

public class MyDateTitleView extends RelativeLayout {
    ImageView mImg;
    TextView mtext;

    private final static AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public MyDateTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyDateTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setMtext(String mtext) {

        this.mtext.setText(mtext);
    }

    public void setMtext(int mtext) {
        this.mtext.setText(getResources().getString(mtext));
    }

    private void init(Context context) {
        mtext = new TextView(context);
        mImg = new ImageView(context);
        // View.generateViewId exists only from API 17 on, so older devices fall back to the local
        // counter.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mtext.setId(generateViewId());
            mImg.setId(generateViewId());
        } else {
            mtext.setId(generateViewId1());
            mImg.setId(generateViewId1());
        }
        mtext.setTextColor(Color.WHITE);
        mtext.setText("2015-12-13");
        mtext.setPadding(10, 0, 0, 0);
        mImg.setImageResource(R.drawable.clock);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT);
        // CENTER_VERTICAL is an on/off rule, so the non-zero id only switches it on and the icon
        // is centred in this layout's height; LEFT_OF is what ties the icon to the text.
        params2.addRule(CENTER_VERTICAL, mtext.getId());
        params2.addRule(RelativeLayout.LEFT_OF, mtext.getId());
        addView(mtext, params);
        addView(mImg, params2);

    }

    /**
     * Returns the counter's current value and advances it with compareAndSet, retrying if another
     * thread moved it first. When the counter reaches 0x00FFFFFF, that value is returned and 1 is
     * stored.
     */
    private int generateViewId1() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }


}
