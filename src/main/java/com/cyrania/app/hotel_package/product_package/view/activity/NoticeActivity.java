/*
 * Shows the notice text passed in by the caller, rendering its HTML markup into the layout's
 * single TextView.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;

public class NoticeActivity extends BaseActivity {

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void init() {
        TextView notice = (TextView) findViewById(R.id.notice);
        // The Intent must carry a Bundle under "content". A null "notice" string keeps the
        // layout's text.
        Bundle b = getIntent().getBundleExtra("content");
        String content = b.getString("notice");
        if (content != null)
            notice.setText(Html.fromHtml(content));
    }
}
