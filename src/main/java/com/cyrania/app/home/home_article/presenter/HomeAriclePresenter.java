package com.cyrania.app.home.home_article.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_article.entity.AricleEntity;
import com.cyrania.app.home.home_article.model.IHomeAricle;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeAriclePresenter extends BasePresenter {

    private IHomeAricle iHomeAricle;

    public HomeAriclePresenter(IHomeAricle iHomeAricle) {
        this.iHomeAricle = iHomeAricle;
    }

    @Override
    public void getData(final Context mContext, String url, String message, String params, FragmentManager fragmentManager, final int type) {
        // The body arrives as a string. The literal "error" counts as no data, and no callback
        // runs for it.
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {

                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        // The expected shape is {"content":{"data":[...]}}. A missing key throws,
                        // the exception is printed, and error is reported to the view.
                        JSONObject jo = jsonObject.getJSONObject("content");
                        JSONArray jsonArray = jo.getJSONArray("data");
                        List<AricleEntity> list = JSON.parseArray(jsonArray.toString(), AricleEntity.class);
                        // cache the raw response for offline use
                        // The cache is written only after parsing succeeds, so a body that fails
                        // to parse leaves the copy HomeArticleFragment reads when offline.
                        PropertiesUtils.getInstance(mContext, "homearticle").setProperty("data",s);
                        // Type 1 goes to success and type 2 to loadSuccess. Any other value is
                        // parsed but notifies nobody.
                        if (type == 1) {
                            iHomeAricle.success(list);
                        } else if (type == 2) {
                            iHomeAricle.loadSuccess(list);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iHomeAricle != null) {
                        iHomeAricle.error(e.toString());
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (iHomeAricle != null)
                    iHomeAricle.error(s);
            }
        }, mContext, fragmentManager);
    }

}
