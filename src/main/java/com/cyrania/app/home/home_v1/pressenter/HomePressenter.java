/*
 * Posts home requests through the inherited getData helper and hands the parsed results to an
 * IHome view. getData turns the response's top-level data array into HomeEntity objects for
 * home.success. getConfig reads the member card switch and reports it as a string through
 * getConfigSuccess, falling back to "0".
 */
package com.cyrania.app.home.home_v1.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.model.IHome;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取首页数据的处理类
 */
public class HomePressenter extends BasePresenter {

    /**
     * View that receives the results; the failure paths check it for null before calling it.
     */
    private IHome home;

    public HomePressenter(IHome home){
        this.home = home;
    }

    @Override
    public void getData(final Context mContext, String url, Map<String, String> params, FragmentManager manager) {
        getData.postDataProgress(mContext, url, "",  params, new IGetDataListener() {
            @Override
            public void success(String s) {
                try {
                    // Expects an object holding a data array; a parse error passes the raw
                    // response to failed.
                    JSONArray jsonArray = new JSONObject(s).getJSONArray("data");
                    List<HomeEntity> list = JSON.parseArray(jsonArray.toString(),HomeEntity.class);
                    home.success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(home != null)
                        home.failed(s);
                }
            }

            @Override
            public void failed(String s) {
                if(home != null)
                    home.failed(s);
            }
        }, mContext,manager);
    }

    /**
     * 查询是否开启会员卡（master_card_isopen），通过getConfigSuccess返回，失败时返回"0"
     */
    public void getConfig(final Context mContext, String url, Map<String, String> params, FragmentManager manager){
        getData.postDataProgress(mContext, url, "",  params, new IGetDataListener() {
            @Override
            public void success(String s) {
                try {
                    // The value sits at data.app.master_card_isopen. A missing key throws
                    // JSONException, and the value then falls back to "0", the same as for a
                    // failed request.
                    String masterCardIsOpen = new JSONObject(s).getJSONObject("data").getJSONObject("app").getString("master_card_isopen");
                    home.getConfigSuccess(masterCardIsOpen);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(home != null)
                        home.getConfigSuccess("0");
                }
            }

            @Override
            public void failed(String s) {
                if(home != null)
                    home.getConfigSuccess("0");
            }
        }, mContext,manager);
    }
}
