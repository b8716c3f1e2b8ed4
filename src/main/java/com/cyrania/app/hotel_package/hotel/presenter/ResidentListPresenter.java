/*
 * Loads a user's saved residents and sends an update for them, reporting to an InsiderList view.
 * GetResident parses the reply's "data" array into ApplicantEntity objects for getSuccess. update
 * calls updateSuccess on any non-"error" reply without reading it. Request failures go to the
 * view's failed; a literal "error" reply or a parse exception produces no callback.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.hotel.model.InsiderList;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *********************************************
 * 获取常用入住人列表
 *********************************************/
public class ResidentListPresenter extends BasePresenter {
    /**
     * Set in the constructor and read by both listeners.
     */
    private InsiderList insiderList;

    public ResidentListPresenter(InsiderList insiderList) {
        this.insiderList = insiderList;
    }

    public void GetResident(Context context, String action,String url, Map map, FragmentManager manager){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        List<ApplicantEntity> data= JSON.parseArray(jsonObject.getJSONArray("data").toString(), ApplicantEntity.class);
                        // If "data" is [], the view still gets a call, with an empty list.
                        insiderList.getSuccess(data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(insiderList!=null)
                    insiderList.failed(msg);
            }
        }, context, manager);
    }

    /**
     * Takes the map typed as Map<String, String>. The reply body is ignored, so only the "error"
     * check decides success.
     */
    public void update(Context context,String action,String url, Map<String, String> map, FragmentManager manager){
        getData.postDataProgress(context, url, action, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    if(!"error".equals(result)){
                        insiderList.updateSuccess();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if(insiderList!=null){
                    insiderList.failed(msg);
                }
            }
        },context,manager);
    }

 

}
