/*
 * Shows two HTML texts taken from the "content" bundle: app_fee in fee_text and app_no_fee in
 * no_fee_text.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;

public class FeeTextActivity extends BaseActivity {

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_fee_text);
    }

    @Override
    protected void init() {
        TextView text = (TextView) findViewById(R.id.fee_text);
        TextView no_fee_text = (TextView) findViewById(R.id.no_fee_text);
        TextView no_fee_str = (TextView) findViewById(R.id.no_fee_str);
        String content = getIntent().getBundleExtra("content").getString("app_fee");
        String fee = getIntent().getBundleExtra("content").getString("app_no_fee");
        // A null app_fee leaves fee_text as the layout has it. An empty or null app_no_fee hides
        // the no_fee_str label and is not rendered.
        if (content != null) {
            text.setText(Html.fromHtml(content));
        }
        if (!TextUtils.isEmpty(fee)) {
            no_fee_text.setText(Html.fromHtml(fee));
        } else no_fee_str.setVisibility(View.GONE);
    }
}
