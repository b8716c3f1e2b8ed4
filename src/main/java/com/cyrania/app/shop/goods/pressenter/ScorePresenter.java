/*
 * Posts a request with a progress message, maps the reply's "data" object onto a Score with
 * fastjson, and hands it to the IScore callback. Unlike the other presenters here, it has no check
 * for an "error" reply. Such a reply is not a JSON object, so new JSONObject throws and the raw
 * text reaches failed.
 */
package com.cyrania.app.shop.goods.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.goods.model.IScore;
import com.cyrania.app.shop.goods.model.Score;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScorePresenter extends BasePresenter {
    private IScore score;

    public ScorePresenter(IScore score) {
        this.score = score;
    }

    @Override
    public void getData(Context context, String url, Map<String, String> params, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, "加载中...", params, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    Score scoreModel = JSON.parseObject(jsonObject1.toString(), Score.class);
                    score.success(scoreModel);
                } catch (JSONException | com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                    if (score != null) {
                        score.failed(result);
                    }
                }
            }

            @Override
            public void failed(String errorMsg) {
                if (score != null) {
                    score.failed(errorMsg);
                }
            }
        }, context, fragmentManager);
    }
}
