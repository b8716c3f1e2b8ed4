/*
 * Shows the user's available score and routes taps on four views to the score mall, details, tasks
 * and a rules web page. setmContentView inflates the layout whose ids the binder looks up. init
 * and setListener read those bound fields, so they must run after binding. init copies the "key"
 * string extra into the score label, and onClick chooses the destination from the tapped view's
 * id.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.util.IntentUtils;

/**
 * 积分表
 *
 */
public class MyScoreActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Reused by each navigation case; it holds only the last intent started and is not read again
     * afterwards.
     */
    private Intent intent;

    @Bind(R.id.score_available)
    TextView score_available;

    @Bind(R.id.score_mall)
    LinearLayout layout_score_mall;
    @Bind(R.id.score_subsidiary)
    LinearLayout layout_score_sbsidiary;
    @Bind(R.id.score_task)
    LinearLayout layout_score_task;
    @Bind(R.id.score_question)
    ImageView score_question;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_user_score);
    }

    @Override
    protected void init() {
        String str = getIntent().getStringExtra("key");
        score_available.setText(str);
    }

    @Override
    protected void setListener() {
        // All four clickable views share this activity as their listener, so a view does something
        // only if its id has a case in onClick.
        layout_score_mall.setOnClickListener(this);
        score_question.setOnClickListener(this);
        layout_score_sbsidiary.setOnClickListener(this);
        layout_score_task.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.score_mall://积分商城
                intent = new Intent(mContext, ScoreMallActivity.class);
                startActivity(intent);
                break;
            case R.id.score_subsidiary://积分明细
                intent = new Intent(mContext, ScoreSubsidiaryActivity.class);
                startActivity(intent);
                break;
            case R.id.score_task://积分任务
                intent = new Intent(mContext, ScoreTaskActivity.class);
                startActivity(intent);
                break;
            // The rules page opens in a web view: the rules URL goes into a bundle under "url",
            // and IntentUtils is given that same key together with the bundle.
            case R.id.score_question://积分规则
                String url = TUrl.WEB_URL_SCORE_RULES;
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", url);
                IntentUtils.startActivity(mContext, ScoreWebViewActivity.class, "url", bundle);
                break;
        }
    }
}
