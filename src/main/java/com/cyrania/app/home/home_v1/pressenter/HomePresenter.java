/*
 * Fetches two kinds of home-screen data for an IHome view through the inherited getData helper.
 * getData expects a reply shaped {"data":[...]} and maps the array into a list of HomeEntity
 * objects. getConfig reads data.app.master_card_isopen and passes that string on. The two calls
 * are independent and share only the view reference. In getConfig, request failures and JSON
 * errors both become "0".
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

public class HomePresenter extends BasePresenter {
    private IHome home;
    public HomePresenter(IHome home) {
        this.home = home;
    }

    @Override
    public void getData(Context context, String url, Map<String, String> map, FragmentManager fm) {
        getData.postDataProgress(context, url, "", map, new IGetDataListener() {
            @Override
            public void success(String t) {
                try{
                    JSONObject jsonObject = new JSONObject(t);
                    JSONArray array = jsonObject.getJSONArray("data");
                    List<HomeEntity> list = JSON.parseArray(array.toString(),HomeEntity.class);
                    home.success(list);
                }catch (JSONException e){
                    // Only org.json's JSONException is caught here, and failed receives the raw
                    // response text rather than an error message.
                    e.printStackTrace();
                    if (home != null) {
                        home.failed(t);
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (home != null) {
                    home.failed(msg);
                }
            }
        },context,fm);
    }

    /**
     * Reads the flag from the nested data.app object; for example,
     * {"data":{"app":{"master_card_isopen":"1"}}} yields "1".
     */
    public void getConfig(Context context, String url, Map<String, String> map, FragmentManager fm){
        getData.postDataProgress(context, url, "", map, new IGetDataListener() {
            @Override
            public void success(String t) {
                try{
                    JSONObject jsonObject = new JSONObject(t);
                    JSONObject dataO = jsonObject.getJSONObject("data");
                    JSONObject appO = dataO.getJSONObject("app");
                    String masterCardIsOpen = appO.getString("master_card_isopen");
                    home.getConfigSuccess(masterCardIsOpen);
                }catch (JSONException e){
                    e.printStackTrace();
                    if (home != null) {
                        // "0" is the fallback when the reply is malformed or a key is missing.
                        home.getConfigSuccess("0");
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (home != null) {
                    // A request failure is handled like a parse error: the view gets "0" through
                    // getConfigSuccess instead of a failure callback.
                    home.getConfigSuccess("0");
                }
            }
        },context,fm);
    }
}
