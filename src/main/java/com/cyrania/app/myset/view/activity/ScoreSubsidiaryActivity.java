/*
 * Shows the activity_score_subsidiary layout only; init does no setup, so the RecyclerView, score
 * list, layout manager and presenter fields are never assigned and stay null.
 */
package com.cyrania.app.myset.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.shop.goods.model.Score;
import com.cyrania.app.shop.goods.pressenter.ScorePresenter;

import java.util.List;

public class ScoreSubsidiaryActivity extends BaseActivity {

    private RecyclerView recycle;
    private List<Score> list;
    private LinearLayoutManager layoutManager;
    private ScorePresenter presenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_score_subsidiary);
    }

    @Override
    protected void init() {

    }

}
