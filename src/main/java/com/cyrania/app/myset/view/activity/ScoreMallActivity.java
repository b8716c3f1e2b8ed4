/*
 * Shows the score mall layout; init and onClick are empty, so the screen sets up no views or click
 * handling.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;

public class ScoreMallActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_score_mall);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {

    }
}
