/*
 * Requests a page of works and passes the parsed WorksEntity items to an IHomeWorks view, with the
 * callback chosen by type. Each response other than "error" is cached under workslist before it is
 * parsed.
 */
package com.cyrania.app.home.home_works.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_works.entity.WorksEntity;
import com.cyrania.app.home.home_works.model.IHomeWorks;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.util.PropertiesUtils;

import java.util.List;

import org.json.JSONObject;

public class HomeWorksPresenter extends BasePresenter {

    private IHomeWorks iHomeWorks;

    public HomeWorksPresenter(IHomeWorks iHomeWorks) {
        this.iHomeWorks = iHomeWorks;
    }

    @Override
    public void getData(final Context mContext, String url, String message, String params, FragmentManager fragmentManager, final int type) {
        // type picks the callback: 1 calls success, 2 calls loadSuccess, and any other value
        // parses the page but notifies nothing.
        getData.postJsonProgress(mContext, url, message,  params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    // A literal error response is dropped without any callback.
                    if(!"error".equals(s)){
                        // Stored before parsing, so a response that then fails to parse still
                        // replaces the cached copy.
                        PropertiesUtils.getInstance(mContext,"workslist").setProperty("data",s);
                        List<WorksEntity> list = JSON.parseArray(new JSONObject(s).getJSONObject("content").getJSONArray("data").toString(),WorksEntity.class);
                        if(type == 1)
                            iHomeWorks.success(list);
                        else if(type == 2){
                            iHomeWorks.loadSuccess(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(iHomeWorks != null){
                        iHomeWorks.error(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String s) {
                if(iHomeWorks != null){
                    iHomeWorks.error(s);
                }
            }
        }, mContext,fragmentManager);
    }

}
