/*
 * Fetches one page of the article list and hands it to an IHomeHundred view. The request is posted
 * with the caller's params and progress message. On success the body's data.data array is parsed
 * into ArticleListEntity objects and routed by type: 1 replaces the list and 2 appends a page.
 * Parse errors and request failures both reach the view's error callback.
 */
package com.cyrania.app.author.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.author.entity.ArticleListEntity;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ArticleListPresenter extends BasePresenter {
    private IHomeHundred iHomeHundred;

    public ArticleListPresenter(IHomeHundred iHomeHundred) {
        this.iHomeHundred = iHomeHundred;
    }

    @Override
    public void getData(Context mContext, String url, String message, Map params, FragmentManager fragmentManager, final int type) {
        getData.postDataProgress(mContext,url, message,params,new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    // A response equal to "error" is dropped without any callback, so the view
                    // keeps its current state.
                    if (!"error".equals(s)) {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject data = jsonObject.getJSONObject("data");
                    List<ArticleListEntity> list=  JSON.parseArray(data.getJSONArray("data").toString(), ArticleListEntity.class);
                       // Any type other than 1 or 2 parses the list but notifies nobody.
                       if (type==1){
                            iHomeHundred.success(list);
                        } else if (type==2){
                            iHomeHundred.loadSuccess(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iHomeHundred!=null){
                        iHomeHundred.error(e.toString());
                    }

                }

        }


                @Override
            public void failed(String s) {
                if (iHomeHundred!=null)
                    iHomeHundred.error(s);
            }
        },mContext,fragmentManager);
    }
}
