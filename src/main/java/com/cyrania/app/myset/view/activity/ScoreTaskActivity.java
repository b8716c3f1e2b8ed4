/*
 * Shows the score task layout and opens ScoreSubsidiaryActivity when its score_task_subsidiary
 * text view is tapped; setListener registers the activity as that view's click handler.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;

/**
 * Score task center
 */
public class ScoreTaskActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.score_task_subsidiary)
    TextView layout_score_task_subsidiary;

    /**
     * Holds the last launched intent; each click replaces it with a new one.
     */
    Intent intent;


    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_score_task);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {
        layout_score_task_subsidiary.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only this id is handled; a click from any other view passes through the switch with
            // no effect.
            case R.id.score_task_subsidiary:

                intent = new Intent(mContext, ScoreSubsidiaryActivity.class);
                this.startActivity(intent);

                break;
        }

    }
}
